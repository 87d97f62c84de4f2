/*
 * Shows a one-column list of faculty fetched through SchoolInfoPresenter, or a placeholder when
 * the list is empty. onCreateView binds the layout, builds the presenter with the current context
 * and starts the request straight away. The presenter's callback passes the response to
 * onFacultyResponse, which renders it on HTTP 200 and otherwise shows the server message as a
 * toast. mContext is set in onAttach and cleared in onDetach, so it is null once the fragment is
 * detached.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.SchoolFacultyAdapter;
import com.dalverix.touchapp.databinding.AbstractFacultyListBinding;
import com.dalverix.touchapp.model.entity.response.SchoolFacultyResponse;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.net.HttpURLConnection;

public class FacultyDetailsFragment extends GroupFilterFragment {

    private SchoolFacultyAdapter adapter;
    private Context mContext;
    private SchoolInfoPresenter presenter;
    private AbstractFacultyListBinding binding;

    public static FacultyDetailsFragment newInstance() {
        return new FacultyDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The view is inflated without attaching it to the container and then bound; binding must
        // exist before loadFacultyList reads binding.rootLayout.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_school_info_faculty_details_list_layout, container, false));

        if(getActivity() != null) {
            mContext = getActivity();
        }
        presenter = new SchoolInfoPresenter(mContext);
        binding.setViewModel(presenter);

        // A grid with a span count of 1 lays the items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        binding.facultyList.setLayoutManager(layoutManager);
        loadFacultyList();
        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    private void loadFacultyList() {
        presenter.getFacultyList(response -> onFacultyResponse(response),
                binding.rootLayout);
    }

    /**
     * A null response is ignored, so neither the list nor the placeholder changes. Any exception
     * thrown while reading or rendering the response is sent to Crashlytics and not rethrown.
     */
    private void onFacultyResponse(SchoolFacultyResponse response) {
        if(response != null) {
            try {
                // Only status 200 counts as success; for example, a response with status 500 only
                // shows its message in a toast and leaves the views as they were.
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    showFacultyList(response);

                } else {
                    CustomToast.show(mContext, response.getMessage(), Toast.LENGTH_SHORT);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showFacultyList(SchoolFacultyResponse response) {
        // A null list and an empty list both take the else branch, which hides the RecyclerView
        // and shows the nestedScrollView placeholder.
        if(response.getFacultyList() != null && !response.getFacultyList().isEmpty()) {
            binding.facultyList.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            // A new adapter is built for each successful response instead of updating an existing
            // one.
            adapter = new SchoolFacultyAdapter(mContext, response.getFacultyList());
            binding.facultyList.setAdapter(adapter);

        } else {
            binding.facultyList.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
        }
    }
}
