/*
 * Loads the organization's gallery albums for the signed-in user and shows them in a one-column
 * list, with a placeholder when there are none. onCreateView binds the layout, creates the
 * presenter and a new GalleryAlbumRequest, and then calls loadGalleryAlbums. That method fills the
 * request from the current user in ClassConnectApp's event state and sends it. The presenter's
 * callback goes to onGalleryResponse, which renders the albums on status 200 and otherwise toasts
 * the server message. The adapter receives this fragment, which gives it access to openActivity
 * for navigating through the host BaseActivity.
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
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.GalleryAlbumAdapter;
import com.dalverix.touchapp.databinding.AbstractSchoolDataListBinding;
import com.dalverix.touchapp.model.entity.request.GalleryAlbumRequest;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumResponse;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.net.HttpURLConnection;

public class GalleryFragment2 extends GroupFilterFragment {

    private GalleryAlbumAdapter adapter;
    private Context mContext;
    private SchoolInfoPresenter presenter;
    private GalleryAlbumRequest request;
    private AbstractSchoolDataListBinding binding;

    public static GalleryFragment2 newInstance() {
        return new GalleryFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_school_info_gallery_layout, container, false));

        if(mContext != null) {
            mContext = getActivity();
        }
        presenter = new SchoolInfoPresenter(mContext);
        binding.setViewModel(presenter);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        binding.schoolDataList.setLayoutManager(layoutManager);
        // The request is created here because loadGalleryAlbums only sets fields on it and would
        // otherwise fail on a null request.
        request = new GalleryAlbumRequest();
        loadGalleryAlbums();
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

    private void loadGalleryAlbums() {
        // The logged-in role detail id always comes from the current user; only the target
        // userRoleDetailId depends on the role.
        request.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        // A role name equal to PARENT_ROLE, ignoring case, requests albums for the child's role
        // detail id, and any other role requests its own. For example, a user with role
        // "parent_role" and child id 42 sends userRoleDetailId 42, not the parent's own id.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
        } else {
            request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        }
        // The organization id comes from the same current user, so every album request is scoped
        // to that user's organization.
        request.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());

        presenter.getGalleryAlbumList(response -> onGalleryResponse(response), request);
    }

    /**
     * A null response gives no feedback. Exceptions raised while handling the response are logged
     * to Crashlytics and swallowed.
     */
    private void onGalleryResponse(OrganizationGalleryAlbumResponse response) {
        if(response != null) {
            try {
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    showGalleryAlbums(response);

                } else {
                    CustomToast.show(mContext, response.getMessage(), Toast.LENGTH_SHORT);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showGalleryAlbums(OrganizationGalleryAlbumResponse response) {
        // A null or empty album list hides the list and shows the nestedScrollView placeholder.
        if(response.getGalleryAlbumDetailList() != null && !response.getGalleryAlbumDetailList().isEmpty()) {
            binding.schoolDataList.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            // The adapter gets this fragment as a third argument, which gives it access to public
            // methods such as openActivity.
            adapter = new GalleryAlbumAdapter(mContext, response.getGalleryAlbumDetailList(), this);
            binding.schoolDataList.setAdapter(adapter);

        } else {
            binding.schoolDataList.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens an album screen through the host activity (see BaseActivity.navigateToActivity).
     */
    public void openActivity(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        ((BaseActivity) getActivity()).navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }
}
