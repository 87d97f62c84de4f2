/*
 * Shows a paged list of communications for the current user, with a type filter (created, received
 * or all), a module filter panel and a floating menu for creating a feedback, complaint or
 * suggestion. setupCommunicationList builds the presenter and adapter and resolves the role detail
 * id. loadCommunications sends a page request through CommunicationPresenter, and its callback
 * fills the adapter through handleCommunicationPage. pageNumber, canLoadMore and lastPage are
 * shared by the scroll listener, the options menu, swipe refresh and EventBus filter events; the
 * menu filters, refresh and filter events reset pageNumber to 0 before reloading, while the scroll
 * listener asks for the next page. filterClosed tracks the filter panel, which touches, clicks and
 * the floating menu close.
 */
package com.dalverix.touchapp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.CommunicationAdapter;
import com.dalverix.touchapp.adapter.ModuleFilterAdapter;
import com.dalverix.touchapp.databinding.ActivityCommunicationListBinding;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommunicationListResponse;
import com.dalverix.touchapp.model.entity.response.CommunicationResponse;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.presenter.CommunicationPresenter;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateCommunicationFeedBack;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * CommunicationFragment Fragment shows the communication list of the loged in user.
 */
public class CommunicationFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnTouchListener {

    private ActivityCommunicationListBinding binding;
    /**
     * Presenter that runs the list and delete requests; created in setupCommunicationList.
     */
    private CommunicationPresenter communicationRepository;
    /**
     * Gates scroll-triggered loads. It is cleared when a next page is requested and set again by
     * the later-page branches of handleCommunicationPage or by onLoadFailed, so one scroll burst
     * sends one request.
     */
    private boolean canLoadMore = true;
    /**
     * Next page to request. 0 means the next response replaces the list; after the first non-empty
     * page it becomes 1 and grows by one for each later page that carries pagination details.
     */
    private int pageNumber = 0;
    /**
     * Number of items asked for in each request.
     */
    private int pageSize = 10;
    /**
     * List handed to the adapter; deleteCommunication and onCommunicationDeleted index into it by
     * position.
     */
    private List<CommunicationListResponse> communications;
    private CommunicationAdapter communicationAdapter;
    /**
     * Taken from each response's pagination details, or set when a later page comes back empty;
     * while true the scroll listener requests nothing.
     */
    private boolean lastPage = false;
    private GridLayoutManager layoutManager;
    /**
     * Scratch values written by the scroll listener on each downward scroll.
     */
    private int totalItemCount;
    private int visibleItemCount;
    private int firstVisiblePosition;
    /**
     * Overwritten by every successful list response.
     */
    private boolean replyEnabled;
    /**
     * Set in onAttach and again from the activity in onCreateView; cleared in onDetach.
     */
    private Context context;
    /**
     * -1 means no role detail id was resolved; see setupCommunicationList.
     */
    private int userRoleDetailId = -1;
    /**
     * One of the txt_cmtype_* strings; sent as the type on every request and used to mark the
     * checked menu item.
     */
    private String filterType;
    private DashboardUnreadStoryResponse unreadStory;
    private boolean fromDrawer = false;
    /**
     * True while the filter panel is hidden; false from the start of a reveal until a hide
     * animation ends.
     */
    private boolean filterClosed = true;
    /**
     * Module sent with each request: null by default, "All" when opened from the drawer, or the
     * name from a filter event.
     */
    private String moduleName = null;

