/*
 * Loads one group's details by an id taken from the launching intent and binds them into a
 * collapsing header and a four-column member grid. Requests go through GroupPresenter, and results
 * come back through callbacks. handleGroupDetail keeps a response only when its status is 200, and
 * bindGroupDetail then sets canManage by comparing the group's creator id with the current user's
 * role detail id. That flag controls the add-member button, the edit and delete menu items, and
 * whether the button returns after scrolling. The add-member click builds its request from the
 * stored response, so it needs a prior successful load.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MemberAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.GroupDetailBinding3;
import com.dalverix.touchapp.presenter.GroupPresenter;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.group.UserRoleDetailId;
import com.dalverix.touchapp.model.entity.request.CreateGroupRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.GroupDetailResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a group's details and members; the group's creator can edit or delete it and add members.
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {

  private GroupDetailBinding3 binding;
  private GroupPresenter groupRepository;
  private Activity activity;
  private MemberAdapter membersAdapter;
  /**
   * Holds the last response with status 200. It stays null until one arrives, and onClick reads
   * it.
   */
  private GroupDetailResponse groupDetailResponse;

  private int groupId;
  /**
   * True only when the current user created the group. bindGroupDetail sets it, and the options
   * menu, the member adapter and the scroll listener read it.
   */
  private boolean canManage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_groupdetail_layout);

    activity = this;

    groupRepository = new GroupPresenter(activity);

    binding.addMemberFab.setOnClickListener(this);

    // When there are no extras this calls finish(), but onCreate keeps going, so the load below
    // still runs with groupId left at 0.
    readGroupIdFromIntent();

    setupToolbar();
    loadGroupDetails();
    setupScrollListener();

    // Four member cells per row.
    GridLayoutManager memberLayoutManager = new GridLayoutManager(this, 4);
    binding.memberList.setLayoutManager(memberLayoutManager);

    // Sets the value if it would like to display the collapsed title
    binding.collapsingToolbar.setTitleEnabled(true);
    binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
  }

  public void loadGroupDetails() {
    groupRepository.loadGroupDetail(response -> handleGroupDetail(response),
        binding.coordinatorLayout, getGroupId());
  }

  private void handleGroupDetail(GroupDetailResponse groupDetailResponse) {
    // A null response is dropped without feedback, and any exception while handling it is logged
    // to Crashlytics instead of being thrown.
    if (groupDetailResponse != null) {
      try {
        // Only status 200 stores and binds the response. Any other status shows the server
        // message, looked up by name as a string resource. onDialogConfirmed acts only on 3, so this
        // dialog's code 4 never deletes anything.
        if (groupDetailResponse.getStatus() == 200) {
          this.groupDetailResponse = groupDetailResponse;
          bindGroupDetail(this.groupDetailResponse);
        } else {
          CommonHelper.showAlertDialog(activity, activity.getString(R.string.dialog_title_alert),
              CommonHelper.getStringByName(activity, groupDetailResponse.getMessage()),
              activity.getString(R.string.ok), null, false, this, 4
          );
        }
      } catch (Exception ex) {
        Crashlytics.logException(ex);
      }
    }
  }

  private void readGroupIdFromIntent() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Bundle.getInt returns 0 when the key is absent.
      setGroupId(bundle.getInt("GROUP_ID"));
    } else {
      finish();
    }
  }

  private void bindGroupDetail(GroupDetailResponse groupDetailResponse) {

    // A match between the creator id and the current user's role detail id turns on management.
    // Any other user gets a hidden button and no edit or delete.
    if (groupDetailResponse.getGroupDetail().getCreatedByUserId() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
      binding.addMemberFab.setVisibility(View.VISIBLE);
      canManage = true;
    } else {
      canManage = false;
      binding.addMemberFab.setVisibility(View.GONE);
    }
    // Makes onCreateOptionsMenu run again so the edit and delete items follow the canManage value
    // just set.
    invalidateOptionsMenu();
    // Stores the member count as text. For example, a list of 7 gives "7", and a null list gives
    // "0".
    groupDetailResponse.setTotalMember("" + (groupDetailResponse.getMemberList() != null
        ? groupDetailResponse.getMemberList().size() : 0));

    if (!StringUtils.isBlank(groupDetailResponse.getGroupDetail().getLogoURL())) {
      // The full logo address is the base image URL followed by the relative logo path. A blank
      // path instead sets the default background and passes an empty URL, with the default group
      // drawable as placeholder.
      loadGroupLogo(groupDetailResponse.getGroupDetail().getBaseImageURL() + groupDetailResponse.getGroupDetail()
          .getLogoURL());
    } else {
      binding.profileLayout.setBackgroundResource(R.drawable.main_background);
      loadGroupLogo("");
    }

    binding.setGroupDetail(groupDetailResponse.getGroupDetail());

    // The presenter's shared request receives this group detail, which other code using the
    // presenter can read.
    groupRepository.getRequest()
        .setGroupDetail(groupDetailResponse.getGroupDetail());


    // A non-empty list fills the grid through an adapter that also gets canManage and the group
    // id. Otherwise the grid is hidden and the nested scroll view is shown in its place.
    if (groupDetailResponse.getMemberList() != null && !groupDetailResponse.getMemberList()
        .isEmpty()) {

      binding.nestedScrollView.setVisibility(View.GONE);
      binding.memberList.setVisibility(View.VISIBLE);

      membersAdapter = new MemberAdapter(activity, groupDetailResponse.getMemberList(), canManage, getGroupId());
      binding.memberList.setAdapter(membersAdapter);

    } else {
      binding.memberList.setVisibility(View.GONE);
      binding.nestedScrollView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.annoucementmore_menu, menu);
    // The inflated menu is shared with announcements, and its hide item is never shown here.
    menu.findItem(R.id.hideannouncement).setVisible(false);

    MenuItem editItem = menu.findItem(R.id.editannoucement);
    MenuItem deleteItem = menu.findItem(R.id.deleteannoucement);
    if (canManage) {
      editItem.setVisible(true);
      deleteItem.setVisible(true);
    } else {
      editItem.setVisible(false);
      deleteItem.setVisible(false);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.editannoucement: {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDIT", true);
        bundle.putInt("GROUP_ID", getGroupId());
        // Editing reopens CreateNewGroupActivity with IS_EDIT and the same GROUP_ID.
        launchActivity(this, CreateNewGroupActivity.class, false, false, bundle);
        break;
      }

      case R.id.deleteannoucement:
        // Deletion waits for confirmation. Code 3 comes back through onDialogConfirmed, which calls
        // deleteGroup.
        CommonHelper.showAlertDialog(activity, activity.getString(R.string.dialog_title_alert),
            String.format(activity.getString(R.string.dialog_msg_delete),
                activity.getString(R.string.group_story)),
            activity.getString(R.string.ok), activity.getString(R.string.Cancel), false, this,
            3);
        break;
    }
    return true;
  }

  private void deleteGroup() {
    groupRepository.deleteGroup(response -> onDeleteGroupResult(response),
        binding.coordinatorLayout, getGroupId());
  }

  /**
   * On status 200 the server message is shown as a toast and MainActivity opens on the group
   * drawer item. Any other status shows a dialog with code 4, which onDialogConfirmed ignores.
   */
  private void onDeleteGroupResult(BaseResponse baseResponse) {
    if (baseResponse != null) {
      try {
        if (baseResponse.getStatus() == 200) {
          CommonHelper.showToast(activity,
              CommonHelper.getStringByName(activity, baseResponse.getMessage()), 0);

          Bundle bundle = new Bundle();
          bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Group);
          launchActivity(activity, MainActivity.class, true, true, bundle);
        } else {
          CommonHelper.showAlertDialog(activity, activity.getString(R.string.dialog_title_alert),
              CommonHelper.getStringByName(activity, baseResponse.getMessage()),
              activity.getString(R.string.ok), null, false, this, 4
          );
        }
      } catch (Exception ex) {
        Crashlytics.logException(ex);
      }
    }
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);

      binding.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void loadGroupLogo(String logoUrl) {
    Drawable placeholder =
        ResourcesCompat.getDrawable(getResources(), R.drawable.group_default_vector, null);
    CommonHelper.loadImage(activity, logoUrl, placeholder, binding.groupIcon);
  }

  private void setupScrollListener() {
    binding.memberList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Because && binds tighter than ||, this reads as dy > 0 || (dy < 0 && shown). A downward
        // scroll of dy = 12 always hides the button, while an upward scroll of dy = -12 hides it
        // only if it is showing.
        if (dy > 0 || dy < 0 && binding.addMemberFab.isShown()) {
          binding.addMemberFab.hide(true);
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When scrolling stops, the button is shown again only for the creator, so other users
        // never see it appear.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&  canManage) {
          binding.addMemberFab.show(true);
        }
        super.onScrollStateChanged(recyclerView, newState);
      }
    });
  }

  public int getGroupId() {
    return groupId;
  }

  public void setGroupId(int groupId) {
    this.groupId = groupId;
  }

  @Override
  public void onClick(View view) {

    if (view.getId() == R.id.addMemberfab) {

      CreateGroupRequest groupRequest = new CreateGroupRequest();
      groupRequest.setUserRoleDetailId(
          ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
      groupRequest.setGroupDetail(groupDetailResponse.getGroupDetail());

      // Each current member's id goes into the selected list, so the request carries the existing
      // members to the selection screen.
      List<UserRoleDetailId> selectedUserList = new ArrayList<>();
      if (groupDetailResponse.getMemberList() != null && !groupDetailResponse.getMemberList()
          .isEmpty()) {
        for (Member member : groupDetailResponse.getMemberList()) {
          UserRoleDetailId userRoleDetailId = new UserRoleDetailId();
          userRoleDetailId.setUserRoleDetailId(member.getId());
          selectedUserList.add(userRoleDetailId);
        }
      }
      groupRequest.setSelectedMembersList(selectedUserList);

      // The request is stored on the presenter and read back from it to be passed as a
      // serializable extra.
      groupRepository.setRequest(groupRequest);

      Bundle bundle = new Bundle();
      bundle.putBoolean("IS_UPDATE_GROUP", true);
      bundle.putSerializable("CREATE_GROUP_DATA", groupRepository.getRequest());
      launchActivity(this, SelectMemberActivity.class, false, false, bundle);
    }
  }

  @Override
  public void onDialogConfirmed(int position) {
    // Only the delete confirmation uses code 3. The status-error dialogs use 4 and do nothing
    // here.
    if (position == 3) {
      deleteGroup();
    }
  }

  @Override
  public void onDialogDeclined(int position) {
  }


  public GroupPresenter getGroupRepository() {
    return groupRepository;
  }

  public GroupDetailBinding3 getBinding() {
    return binding;
  }

}
