/*
 * Loads the avatar choices for the current user's role detail id and shows them in a four-column
 * grid. onCreate creates a ProfileViewModel, binds it to the layout, records the role detail id,
 * and asks it for the list with onAvatarsLoaded as callback. A 200 response is kept, each avatar
 * gets a full image URL built from its base and logo parts, and the adapter receives the list and
 * this activity. An empty list swaps the grid for a not-found text; the selected avatar name and
 * URL are plain fields behind accessors.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AvatarAdapter;
import com.dalverix.touchapp.databinding.AttendanceSheetBinding;
import com.dalverix.touchapp.presenter.ProfileViewModel;
import com.dalverix.touchapp.model.entity.myProfile.UserAvatarDetail;
import com.dalverix.touchapp.model.entity.response.AvtarListResponse;
import com.dalverix.touchapp.view.custom.CustomToast;

public class AvatarActivity extends BaseActivity {
    private AttendanceSheetBinding binding;
    private AvatarAdapter avatarAdapter;
    private Activity activity;
    private ProfileViewModel presenter;
    private AvtarListResponse avatarResponse;
    private int userRoleDetailId;
    private String selectedAvatarName;
    private String selectedAvatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avtar_list_layout);
        // The presenter must exist before binding and before loadAvatars, which reads it through
        // getPresenter.
        setPresenter(new ProfileViewModel(this));
        binding.setAttendanceSheet(getPresenter());
        activity = this;

        // The id is read once at creation and sent with the avatar request.
        setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        //set title to activity
        setToolbarTitle(getString(R.string.title_avtars));
        loadAvatars();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * call presenter method to fetch avatar list from server
     */
    private void loadAvatars() {
        // The root layout is passed with the id; the response comes back through onAvatarsLoaded.
        getPresenter().loadAvatarList(this::onAvatarsLoaded, binding.rootLayout,
                getUserRoleDetailId());
    }

    /**
     * switch on user response from server
     *
     * @param avatarResponse - AvtarListResponse
     */

    private void onAvatarsLoaded(AvtarListResponse avatarResponse) {
        // Null responses are ignored, a non-200 status shows the server message, and any exception
        // is logged rather than thrown.
        if (avatarResponse != null) {
            try {
                if (avatarResponse.getStatus() == 200) {
                    this.avatarResponse = avatarResponse;
                    showAvatarList(avatarResponse);
                } else {
                    CustomToast.show(activity, avatarResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * show avatar list fetched from server
     *
     * @param avatarResponse Avatar response from server
     */
    private void showAvatarList(AvtarListResponse avatarResponse) {
        if (avatarResponse.getUserAvatarList() != null && !avatarResponse.getUserAvatarList().isEmpty()) {
            for (UserAvatarDetail myAvatar : avatarResponse.getUserAvatarList()) {
                // The base URL and logo path are joined as they are, with no separator added, so a
                // base ending in a slash plus img/a.png gives the full path.
                myAvatar.setFullAvatarUrl(myAvatar.getBaseImageUrl() + myAvatar.getUserAvatarLogoUrl());
            }
            avatarAdapter = new AvatarAdapter(activity, avatarResponse.getUserAvatarList(), this);
            binding.recyclerView.setAdapter(avatarAdapter);
        } else {
            // A null or empty list hides the grid and shows the not-found text instead.
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoAttendanceSheetsFound.setVisibility(View.VISIBLE);
        }

    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public ProfileViewModel getPresenter() {
        return presenter;
    }

    public void setPresenter(ProfileViewModel presenter) {
        this.presenter = presenter;
    }

    public String getSelectedAvatarName() {
        return selectedAvatarName;
    }

    public void setSelectedAvatarName(String selectedAvatarName) {
        this.selectedAvatarName = selectedAvatarName;
    }

    public String getSelectedAvatarUrl() {
        return selectedAvatarUrl;
    }

    public void setSelectedAvatarUrl(String selectedAvatarUrl) {
        this.selectedAvatarUrl = selectedAvatarUrl;
    }
}
