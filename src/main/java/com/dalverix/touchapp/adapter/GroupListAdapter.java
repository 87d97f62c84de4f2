/*
 * Shows the user's groups, narrows them by a search text and opens a group screen chosen by the
 * current user's role. filter rebuilds the shown list from a copy taken at construction and tells
 * the two visibility listeners whether anything is left to show. The row binding gets this adapter
 * as its handler, through which openGroup and showTooltip can be reached. Each bind also stores
 * the row's position as a tag on the name view, and showTooltip reads that tag to place the
 * tooltip.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.GroupItemBinding3;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.GroupDetailForStudentActivity;
import com.dalverix.touchapp.view.activity.GroupDetailsActivity;
import com.dalverix.touchapp.view.custom.ViewTooltip;
import com.dalverix.touchapp.view.listener.ContentVisibilityListener;
import com.dalverix.touchapp.view.listener.ListVisibilityListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ListVisibilityListener listListener;
    private ContentVisibilityListener searchListener;
    /**
     * Holds only the holder bound most recently; each bind overwrites it.
     */
    private GroupViewHolder currentHolder;
    private List<GroupDetail> groups;
    /**
     * Snapshot of the groups taken at construction; filter always rebuilds from this copy, never
     * from the shown list.
     */
    private List<GroupDetail> allGroups = new ArrayList<>();
    private View currentView;


    public GroupListAdapter(Context context, List<GroupDetail> groups, ContentVisibilityListener searchListener, ListVisibilityListener listListener) {
        this.groups = new ArrayList<>();
        // The shown list is the caller's own list object, so filter clears and refills that same
        // list.
        this.groups = groups;
        this.allGroups.addAll(groups);
        this.listListener = listListener;
        this.searchListener = searchListener;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mygroups_items, parent, false);
        return new GroupViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupDetail detail = groups.get(position);
        currentHolder = (GroupViewHolder) holder;
        currentHolder.bind(detail);
        currentHolder.binding.mNameText.setTag(position);
        // Default groups get a different circle background. Both branches set one, so a recycled
        // row never keeps the previous group's background.
        if (detail.isDefaultGroup()) {
            currentHolder.binding.mOverlayView.setBackground(ContextCompat.getDrawable(currentHolder.binding.mOverlayView.getContext(), R.drawable.circle_background_default_group));
        } else {
            currentHolder.binding.mOverlayView.setBackground(ContextCompat.getDrawable(currentHolder.binding.mOverlayView.getContext(), R.drawable.circle_background));
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void filter(String text) {
        // The query, the names and the tags are lowercased with the default locale, so the tag
        // "Math" is found by the query "math".
        text = text.toLowerCase(Locale.getDefault());
        groups.clear();
        // An empty query restores every group and shows both the content and the list.
        if (text.length() == 0) {
            groups.addAll(allGroups);
            if (searchListener != null) searchListener.setContentVisible(true);
            if (listListener != null) listListener.setListVisible(true);
        } else {
            for (GroupDetail groupDetail : allGroups) {
                try {
                    boolean hasTagMatched = false;
                    // A null or empty tag list counts as no tag match.
                    if (groupDetail.getTags() != null && !groupDetail.getTags().isEmpty()) {
                        for (String tag : groupDetail.getTags()) {
                            if (tag.toLowerCase(Locale.getDefault()).contains(text)) {
                                hasTagMatched = true;
                                break;
                            }
                        }
                    }
                    if (String.valueOf(groupDetail.getDisplayName()).toLowerCase(Locale.getDefault()).contains(text)
                            || String.valueOf(groupDetail.getName()).toLowerCase(Locale.getDefault()).contains(text) || hasTagMatched) {
                        // The visibility listeners are told true once for each match.
                        groups.add(groupDetail);
                        if (searchListener != null) searchListener.setContentVisible(true);
                        if (listListener != null) listListener.setListVisible(true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        // When nothing is shown, both listeners are switched off; this also happens for an empty
        // query if allGroups is empty.
        if (groups.isEmpty()) {
            if (searchListener != null) searchListener.setContentVisible(false);
            if (listListener != null) listListener.setListVisible(false);
        }
        notifyDataSetChanged();
    }

    public static void loadGroupImage(ImageView view, String imageUrl) {

        // A blank URL leaves the image view as it is.
        if (!StringUtils.isBlank(imageUrl)) {
            Resources res = view.getContext().getResources();
            Drawable placeholderAvatar = ResourcesCompat.getDrawable(res, R.drawable.group_default_vector, null);
            CommonHelper.loadRoundedImage(view.getContext(), imageUrl, placeholderAvatar, view);
        }
    }

    public void openGroup(GroupDetail group) {
        if (group != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("GROUP_ID", group.getId());
            // The role name is compared ignoring case; any role other than TEACHER_ROLE opens the
            // student screen.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
                ((BaseActivity) context).startScreen(context, GroupDetailsActivity.class, false, false, bundle);
            } else {
                ((BaseActivity) context).startScreen(context, GroupDetailForStudentActivity.class, false, false, bundle);
            }
        }
    }

    public void showTooltip(View view, GroupDetail group) {
        // Get the clicked view's position
        if (view.getTag() != null && groups != null && groups.size() > 0) {
            int position = (int) view.getTag();
            // Because of integer division, the tooltip is always below for up to 23 groups (23 / 4
            // = 5). With 24 groups, 24 / 4 = 6, so positions 20 to 23, the last four, get it above
            // and the rest get it below.
            if (groups.size() / 4 <= 5) {
                CommonHelper.showTooltip(view, group.getDisplayName(), ViewTooltip.Position.BOTTOM);
            } else {
                if (position >= groups.size() - 4) {
                    CommonHelper.showTooltip(view, group.getDisplayName(), ViewTooltip.Position.TOP);
                } else {
                    CommonHelper.showTooltip(view, group.getDisplayName(), ViewTooltip.Position.BOTTOM);
                }
            }
        } else {
            CommonHelper.showTooltip(view, group.getDisplayName(), ViewTooltip.Position.BOTTOM);
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        GroupItemBinding3 binding;

        public void bind(GroupDetail detail) {
            // Group and handler are both set on each bind, so a recycled row points at its new
            // group with the same adapter.
            binding.setGroup(detail);
            binding.setHandler(GroupListAdapter.this);
        }

        public GroupViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
