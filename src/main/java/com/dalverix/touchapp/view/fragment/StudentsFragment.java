/*
 * Shows students as one tab per level, built from a student-list response fetched through
 * StudentListPresenter, with a search box and a division filter panel. A successful response gives
 * one StudentListFragment per level to LevelPagerAdapter, whose instantiated pages can be looked
 * up by position. Tab changes, the floating button and the filter menu all read the current page
 * through that lookup. Each search keystroke posts a Division on the default EventBus carrying the
 * query and the selected division, and this fragment receives Division events only between onStart
 * and onStop. The isRevealed flag and the options menu are kept in step by invalidating the menu
 * after each change.
 */
package com.dalverix.touchapp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.DivisionFilterAdapter;
import com.dalverix.touchapp.databinding.StudentTabsBinding2;
import com.dalverix.touchapp.model.entity.response.StudentListResponse;
import com.dalverix.touchapp.model.entity.response.StudentResponse;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewStudentActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;

import io.codetail.animation.SupportAnimator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentsFragment extends BaseFragment implements SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * Set in onCreate, so it holds the most recently created instance until that one is destroyed.
     */
    private static StudentsFragment instance;
    private StudentTabsBinding2 binding;
    private StudentListResponse response;
    private StudentListPresenter viewModel;
    private LevelPagerAdapter pagerAdapter;
    private Context context;
    /**
     * True while the filter panel is hidden. toggleFilterMenu opens the panel when this is true
     * and closes it otherwise, and the options menu is invalidated after each change.
     */
    private boolean isRevealed = true;
    /**
     * Set by setUpScroll and never reset for this instance.
     */
    private boolean scrollSetUp;
    /**
     * Division chosen in the filter. Its id and name are copied into each search Division posted
     * by onQueryTextChange.
     */
    private Division selectedDivision = null;
    private SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_students_layout, container, false);
        // Every later method uses binding, including loadStudents just below, so this must come
        // first.
        binding = DataBindingUtil.bind(view);
        // Without an activity, the context stored in onAttach is kept.
        if (getActivity() != null) context = getActivity();
        viewModel = new StudentListPresenter(context);
        binding.setStudentModel(viewModel);
        // Requests the list before the pager is set up. handleStudentList later replaces the empty
        // adapter created below.
        loadStudents();
        setHasOptionsMenu(true);

        binding.studentFloatingButton.setOnClickListener(this);

        // Empty adapter so the pager and tabs have something to show until showLevels installs one
        // with a page per level.
        pagerAdapter = new LevelPagerAdapter(getChildFragmentManager());
        binding.studentViewPager.setAdapter(pagerAdapter);
        binding.studentViewPager.setCurrentItem(0);
        binding.studentTabLayout.setupWithViewPager(binding.studentViewPager);
        binding.studentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any swipe shows the floating button again and closes the filter panel if it is
                // open, since the panel holds the divisions of the page being left.
                binding.studentFloatingButton.show(true);
                if (!isRevealed) {
                    toggleFilterMenu();
                }
            }

            @Override
            public void onPageSelected(int position) {
                binding.studentFloatingButton.show(true);

                // Only pages already instantiated are found. A null result fails the instanceof
                // check, and nothing changes.
                final Fragment fragment = pagerAdapter.getRegisteredFragment(position);
                if (fragment instanceof StudentListFragment) {
                    final StudentListFragment levelFragment = (StudentListFragment) fragment;
                    // A level with no students shows the empty-state scroll view and hides the
                    // list; otherwise the list is shown. Nothing changes while the page has no
                    // adapter.
                    if (levelFragment.getStudentAdapter() != null) {
                        if (levelFragment.getStudentAdapter().getStudents().isEmpty()) {
                            levelFragment.getBinding().nestedScrollView.setVisibility(View.VISIBLE);
                            levelFragment.getBinding().recyclerView.setVisibility(View.GONE);
                        } else {
                            levelFragment.getBinding().nestedScrollView.setVisibility(View.GONE);
                            levelFragment.getBinding().recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    private void loadStudents() {
        // The result arrives in handleStudentList. binding.rootLayout goes to the presenter along
        // with the callback.
        viewModel.loadStudentList(this::handleStudentList, binding.rootLayout);
    }

    /**
     * Null responses are ignored. Status 200 builds the level tabs, and any other status shows the
     * server's message. Exceptions from either path are logged to Crashlytics rather than thrown.
     */
    private void handleStudentList(StudentListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    showLevels(response);
                } else {
                    CommonHelper.showMessage(getContext(), binding.rootLayout, response.getMessage(), 0, 1, null);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showLevels(StudentListResponse response) {
        // A missing or empty level list hides the tabs, pager and button and shows the no-student
        // view instead.
        if (response.getLevelwiseStudentList() != null && !response.getLevelwiseStudentList().isEmpty()) {
            // Stored only when there is at least one level, so onClick and onCreateOptionsMenu can
            // index the level list whenever response is not null.
            this.response = response;
            // A new adapter, so pages from an earlier response are not carried over.
            pagerAdapter = new LevelPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < response.getLevelwiseStudentList().size(); i++) {
                StudentResponse pagerResponse = response.getLevelwiseStudentList().get(i);
                // Page i is built from level i, so pager positions and list indexes match. onClick
                // relies on this to find the level id.
                StudentListFragment listFragment = StudentListFragment.newInstance().setup(pagerResponse.getStudentList(), response.getLevelwiseStudentList().get(i).getLevelId(), response.getLevelwiseStudentList().get(i).getDivisionList(), false, this);
                // The tab title is the display name unless it is blank, in which case the level
                // name is used.
                pagerAdapter.addFragment(listFragment, !StringUtils.isBlank(pagerResponse.getLevelDisplayName()) ? pagerResponse.getLevelDisplayName() : pagerResponse.getLevelName());
            }
            binding.studentViewPager.setAdapter(pagerAdapter);
            binding.studentViewPager.setCurrentItem(0);
            binding.studentTabLayout.setupWithViewPager(binding.studentViewPager);
            // Keeps every level page alive off screen, so getRegisteredFragment finds any page and
            // not just the neighbours of the current one.
            binding.studentViewPager.setOffscreenPageLimit(response.getLevelwiseStudentList().size());
        } else {
            binding.studentTabLayout.setVisibility(View.GONE);
            binding.studentViewPager.setVisibility(View.GONE);
            binding.studentFloatingButton.setVisibility(View.GONE);
            binding.studentFloatingButton.setVisibility(View.GONE);
            binding.noStudentRoute.setVisibility(View.VISIBLE);
        }
        // Rebuilds the options menu so the filter item's visibility follows the new response.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).invalidateOptionsMenu();
        }
    }

    List<Division> divisions = new ArrayList<>();
    HashSet divisionIds = new HashSet();
    /**
     * Kept so the previous spacing can be removed before a new one is added; adding without
     * removing would stack the spacing.
     */
    private SpaceItemDecoration divisionDecoration;

    /**
     * divisions is the current level fragment's own list and is changed in place. When no entry
     * has id 0, an All entry that is selected is appended and the three-column grid is set up.
     * Later calls for the same list find that entry, skip the setup and only rebuild the adapter.
     * Example: a level with divisions A and B shows A, B, All.
     */
    private void showDivisions(List<Division> divisions) {
        if (divisions != null && !divisions.isEmpty()) {
            // Whether the list already holds the "All" entry (division id 0)
            boolean hasAll = false;
            if (divisions != null && !divisions.isEmpty()) {
                for (Division item : divisions) {
                    if (item.getDivisionId() == 0) {
                        hasAll = true;
                        break;
                    }
                }
            }
            if (!hasAll) {
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                binding.storyFilterMenu.recyclerView.setLayoutManager(manager);
                binding.storyFilterMenu.recyclerView.setHasFixedSize(true);
                if (divisionDecoration != null) binding.storyFilterMenu.recyclerView.removeItemDecoration(divisionDecoration);
                divisionDecoration = new SpaceItemDecoration(context, R.dimen.five_dp);
                binding.storyFilterMenu.recyclerView.addItemDecoration(divisionDecoration);

                Division division = new Division();
                division.setDivisionId(0);
                division.setDivisionName("All");
                division.setSelected(true);

                divisions.add(division);
            }

            // A new adapter is set on each call, so the panel always shows the list just passed
            // in.
            DivisionFilterAdapter adapter = new DivisionFilterAdapter(context, divisions);
            binding.storyFilterMenu.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the filter panel first, then opens AddNewStudentActivity in add mode for the
        // current tab's level. Nothing opens until a response with levels has been stored.
        if (v.getId() == R.id.studentFloating) {
            if (!isRevealed) {
                toggleFilterMenu();
            }
            if (response != null) {
                int pagerPosition = binding.studentViewPager.getCurrentItem();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_STUDENT_EDIT", false);
                // The current item indexes the level list directly, matching the order in which
                // showLevels added the pages.
                bundle.putInt("level_id", response.getLevelwiseStudentList().get(pagerPosition).getLevelId());
                startScreen(context, AddNewStudentActivity.class, false, false, bundle);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so Division events are handled only while the fragment is
        // on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled. Filtering is driven by onQueryTextChange
        // instead.
        return true;
    }

    /**
     * Runs on the main thread. Divisions posted by onQueryTextChange also reach here while
     * registered, so the selection is replaced by a copy with the same id and name, if any, plus
     * the search text. The filter panel is closed if it is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(Division student) {
        setSelectedDivision(student);
        if (!isRevealed) {
            toggleFilterMenu();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_menu, menu);
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        searchView.setOnQueryTextListener(this);
        MenuItem filterDivision = menu.findItem(R.id.filter_division);
        // The filter item shows only once a response with levels is stored. showLevels and the
        // toggle methods invalidate the menu so that this method runs again.
        if (response != null && !response.getLevelwiseStudentList().isEmpty()) {
            filterDivision.setVisible(true);
        } else {
            filterDivision.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.filter_division) {
            // Acts only when the current page is instantiated as a StudentListFragment. The panel
            // is toggled and filled with that page's divisions.
            final int currentPosition = binding.studentViewPager.getCurrentItem();
            Fragment f = pagerAdapter.getRegisteredFragment(currentPosition);
            if (f instanceof StudentListFragment) {
                toggleFilterMenu();
                StudentListFragment frag = (StudentListFragment) f;
                showDivisions(frag.getDivisions());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each text change posts a new Division with the query and, when one is selected, the
        // selected division's id and name, so receivers can filter by both. Returning true marks
        // the change as handled.
        Division division = new Division();
        division.setSearchText(query);
        if (getSelectedDivision() != null) {
            division.setDivisionId(getSelectedDivision().getDivisionId());
            division.setDivisionName(getSelectedDivision().getDivisionName());
        }
        EventBus.getDefault().post(division);
        return true;
    }

    /**
     * collapse and expand hide and show the floating button with animation. isExpanded reports
     * whether the button is currently shown.
     */
    public void collapse() {
        binding.studentFloatingButton.hide(true);
    }

    public void expand() {
        binding.studentFloatingButton.show(true);
    }

    public boolean isExpanded() {
        return binding.studentFloatingButton.isShown();
    }

    /**
     * True once a level list has scrolled and setUpScroll has run.
     */
    public boolean isScrollSetUp() {
        return scrollSetUp;
    }

    /**
     * Runs on the first scroll of a level list: the floating button is shown at once, so the
     * collapse and expand that follow the scroll start from a known state.
     */
    public void setUpScroll() {
        binding.studentFloatingButton.show(false);
        scrollSetUp = true;
    }

    // Shows or hides the division filter menu with a circular reveal
    public void toggleFilterMenu() {
        // Lollipop and later use the platform circular reveal; older versions use the codetail
        // SupportAnimator.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            animateRevealLegacy();
        } else {
            animateReveal();
        }
    }

    void animateRevealLegacy() {
        final int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        final int cy = binding.storyFilterMenu.filterPanel.getTop();
        // The radius is the larger of the panel's width and height. The reveal grows from 0 to
        // that radius over 300 ms, and closing runs it in reverse.
        int radius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());

        try {
            SupportAnimator revealAnimator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, radius);
            revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            revealAnimator.setDuration(300);
            // When opening, the panel is made visible before the reveal starts, then marked open
            // and the menu refreshed.
            if (isRevealed) {
                binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
                revealAnimator.start();
                isRevealed = false;
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).invalidateOptionsMenu();
                }
            } else {
                // isRevealed turns true only in onAnimationEnd(), so the menu counts as open
                // until the closing animation finishes.
                SupportAnimator anim = revealAnimator.reverse();
                anim.start();
                anim.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        isRevealed = true;
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).invalidateOptionsMenu();
                        }
                        // Hidden only after the reverse finishes, so the shrinking circle stays
                        // visible while it runs.
                        binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
            }
        } catch (Exception e) {
            // On any failure the panel is forced closed and hidden and the menu refreshed, so the
            // next toggle starts from the closed state.
            Crashlytics.logException(e);
            isRevealed = true;
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).invalidateOptionsMenu();
            }
            binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
        }
    }

    @TargetApi(21)
    void animateReveal() {
        final int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        final int cy = binding.storyFilterMenu.filterPanel.getTop();
        // Same centre and radius as the legacy path, with the animator's default duration.
        int radius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());

        if (isRevealed) {
            Animator animator = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, radius);
            binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
            animator.start();
            isRevealed = false;
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).invalidateOptionsMenu();
            }
        } else {

            Animator animator = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, radius, 0);
            // The listener is attached before start so it sees the end. The panel is hidden and
            // isRevealed reset only then, so a toggle during the close still treats the panel as
            // open.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    isRevealed = true;
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).invalidateOptionsMenu();
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Null until a Division event arrives.
     */
    public Division getSelectedDivision() {
        return selectedDivision;
    }

    public void setSelectedDivision(Division selectedDivision) {
        this.selectedDivision = selectedDivision;
    }

    /**
     * fragments and titles are parallel lists. addFragment appends to both, so index i holds page
     * i and its tab title. showLevels adds every page before calling setAdapter, because getCount
     * reads the list size.
     */
    static class LevelPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public LevelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String stringId) {
            fragments.add(fragment);
            titles.add(stringId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // registeredFragments holds only fragments returned here and loses a position in the
            // three-argument destroyItem below, so it reflects the pages currently held.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null for a position that is not currently instantiated.
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

}
