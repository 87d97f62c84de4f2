/*
 * Shows the members passed in the arguments as a four-column grid through MemberAdapter2 and lets
 * the user search, sort, filter by division and select them. Search text, division events from the
 * event bus and sort clicks all go to the adapter, and the last division is kept so search and
 * sort-by-number use it. Select-all and deselect-all change each member's check flag and report it
 * to the host SelectMemberActivity, which also holds the division panel and its reveal animation.
 * The fragment listens on the EventBus only between onStart and onStop.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MemberAdapter2;
import com.dalverix.touchapp.databinding.StudentListBinding3;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.other.EventMember;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.view.activity.SelectMemberActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for selecting members, with search, sorting and division filtering.
 */
public class SelectMemberFragment extends BaseFragment implements SearchView.OnQueryTextListener, View.OnClickListener  {

    /**
     * Host context, set in onAttach and onCreateView and cleared in onDetach; every cast to
     * SelectMemberActivity is guarded by an instanceof check on it.
     */
    private Context context;
    /**
     * Menu kept from onCreateOptionsMenu so onOptionsItemSelected can retitle select_all.
     */
    private Menu menu;
    /**
     * Stays null when the arguments carry no members, and the null checks elsewhere then skip
     * filtering and selection.
     */
    private MemberAdapter2 adapter;
    private boolean enabled = true;
    /**
     * Full member list from the arguments; sort-by-number rebuilds the adapter list from it.
     */
    private List<Member> members = new ArrayList<>();
    /**
     * Last division received from the event bus, null until the first one arrives; search and
     * sort-by-number filter with it.
     */
    private Division division;
    /**
     * Divisions from the arguments, handed to the activity when the division filter item is
     * tapped.
     */
    private List<Division> divisions = new ArrayList<>();
    private StudentListBinding3 binding;


    /**
     * The bundle is read in onCreateView for MEMBER_LIST and DIVISION_LIST as serializable lists.
     */
    public static SelectMemberFragment newInstance(Bundle bundle) {
        SelectMemberFragment fragment = new SelectMemberFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_member, container, false);
        binding.setSortHandler(this);

