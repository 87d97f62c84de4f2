/*
 * Builds a fixed grid of six dashboard tiles for one group: assignment, post, class story, poll,
 * announcement and quiz, laid out three to a row with spacing between them. newInstance stores the
 * GroupDetail in the arguments and onCreate reads it back. onCreateView inflates and binds the
 * layout, makes this fragment the binding's view model, configures the grid, and then calls
 * setupDashboardItems, which passes the tiles together with the group detail to DashboardAdapter.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.DashboardAdapter;
import com.dalverix.touchapp.databinding.AbstractMyActivityBinding;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GroupDashboardFragment extends GroupFilterFragment {

    private AbstractMyActivityBinding binding;
    private Context context;
    private List<DashboardDetail> dashboardItems;
    private DashboardAdapter adapter;
    private GroupDetail groupDetail;

    public static GroupDashboardFragment newInstance(GroupDetail groupDetail) {

        Bundle fragmentBundle = new Bundle();

        fragmentBundle.putSerializable("GROUP_DETAIL", groupDetail);

        GroupDashboardFragment fragment = new GroupDashboardFragment();

        fragment.setArguments(fragmentBundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // groupDetail stays null when there are no arguments, and that null is passed on to
            // the adapter.
            groupDetail = (GroupDetail) getArguments().getSerializable("GROUP_DETAIL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_groupactivity_layout, container, false);

        // The view is inflated first and then bound; returning this same view keeps the binding's
        // root and the fragment's view identical.
        binding = DataBindingUtil.bind(view);

        // The fragment itself is the layout's view model, so binding expressions in the layout
        // resolve against this class.
        binding.setViewModel(this);

        if (getActivity() != null) {
            context = getActivity();
        }

        // Three columns with the six tiles built below give two full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        binding.myActivityRecyclerView.setLayoutManager(layoutManager);
        // The decoration is added to the RecyclerView of this inflation only, so recreating the
        // view does not stack spacing on a single list.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, R.dimen.five_dp);
        binding.myActivityRecyclerView.addItemDecoration(spaceItemDecoration);

        setupDashboardItems();

        return view;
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
     * The tiles appear in the order they are added here. getString needs the fragment attached,
     * which holds because this runs from onCreateView. Each call builds a new list and a new
     * adapter rather than updating an existing one.
     */
    private void setupDashboardItems() {


        dashboardItems = new ArrayList<>();

        DashboardDetail dashboardModule;

        dashboardModule = new DashboardDetail(getString(R.string.assignment), R.drawable.assignment_icon, 0);
        dashboardItems.add(dashboardModule);


        dashboardModule = new DashboardDetail(getString(R.string.post), R.drawable.post_icon, 0);
        dashboardItems.add(dashboardModule);

        dashboardModule = new DashboardDetail(getString(R.string.class_story), R.drawable.wall_menu_vector, 0);
        dashboardItems.add(dashboardModule);


        dashboardModule = new DashboardDetail(getString(R.string.poll), R.drawable.poll_icon, 0);
        dashboardItems.add(dashboardModule);

        dashboardModule = new DashboardDetail(getString(R.string.announcement), R.drawable.annoucement_icon, 0);
        dashboardItems.add(dashboardModule);

        dashboardModule = new DashboardDetail(getString(R.string.quiz), R.drawable.quiz_icon, 0);
        dashboardItems.add(dashboardModule);

        // The adapter gets the context set just above and the group detail read in onCreate.
        adapter = new DashboardAdapter(context, dashboardItems, groupDetail);
        binding.myActivityRecyclerView.setAdapter(adapter);
    }

}