    /**
     * Instantiates a new instance of CommunicationFragment.
     *
     * @param fromDrawer  whether the fragment is opened from the drawer
     * @param unreadStory the dashboard unread story
     */
    public static CommunicationFragment newInstance(boolean fromDrawer, DashboardUnreadStoryResponse unreadStory) {
        // The keys written here are the ones onCreate reads back.
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_FROM_DRAWER", fromDrawer);
        arguments.putSerializable("DASHBOARD_STORY", unreadStory);
        CommunicationFragment fragment = new CommunicationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: not from the drawer, no unread story and a null
        // moduleName.
        if (getArguments() != null) {
            fromDrawer = getArguments().getBoolean("IS_FROM_DRAWER");
            unreadStory = (DashboardUnreadStoryResponse) getArguments().getSerializable("DASHBOARD_STORY");
            if (fromDrawer) {
                // Opening from the drawer starts with the All module; otherwise moduleName stays
                // null and the request carries null.
                moduleName = "All";
            }
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view
     *
     * @param inflater           The LayoutInflater object inflate any views in the
     *                           fragment
     * @param container          The parent view that the fragment's UI should be
     *                           attached to
     * @param savedInstanceState This Bundle contains the data the fragment most recently
     *                           supplied in onSaveInstanceState(Bundle).
     * @return Return the View for the fragment's UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_communication_layout, container, false);
        binding = DataBindingUtil.bind(view);
        if (getActivity() != null) {
            context = getActivity();
        }
        // setupCommunicationList creates the presenter, the adapter and userRoleDetailId. Everything below
        // and onViewCreated depend on them, so it must run first.
        setupCommunicationList();
        binding.communicationRecyclerView.addOnScrollListener(scrollListener);
        setHasOptionsMenu(true);
        binding.floatingMenu.setClosedOnTouchOutside(true);

        // Touches on the list and the surrounding layouts close the floating menu and the filter
        // panel (see onTouch).
        binding.communicationRecyclerView.setOnTouchListener(this);
        binding.mainLayout.setOnTouchListener(this);
        binding.loadMoreLayout.setOnTouchListener(this);
        binding.floatingMenu.setOnTouchListener(this);
        binding.frameLayout.setOnTouchListener(this);
        // Three columns: the four entries below fill one row of three and a second row of one.
        GridLayoutManager filterLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.storyFilterMenu.recyclerView.setLayoutManager(filterLayoutManager);
        binding.storyFilterMenu.recyclerView.setHasFixedSize(true);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(context, R.dimen.five_dp);
        binding.storyFilterMenu.recyclerView.addItemDecoration(itemDecoration);

        List<DashboardDetail> dashboardDetailList = new ArrayList<>();
        dashboardDetailList.add(new DashboardDetail(getString(R.string.txt_feedback), R.drawable.feedback_vector, false));
        dashboardDetailList.add(new DashboardDetail(getString(R.string.txt_complain), R.drawable.complain_vector, false));
        dashboardDetailList.add(new DashboardDetail(getString(R.string.txt_suggestion), R.drawable.suggestion_vector, false));
        // Only the All entry passes fromDrawer as its third argument; the other three pass false.
        dashboardDetailList.add(new DashboardDetail(getString(R.string.calender_all), R.drawable.all_icon, fromDrawer));

        ModuleFilterAdapter filterAdapter = new ModuleFilterAdapter(context, dashboardDetailList);
        binding.storyFilterMenu.recyclerView.setAdapter(filterAdapter);
        binding.floatingMenu.setOnMenuToggleListener(this::onMenuToggled);
        return view;
    }

    /**
     * Opening the floating menu closes the filter panel if it is open; closing the menu changes
     * nothing.
     */
    private void onMenuToggled(boolean opened) {
        if (opened && !filterClosed) {
            toggleFilterPanel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, context is null until the fragment is attached again.
        context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page only when setupCommunicationList resolved a role detail id. For a role other
        // than teacher, student or parent the id stays -1 and no list is requested.
        if (userRoleDetailId != -1) {
            loadCommunications(filterType, pageNumber, userRoleDetailId, false);
        }
    }

    /**
     * Sets up the communication list, the presenter and the click listeners,
     * and resolves the user role detail id of the current user.
     */
    public void setupCommunicationList() {
        // A fresh list, so the adapter built below starts empty, and with pageNumber 0 the first
        // response replaces its contents.
        communications = new ArrayList<>();
        pageNumber = 0;
        binding.swipeRefresh.setOnRefreshListener(this);
        communicationRepository = new CommunicationPresenter(context);
        layoutManager = new GridLayoutManager(context, 1);
        binding.communicationRecyclerView.setLayoutManager(layoutManager);
        communicationAdapter = new CommunicationAdapter(context, this, communications);
        binding.communicationRecyclerView.setAdapter(communicationAdapter);
        binding.menuItemComplain.setOnClickListener(this);
        binding.menuItemFeedback.setOnClickListener(this);
        binding.menuItemSuggestion.setOnClickListener(this);
        // Role names are compared ignoring case. Teacher and student use the user's own role
        // detail id; a parent uses the child's id.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
            userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("STUDENT_ROLE")) {
            userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();
        }
        // The type filter starts at all; it is set here, before onViewCreated sends the first
        // request.
        filterType = (getString(R.string.txt_cmtype_all));
    }

    /**
     * Load communications from server.
     *
     * @param cmType           the cm type
     * @param pageNumber       the page number
     * @param userRoleDetailId the user role detail id
     * @param isRefresh        the is refresh
     */
    private void loadCommunications(String cmType, final int pageNumber, int userRoleDetailId, final boolean isRefresh) {
        // A refresh shows the swipe spinner. A first-page load that is not a refresh shows the
        // activity's loading dialog instead, and only when the network is available. The check
        // reads the field pageNumber, not the parameter; every caller passes the field, so they
        // agree.
        if (isRefresh) {
            binding.swipeRefresh.setRefreshing(true);
        }
        if (this.pageNumber == 0 && !isRefresh) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                ((BaseActivity) context).showLoading(context, null);
            }
        }
        // The callback keeps the isRefresh of this call; role name, organization id and moduleName
        // are read at call time.
        communicationRepository.getCommunicationList(response -> onCommunicationsLoaded(isRefresh, response),
                binding.communicationRecyclerView, cmType, pageNumber, pageSize,
                userRoleDetailId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleName(), ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(), moduleName);
    }

    private void onCommunicationsLoaded(boolean isRefresh, CommunicationResponse response) {
        // A null response is dropped: neither onLoadFinished nor onLoadFailed runs.
        if (response != null) {
            try {
                // Status 200 stores the reply flag and applies the page. Any other status shows
                // the server message and goes through onLoadFailed. An exception while handling is
                // logged to Crashlytics and also treated as a failure.
                if (response.getStatus() == 200) {
                    setReplyEnabled(response.isCommunicationReplyEnabled());
                    handleCommunicationPage(response, isRefresh);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                    onLoadFailed(isRefresh);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
                onLoadFailed(isRefresh);
            }
        }
    }

    /**
     * Leaves pageNumber unchanged and re-enables scroll loading, so the same page can be asked for
     * again, and hides the load-more footer.
     */
    private void onLoadFailed(boolean isRefresh) {
        onLoadFinished(isRefresh);
        canLoadMore = true;
        binding.loadMoreLayout.setVisibility(View.GONE);
    }

    private void handleCommunicationPage(CommunicationResponse response, boolean isRefresh) {
        if (response.getPaginationDetail() != null) {
            lastPage = response.getPaginationDetail().isLast();
            // A later page advances pageNumber here, before its items are checked, so page 1 moves
            // it to 2 even when that page is empty. Page 0 is advanced below, and only when it has
            // items.
            if (pageNumber != 0) {
                pageNumber++;
            }
        }
        if (response.getCommunicationListResponse() != null && !response.getCommunicationListResponse().isEmpty()) {
            // pageNumber 0 means a first load, filter change or refresh: the adapter is cleared
            // and refilled, then pageNumber becomes 1. For example, ten items on the first load
            // leave the list at ten and pageNumber at 1, and a scroll load then asks for page 1.
            if (pageNumber == 0) {
                binding.communicationRecyclerView.setVisibility(View.VISIBLE);
                binding.noFeedbackLayout.setVisibility(View.GONE);
                communicationAdapter.clear();
                communicationAdapter.addAll(response.getCommunicationListResponse());
                pageNumber++;
            } else {
                communicationAdapter.addAll(response.getCommunicationListResponse());
                canLoadMore = true;
            }
        } else {
            // An empty first page shows the empty layout; an empty later page ends paging by
            // setting lastPage.
            if (pageNumber == 0) {
                binding.noFeedbackLayout.setVisibility(View.VISIBLE);
                binding.communicationRecyclerView.setVisibility(View.GONE);
            } else {
                lastPage = true;
                canLoadMore = true;
            }
        }
        // Every handled page ends by stopping the spinners and hiding the load-more footer.
        onLoadFinished(isRefresh);
        binding.loadMoreLayout.setVisibility(View.GONE);
    }

    /**
     * The swipe spinner is stopped only for refreshes; the loading dialog is hidden whenever
     * context is a BaseActivity.
     */
    private void onLoadFinished(boolean isRefresh) {
        if (isRefresh) {
            binding.swipeRefresh.setRefreshing(false);
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.communication_filter_menu, menu);
        MenuItem menuCreated = menu.findItem(R.id.created);
        MenuItem menuReceived = menu.findItem(R.id.recieved);
        MenuItem menuAll = menu.findItem(R.id.all);
        // The done icon marks the active filter: txt_cmtype_n for created, txt_cmtype_y for
        // received, and any other value for all. The menu is rebuilt here each time
        // invalidateOptionsMenu runs after a filter change.
        if (filterType.equalsIgnoreCase(getString(R.string.txt_cmtype_n))) {
            menuCreated.setIcon(R.drawable.done);
            menuReceived.setIcon(null);
            menuAll.setIcon(null);
        } else if (filterType.equalsIgnoreCase(getString(R.string.txt_cmtype_y))) {
            menuCreated.setIcon(null);
            menuAll.setIcon(null);
            menuReceived.setIcon(R.drawable.done);
        } else {
            menuCreated.setIcon(null);
            menuReceived.setIcon(null);
            menuAll.setIcon(R.drawable.done);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection closes the floating menu first.
        closeFabMenu();
        switch (item.getItemId()) {
            case R.id.communication_type_filter:
                toggleFilterPanel();
                break;
            case R.id.created:
                // Each filter item restarts from page 0 so the response replaces the list, then
                // invalidates the menu so the done icon moves.
                pageNumber = 0;
                filterType = (getString(R.string.txt_cmtype_n));
                loadCommunications(filterType, pageNumber, userRoleDetailId, false);
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                break;
            case R.id.recieved:
                pageNumber = 0;
                filterType = (getString(R.string.txt_cmtype_y));
                loadCommunications(filterType, pageNumber, userRoleDetailId, false);
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                break;
            case R.id.all:
                pageNumber = 0;
                filterType = (getString(R.string.txt_cmtype_all));
                loadCommunications(filterType, pageNumber, userRoleDetailId, false);
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void toggleFilterPanel() {
        // Below Lollipop the codetail support animator is used, because the framework circular
        // reveal exists only from that API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            animateFilterViewCompat();
        } else {
            animateFilterViewCircular();
        }
    }

    /**
     * Manage frame animation of filter button.
     */
    void animateFilterViewCompat() {
        int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        int cy = binding.storyFilterMenu.filterPanel.getTop();
        // The radius is the panel's larger side; for example, a 300 by 200 panel gives 300.
        int initialRadius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());
        try {
            io.codetail.animation.SupportAnimator mCircularReveal;
            mCircularReveal = io.codetail.animation.ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0.0f, initialRadius);
            mCircularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
            mCircularReveal.setDuration(300);
            // Opening marks the panel open at once; closing plays the reveal in reverse and marks
            // the panel closed only when that animation ends.
            if (filterClosed) {
                binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
                mCircularReveal.start();
                filterClosed = false;

            } else {
                io.codetail.animation.SupportAnimator mCircularHide = mCircularReveal.reverse();
                mCircularHide.start();
                // The listener is added after start; its end callback hides the panel and records
                // it as closed.
                mCircularHide.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd() {
                        filterClosed = true;
                        binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationStart() {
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
            // If the animator cannot be built or run, the panel is forced into the closed state.
            filterClosed = true;
            binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Manage frame animation of filter button.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void animateFilterViewCircular() {
        int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        int cy = binding.storyFilterMenu.filterPanel.getTop();
        int initialRadius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());
        // Same state rule as animateFilterViewCompat: the panel counts as open from the start of the
        // reveal until the end of the hide.
        if (filterClosed) {
            // The reveal grows from radius 0 to the panel's larger side.
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, initialRadius);
            binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
            anim.start();
            filterClosed = false;
        } else {
            // The hide shrinks from the larger side to 0; at the end the panel becomes INVISIBLE,
            // so it keeps its place in the layout.
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, initialRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    filterClosed = true;
                }
            });

            anim.start();
        }
    }

    /**
     * RecyclerView scroll listener for load more call.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls are checked.
            if (dy > 0) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (canLoadMore) {
                    // The end is reached when the first visible position plus the number of
                    // children covers every item. For example, with 20 items, first visible
                    // position 14 and 6 children, 14 + 6 = 20 triggers the next page.
                    if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                        if (!lastPage) {
                            // Cleared before the request, so later scroll events send nothing
                            // until the response is handled.
                            canLoadMore = false;
                            binding.loadMoreLayout.setVisibility(View.VISIBLE);
                            loadCommunications(filterType, pageNumber, userRoleDetailId, false);
                        }
                    }
                }
            }
        }
    };

    /**
     * Click listener for create a new feedback.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // While the filter panel is open, a click only closes it.
        if (!isFilterClosed()) {
            toggleFilterPanel();
        } else {
            closeFabMenu();
            // The clicked menu item decides COMMUNICATION_TYPE; any other id still opens the
            // create screen, with an empty bundle.
            switch (v.getId()) {
                case R.id.menu_item_feedback:
                    bundle.putString("COMMUNICATION_TYPE", context.getString(R.string.txt_feedback));
                    break;
                case R.id.menu_item_complain:
                    bundle.putString("COMMUNICATION_TYPE", context.getString(R.string.txt_complain));
                    break;
                case R.id.menu_item_suggestion:
                    bundle.putString("COMMUNICATION_TYPE", context.getString(R.string.txt_suggestion));
                    break;
                default:
                    break;
            }
            startScreen(context, CreateCommunicationFeedBack.class,
                    false, false, bundle);
        }
    }

    /**
     * Switches the view to the empty state by showing the empty layout
     * and hiding the list.
     */
    public void showEmptyState() {
        binding.noFeedbackLayout.setVisibility(View.VISIBLE);
        binding.communicationRecyclerView.setVisibility(View.GONE);
    }

    public void deleteCommunication(int position) {
        // The communication id is read from position now; the same position is used again when the
        // response arrives.
        communicationRepository.deleteCommunication(response -> onCommunicationDeleted(position, response),
                binding.communicationRecyclerView,
                communications.get(position).getCommunicationId());
    }

    private void onCommunicationDeleted(int currentNotePosition, BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // Removes the element at that position, refreshes the adapter and sets it on
                    // the list again; a list left empty switches to the empty state.
                    communications.remove(communications.get(currentNotePosition));
                    communicationAdapter.notifyDataSetChanged();
                    binding.communicationRecyclerView.setAdapter(communicationAdapter);
                    if (communications == null || communications.isEmpty()) {
                        showEmptyState();
                    }
                } else {
                    // On a non-200 status the list is left as it was and the server message is
                    // shown.
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    }

    public void closeFabMenu() {
        if (binding.floatingMenu.isOpened()) {
            binding.floatingMenu.close(true);
        }
    }

    public boolean isFabMenuOpen() {
        return binding.floatingMenu.isOpened();
    }

    @Subscribe
    public void onActivityFilterApply(EventMessage event) {
        // Handles only events that have a non-blank module name and are addressed to the
        // communication module. Events arrive only between the registration in onStart and the
        // unregistration in onStop.
        if (event != null && !StringUtils.isBlank(event.getModuleName())) {
            if (event.getForModule().equals(getString(R.string.communication))) {
                moduleName = event.getModuleName();
                if (!filterClosed) {
                    toggleFilterPanel();
                }
                // The new module reloads from page 0 and keeps the current type filter.
                pageNumber = 0;
                if (!StringUtils.isBlank(moduleName)) {
                    loadCommunications(filterType, pageNumber, userRoleDetailId, false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration and the unregistration in onStop must stay paired, because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch closes the floating menu and the filter panel. Returning false leaves the
        // touch to the view's own handling, so the list still scrolls.
        closeFabMenu();
        if (!filterClosed) {
            toggleFilterPanel();
        }
        return false;
    }

    public boolean isFilterClosed() {
        return filterClosed;
    }

    @Override
    public void onRefresh() {
        // A pull resets the type filter to all and the page to 0 but keeps moduleName. Passing
        // true shows the swipe spinner in place of the loading dialog.
        pageNumber = 0;
        filterType = (getString(R.string.txt_cmtype_all));
        loadCommunications(filterType, pageNumber, userRoleDetailId, true);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public boolean getReplyEnabled() {
        return replyEnabled;
    }

    public void setReplyEnabled(boolean replyEnabled) {
        // Written from every successful list response and read back through getReplyEnabled.
        this.replyEnabled = replyEnabled;
    }
}