        if (getActivity() != null) {
            context = getActivity();
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.sortStudentLayout.sortByNoLayout.setOnClickListener(this);
        binding.sortStudentLayout.sortByNameLayout.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null for that list.
            members = (List<Member>) bundle.getSerializable("MEMBER_LIST");
            divisions = (List<Division>) bundle.getSerializable("DIVISION_LIST");

            // With at least one member the grid and sort bar show and sort-by-number starts
            // highlighted; otherwise the empty state shows and no adapter is created.
            if (members != null && members.size() > 0) {
                setListVisible(true);
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                        R.color.light_primary_color, null));
                adapter = new MemberAdapter2(context, members, this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                setListVisible(false);
            }

        } else {
            setListVisible(false);
        }
        // Runs in every case, so divisions is null when the bundle lacks DIVISION_LIST.
        setDivisions(divisions);

        return binding.getRoot();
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

    /**
     * A division chosen elsewhere arrives on the event bus. When the activity's panel is not
     * collapsed, revealPanel runs its reveal animation first. The division is kept for later
     * search and sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(Division groupingSelectionEvent) {
        if (context instanceof SelectMemberActivity && !((SelectMemberActivity) context).isCollapsed()) {
            revealPanel();
        }
        this.division = groupingSelectionEvent;
        // The adapter exists only when the arguments held at least one member; without it the
        // division is still kept for later.
        if (adapter != null) {
            adapter.filterByDivision(division.getDivisionId());
        }
    }

    /**
     * true shows the sort bar and grid and hides the empty-state image and text; false does the
     * opposite.
     */
    public void setListVisible(boolean visibleCheck) {

        if (visibleCheck) {
            binding.sortStudentLayout.sortByExtraLayout.setVisibility(View.VISIBLE);

            binding.imgNoStudent.setVisibility(View.GONE);
            binding.tvNoGroupFound.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.sortStudentLayout.sortByExtraLayout.setVisibility(View.GONE);
            binding.imgNoStudent.setVisibility(View.VISIBLE);
            binding.tvNoGroupFound.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        setHasOptionsMenu(true);//Show the menu

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Collects one "true" or "false" per member check flag, then sets the select_all title:
        // select all if any member is unchecked, un-select all if every one is checked.
        List<String> memberSelectionList = new ArrayList<>();

        if (members != null && !members.isEmpty()) {
            for (Member member : members) {
                if (member.isCheck()) {
                    memberSelectionList.add("true");
                } else {
                    memberSelectionList.add("false");
                }
            }

        } else {
            // An empty or missing member list counts as unchecked, so the title reads select all.
            memberSelectionList.add("false");
        }

        // When the adapter has members, its list replaces the one built above. Example: three
        // members with two checked give one "false", so the title is select all.
        if (adapter != null && adapter.getMembers() != null && !adapter.getMembers().isEmpty()) {
            memberSelectionList = new ArrayList<>();
            for (Member member : adapter.getMembers()) {
                if (member.isCheck()) {
                    memberSelectionList.add("true");
                } else {
                    memberSelectionList.add("false");
                }
            }
        }

        if (memberSelectionList.contains("false")) {
            menu.findItem(R.id.select_all).setTitle(getString(R.string.select_all));

        } else {
            menu.findItem(R.id.select_all).setTitle(getString(R.string.un_select_all));
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu1, MenuInflater inflater) {
        this.menu = menu1;
        // Inflates select_group into the given menu, then forces the division filter item visible.
        inflater.inflate(R.menu.select_group, menu1);

        menu1.findItem(R.id.division_filter).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.searchGroup:
                // The query listener is attached when the search item is selected, so
                // onQueryTextChange only runs after that.
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
                //Listen to search text change
                searchView.setOnQueryTextListener(this);
                if (context instanceof SelectMemberActivity && !((SelectMemberActivity) context).isCollapsed()) {
                    revealPanel();
                }
                // Returns true here without calling super, unlike the other cases.
                return true;
            case R.id.select_all:
                if (context instanceof SelectMemberActivity && !((SelectMemberActivity) context).isCollapsed()) {
                    revealPanel();
                }
                // The current title decides the direction, and the title is then flipped to match;
                // onPrepareOptionsMenu recomputes it from the check flags when the menu is
                // prepared again.
                if (item.getTitle().equals(context.getString(R.string.select_all))) {
                    selectAllMembers();
                    menu.findItem(R.id.select_all).setTitle(getString(R.string.un_select_all));
                } else {
                    deselectAllMembers();
                    menu.findItem(R.id.select_all).setTitle(getString(R.string.select_all));
                }
                break;
            case R.id.division_filter:
                // The activity receives the divisions before its panel is revealed.
                if (context instanceof SelectMemberActivity) {
                    ((SelectMemberActivity) context).setupDivisions(divisions);
                    revealPanel();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the host activity to animate its panel, with the compat animation below Lollipop and
     * the Lollipop one from it on; a host that is not a SelectMemberActivity gets nothing.
     */
    public void revealPanel() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (context instanceof SelectMemberActivity) {
                ((SelectMemberActivity) context).animateRevealCompat();
            }
        } else {
            if (context instanceof SelectMemberActivity) {
                ((SelectMemberActivity) context).animateRevealLollipop();
            }

        }

    }

    /**
     * Checks each member the adapter holds and reports it to the activity one by one, then redraws
     * the whole grid once.
     */
    private void selectAllMembers() {
        if (adapter != null) {
            for (Member model : adapter.getMembers()) {
                model.setCheck(true);
                if (context instanceof SelectMemberActivity) {
                    ((SelectMemberActivity) context).selectMember(model);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as selectAllMembers, but clears the flag and calls deselectMember.
     */
    private void deselectAllMembers() {
        if (adapter != null) {
            for (Member model : adapter.getMembers()) {
                model.setCheck(false);
                if (context instanceof SelectMemberActivity) {
                    ((SelectMemberActivity) context).deselectMember(model);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // false lets the SearchView handle submit itself; filtering already happens on each text
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filters by the typed text and the current division, which is null before any division
        // event.
        if (adapter != null) {
            adapter.filter(s, division);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sticky, so the latest EventMember posted before registration is delivered as soon as onStart
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMemberBusEvent(EventMember eventMember) {
        if (eventMember != null) {
            // Only events with module code 8 update the adapter; others are ignored.
            if (eventMember.getFromModule() == 8 && adapter != null) {
                adapter.updateMemberCheck(eventMember);
            }
        }
    }

    /**
     * Null before onCreateView runs.
     */
    public StudentListBinding3 getBinding() {
        return binding;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Name sort highlights its own tab, clears the number tab and lets the adapter sort
            // its list.
            case R.id.sortByNameLayout:
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                binding.sortStudentLayout.sortByNameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                adapter.sortMembers();

                break;
            case R.id.sortByNoLayout:
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                binding.sortStudentLayout.sortByNameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                // Number sort rebuilds the list from members in their original order, keeping only
                // the current division's members; division id 0, or no division yet, keeps all.
                // Example: division id 3 keeps only members whose division id is 3.
                List<Member> memberList = new ArrayList<>();
                if (division != null) {
                    if (division.getDivisionId() == 0) {
                        memberList.addAll(members);
                    } else {
                        for (Member member : members) {
                            try {
                                if (member.getDivisionId() == division.getDivisionId()) {
                                    memberList.add(member);
                                }
                            } catch (Exception e) {
                                // A member that throws while its division is compared is logged
                                // and left out.
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } else {
                    memberList.addAll(members);
                }
                adapter.setMembers(memberList);
                break;
        }
    }

    /**
     * Replaces the list handed to the activity by the division filter item.
     */
    public void setDivisions(List<Division> divisions) {
        this.divisions = divisions;
    }
}
