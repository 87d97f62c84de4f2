/*
 * Lists the members of one group with data binding and runs the actions offered on each member.
 * Tapping an avatar stores the member in selectedMember and opens a popup. Its remove and block
 * items go through a confirmation dialog that has this adapter as its TabSelectionListener, so
 * onDialogConfirmed receives the action code and calls the group repository of the hosting
 * GroupDetailsActivity. The skill and award items launch their screens with a bundle of ids. The
 * detail item and a tap on the row open a profile only when the current user's role allows it, and
 * tapping the name shows a tooltip.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.MemberItemBinding;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AwardActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.GroupDetailsActivity;
import com.dalverix.touchapp.view.activity.MyProfileActivity;
import com.dalverix.touchapp.view.activity.SkillActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.ViewTooltip;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    private Context context;
    /**
     * The initial list is replaced by the constructor argument and held by reference, so a
     * successful removal also changes the caller's list.
     */
    private List<Member> members = new ArrayList<>();
    /**
     * Copied onto every member in bind through setChkCreatedByUserId, for layout expressions to
     * read.
     */
    private boolean editable;
    /**
     * Group id forwarded to the skill and award screens as GROUP_ID.
     */
    private int groupId;
    /**
     * Set when an avatar popup opens and read later by onDialogConfirmed. It always refers to the
     * member of the last popup shown.
     */
    private Member selectedMember = null;

    public MemberAdapter(Context context, List<Member> members, boolean editable, int groupId) {
        this.context = context;
        this.members = members;
        this.editable = editable;
        this.groupId = groupId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_groupdetail_items, parent, false);
        return new MemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        Member pdfFileDetail = members.get(position);
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;

        // bind runs first, so the member and actions are in the layout before the visibility and
        // click wiring below.
        memberViewHolder.bind(pdfFileDetail);

        // Hidden when blank and shown again otherwise, because the holder may have been hidden for
        // an earlier member.
        if (StringUtils.isBlank(pdfFileDetail.getRollNo())) {
            memberViewHolder.binding.rollNoText.setVisibility(View.GONE);
        } else {
            memberViewHolder.binding.rollNoText.setVisibility(View.VISIBLE);
        }

        // The avatar carries the Member as its tag. The container and the name carry the adapter
        // position, which is read back on click to index members. A removal calls
        // notifyDataSetChanged, which rebinds and keeps these positions in line with the list.
        memberViewHolder.binding.avatar.setTag(pdfFileDetail);
        memberViewHolder.binding.avatar.setOnClickListener(view -> showPopupMenu(memberViewHolder, pdfFileDetail, view));


        memberViewHolder.binding.container.setTag(position);
        memberViewHolder.binding.container.setOnClickListener(view -> onProfileClick(view));

        memberViewHolder.binding.nameText.setTag(position);
        memberViewHolder.binding.nameText.setOnClickListener(view -> showTooltip(view));

    }

    private void showPopupMenu(MemberViewHolder holder, Member member, View view) {
        // A view with no tag opens nothing. The award and skill items stay hidden unless the
        // IS_SHOW_AWARD and IS_SHOW_SKILL app flags are true; an unset flag counts as false.
        if (view.getTag() != null) {
            setSelectedMember((Member) view.getTag());
            android.support.v7.widget.PopupMenu popupMenu = new android.support.v7.widget.PopupMenu(context,
                    holder.binding.avatar, Gravity.RIGHT);
            popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
            Menu menu = popupMenu.getMenu();

            if (!ClassConnectApp.getBoolean("IS_SHOW_AWARD", false)) {
                menu.findItem(R.id.assignaward).setVisible(false);
            }

            if (!ClassConnectApp.getBoolean("IS_SHOW_SKILL", false)) {
                menu.findItem(R.id.assignskill).setVisible(false);
            }
            // Skill and award use the member captured at bind, while detail reads selectedMember.
            // For the popup just shown, both are the same object taken from the avatar tag.
            popupMenu.setOnMenuItemClickListener(menuItem -> handleMenuItem(member, menuItem));
            popupMenu.show();
        }
    }

    /**
     * Always returns true, marking the click as handled for any item. Remove and block act only
     * when the host is a GroupDetailsActivity. The 7 for block is the action code that
     * onDialogConfirmed matches.
     */
    private boolean handleMenuItem(Member member, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.remove) {
            if (context instanceof GroupDetailsActivity) {
                // Refuses to remove the last member. The 3 passed here comes back in
                // onDialogConfirmed.
                if (members.size() > 1) {
                    CommonHelper.showConfirmationDialog(context, context.getString(R.string.dialog_title_alert), String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.group_member)), context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 3);
                } else {
                    CommonHelper.showToast(context, context.getString(R.string.toast_cant_delete_allmember),
                            Toast.LENGTH_SHORT);
                }
            }
        } else if (menuItem.getItemId() == R.id.block) {
            if (context instanceof GroupDetailsActivity) {
                CommonHelper.showConfirmationDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.dialog_msg_block), context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 7);
            }
        } else if (menuItem.getItemId() == R.id.assignskill) {
            // Both assign screens get the same bundle: the logged-in user's role-detail id, the
            // member's id under USER_ROLE_DETAIL_ID, and the member's first name under
            // ORG_DISPLAY_NAME.
            Bundle bundle = new Bundle();
            bundle.putBoolean("Is_ASSIGN", true);
            bundle.putInt("GROUP_ID", groupId);
            bundle.putInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
            bundle.putInt("USER_ROLE_DETAIL_ID", member.getId());
            bundle.putString("ORG_DISPLAY_NAME", member.getFirstName());

            if (context instanceof BaseActivity) {
                ((BaseActivity) context).launchActivity(context, SkillActivity.class, false, false, bundle);
            }
        } else if (menuItem.getItemId() == R.id.assignaward) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Is_ASSIGN", true);
            bundle.putInt("GROUP_ID", groupId);
            bundle.putInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
            bundle.putInt("USER_ROLE_DETAIL_ID", member.getId());
            bundle.putString("ORG_DISPLAY_NAME", member.getFirstName());
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).launchActivity(context, AwardActivity.class, false, false, bundle);
            }
        } else if (menuItem.getItemId() == R.id.detail) {
            // Profile access rule, shared with onProfileClick. A teacher may open any non-teacher
            // member, and among teacher entries only their own. A parent may open only the member
            // whose id equals their child's role-detail id, and a student only themselves. Other
            // role names open nothing.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
                if (getSelectedMember().isTeacherRole()) {
                    if (getSelectedMember().getId() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                        openProfile(getSelectedMember().getId(), getSelectedMember().isTeacherRole());
                    }
                } else {
                    openProfile(getSelectedMember().getId(), getSelectedMember().isTeacherRole());
                }
            } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
                if (getSelectedMember().getId() == ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId()) {
                    openProfile(getSelectedMember().getId(), getSelectedMember().isTeacherRole());
                }
            } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
                if (getSelectedMember().getId() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                    openProfile(getSelectedMember().getId(), getSelectedMember().isTeacherRole());
                }
            }
        }
        return true;
    }

    /**
     * Applies the same access rule as the detail menu item, but finds the member through the
     * position tag.
     */
    private void onProfileClick(View view) {
        int position = (int) view.getTag();
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            if (members.get(position).isTeacherRole()) {
                if (members.get(position).getId() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                    openProfile(members.get(position).getId(), members.get(position).isTeacherRole());
                }
            } else {
                openProfile(members.get(position).getId(), members.get(position).isTeacherRole());
            }
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            if (members.get(position).getId() == ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId()) {
                openProfile(members.get(position).getId(), members.get(position).isTeacherRole());
            }
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            if (members.get(position).getId() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                openProfile(members.get(position).getId(), members.get(position).isTeacherRole());
            }
        }
    }

    private void showTooltip(View view) {
        int position = (int) view.getTag();
        if (members != null && members.size() > 0) {
            // For example, with 12 members 12/4 is 3, below 5, so every tooltip shows below. With
            // 20 members 20/4 is 5 and limit is 16, so positions 16 to 19 show above and the rest
            // below.
            int numberOfItemsInTopOrBottom = members.size() / 4;
            int limit = members.size() - 4;
            String displayName;

            // A blank display name falls back to the lbl_display_name format filled with the first
            // and last name.
            if (StringUtils.isBlank(members.get(position).getDisplayName())) {
                displayName = context.getString(R.string.lbl_display_name, members.get(position).getFirstName(), members.get(position).getLastName());
            } else {
                displayName = members.get(position).getDisplayName();
            }

            // In longer lists the last items show the tooltip above the name
            if (numberOfItemsInTopOrBottom < 5) {
                CommonHelper.showTooltip(view, displayName, ViewTooltip.Position.BOTTOM);
            } else {
                if (position >= limit) {
                    CommonHelper.showTooltip(view, displayName, ViewTooltip.Position.TOP);
                } else  {
                    CommonHelper.showTooltip(view, displayName, ViewTooltip.Position.BOTTOM);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onDialogConfirmed(int action) {
        if (action == 3) {
            if(getSelectedMember() != null){
                deleteMember(getSelectedMember());
            }
        } else if (action == 7) {
            if (getSelectedMember() != null) {
                blockMember(getSelectedMember());
            }
        }
    }



    /**
     * Declining needs no work. The selected member stays until the next popup replaces it.
     */
    @Override
    public void onDialogDeclined(int action) {

    }

    public class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MemberItemBinding binding;

        public MemberViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Writes the editable flag into the member object itself before binding, and gives the
         * layout this adapter as memberActions.
         */
        public void bind(Member member) {
            member.setChkCreatedByUserId(editable);
            binding.setMember(member);
            binding.setMemberActions(MemberAdapter.this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The cast relies on the host being a GroupDetailsActivity, which is the only case in which
     * the block dialog is opened. The result arrives in showBlockResult.
     */
    private void blockMember(Member member) {
        ((GroupDetailsActivity) context).getGroupRepository().blockMember(response -> showBlockResult(response), ((GroupDetailsActivity) context).getBinding().coordinatorLayout, member.getId());
    }

    /**
     * A null response shows nothing. On status 200 the message is resolved as a string resource
     * name through getStringByName; any other status shows the raw message. An exception on either
     * path is logged.
     */
    private void showBlockResult(BaseResponse response) {
        if (response != null) {

            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void deleteMember(Member member) {
        ((GroupDetailsActivity) context).getGroupRepository().removeMember(response -> onMemberRemoved(member, response), ((GroupDetailsActivity) context).getBinding().coordinatorLayout, member.getId());
    }

    /**
     * Only a 200 response removes the member locally. The list is changed, the rows rebound, and
     * the host's groupName text set to the new count. The contains check skips a member already
     * gone from the list.
     */
    private void onMemberRemoved(Member member, BaseResponse response) {
        if (response != null) {

            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    if (members.contains(member)) {
                        members.remove(member);
                        notifyDataSetChanged();
                        ((GroupDetailsActivity) context).getBinding().groupName.setText(String.format(context.getString(R.string.member), members.size()));
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public Member getSelectedMember() {
        return selectedMember;
    }

    public void setSelectedMember(Member selectedMember) {
        this.selectedMember = selectedMember;
    }

    /**
     * FROM_MODULE is 0 when the profile is the current user's own and 1 for anyone else. The
     * current user's id is always sent as TEACHER_USER_ROLE_DETAIL_ID, whatever their role.
     */
    private void openProfile(int userRoleDetailId, boolean isTeacher) {
        int fromModule;
        if (userRoleDetailId == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
            fromModule = 0;
        } else {
            fromModule = 1;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("TEACHER_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        bundle.putInt("USER_ROLE_DETAIL_ID", userRoleDetailId);
        bundle.putInt("FROM_MODULE", fromModule);
        bundle.putBoolean("IS_TEACHER", isTeacher);

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).launchActivity(context, MyProfileActivity.class, false, false, bundle);
        }
    }
}
