/*
 * Shows the images of one gallery album in a four-column grid. The album name and id come from
 * intent extras, and the screen finishes at once if the name is blank or the id is missing. With
 * both valid, setupRecycler prepares the grid and a presenter, then loadAlbum fills a request from
 * the current user's details and passes a callback for the album detail response. A 200 status
 * fills the grid and puts the image count in the toolbar title; any other status shows the
 * server's message.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.GalleryAdapter;
import com.dalverix.touchapp.databinding.AbstractGalleryBinding;
import com.dalverix.touchapp.model.entity.request.GalleryAlbumRequest;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumDetailResponse;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class OrgGalleryAlbumActivity extends BaseActivity {
    private AbstractGalleryBinding binding;
    private Context context;
    private GalleryAlbumRequest albumRequest;
    private SchoolInfoPresenter albumLoader;
    private GridLayoutManager layoutManager;
    private GalleryAdapter adapter;
    private String albumName;
    private int albumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_org_gallary_layout);
        context = this;
        readIntentExtras();

    }

    /**
     * read intent data
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            albumName = bundle.getString("ALBUM_NAME");
            // -1 stands for a missing id, so an album whose id really is -1 is treated as absent.
            albumId = bundle.getInt("ALBUM_ID", -1);
            // setupRecycler is only reached from here, so albumRequest and albumLoader stay null
            // on every path that finishes.
            if (!StringUtils.isBlank(albumName) && albumId != -1)
                setupRecycler();
            else
                finish();
        } else {
            finish();
        }
    }

    private void setupRecycler() {
        layoutManager = new GridLayoutManager(context, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, R.dimen.two_dp);
        binding.recyclerView.addItemDecoration(spaceItemDecoration);
        albumRequest = new GalleryAlbumRequest();
        albumLoader = new SchoolInfoPresenter(context);
        // The request and presenter must exist before loadAlbum, which fills and sends the
        // request.
        loadAlbum();
    }

    private void loadAlbum() {
        albumRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        // For a parent account the request targets the child's role detail id while the logged-in
        // id stays the parent's own; any other role uses its own id for both.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            albumRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
        } else {
            albumRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        }
        albumRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        albumRequest.setAlbumId(albumId);
        albumLoader.getGalleryAlbumDetail(albumResponse -> onAlbumResponse(albumResponse), albumRequest);
    }

    private void onAlbumResponse(OrganizationGalleryAlbumDetailResponse albumDetailResponse) {
        // A null response is dropped with no message; exceptions while handling a response go to
        // crash reporting instead of ending the screen.
        if (null != albumDetailResponse) {
            try {
                if (albumDetailResponse.getStatus() == 200) {
                    showAlbum(albumDetailResponse);
                } else {
                    CustomToast.show(context, albumDetailResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showAlbum(OrganizationGalleryAlbumDetailResponse albumDetailResponse) {
        if (albumDetailResponse.getGalleryAlbumDetail() != null) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Only a non-empty list gets an adapter and a count in the title, e.g. 12 images in
            // "Sports Day" gives "Sports Day (12)"; an empty list leaves the grid visible with no
            // adapter.
            if (albumDetailResponse.getGalleryAlbumDetail().getAlbumImagesList() != null && !albumDetailResponse.getGalleryAlbumDetail().getAlbumImagesList().isEmpty()) {
                setToolbarTitle(albumName + " (" + albumDetailResponse.getGalleryAlbumDetail().getAlbumImagesList().size() + ")");
                adapter = new GalleryAdapter(context, albumDetailResponse.getGalleryAlbumDetail().getAlbumImagesList());
                binding.recyclerView.setAdapter(adapter);
            } else {
                setToolbarTitle(albumName);
                Log.e(getClass().getName(), "ImageList Null");
            }
        } else {
            setToolbarTitle(albumName);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    public String getAlbumName() {
        return albumName;
    }
}
