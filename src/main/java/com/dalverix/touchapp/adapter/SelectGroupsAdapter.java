/*
 * Lets the user pick groups from a searchable list while keeping a "selected of total" label in
 * step with each pick. The full list and the shown list hold the same GroupDetail objects, and
 * selection lives on those objects through setSelected and setSelectedImage, so picks survive
 * filtering. Taps on the logo or checkbox toggle a group and adjust the running count, and a tap
 * on the name shows a tooltip placed above or below. filter rebuilds the shown list from the full
 * one, tells SelectGroupsActivity whether to show the list, then recounts selections across every
 * group. The context must be a SelectGroupsActivity, since filter casts it.
 */
package com.dalverix.touchapp.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.GroupItemBindingBase;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.SelectGroupsActivity;
import com.dalverix.touchapp.view.custom.ViewTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<GroupDetail> displayedGroups = new ArrayList<>();
    /**
     * This adapter fills it only in the constructor; filter searches it and recounts selections
     * from it.
     */
    private List<GroupDetail> allGroups = new ArrayList<>();
    /**
     * Running number of picked groups, raised and lowered by toggleSelection and recomputed from
     * allGroups in filter.
     */
    private int selectedCount;
    private TextView countLabel;
    /**
     * Taken from the list size at construction; it is the second number in the label and does not
     * change with filtering.
     */
    private int totalCount;
    private boolean filtering = false;
    private int mode = 0;

    public SelectGroupsAdapter(Activity context, List<GroupDetail> groups, TextView textView) {
        this.context = context;
        // Both lists are new ArrayLists, so the caller's list can change later without affecting
        // the adapter, while the GroupDetail objects themselves are shared.
        this.displayedGroups.addAll(groups);
        this.allGroups.addAll(groups);
        this.totalCount = displayedGroups.size();
        this.countLabel = textView;
        textView.setVisibility(View.VISIBLE);
        countLabel.setText(
                String.format(context.getString(R.string.lbl_selected_groups), 0, totalCount));
        // Stable ids pair with getItemId below, which derives each id from the group id.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_annoucement_select_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GroupDetail groupDetail = displayedGroups.get(position);
        // Stores the row index on the model; after filtering this is the index within the filtered
        // list.
        groupDetail.setPosition(position);
        final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        groupViewHolder.bind(groupDetail);
        if(groupDetail.isDefaultGroup()) {
            groupViewHolder.binding.divider.setBackground(
                    ContextCompat.getDrawable(groupViewHolder.binding.divider.getContext(), R.drawable.circle_background_default_group));
        } else {
            groupViewHolder.binding.divider.setBackground(
                    ContextCompat.getDrawable(groupViewHolder.binding.divider.getContext(), R.drawable.circle_background));
        }
        groupViewHolder.binding.selectedCheckBox.setChecked(groupDetail.isSelected());
        groupViewHolder.binding.selectedCheckBox.setButtonDrawable(R.drawable.check_custom);
        // Tagging the views with the model lets the click handlers take the group from the clicked
        // view rather than from a position that may have moved.
        groupViewHolder.binding.selectedCheckBox.setTag(groupDetail);
        groupViewHolder.binding.nameText.setTag(groupDetail);
        groupViewHolder.binding.logoImage.setTag(groupDetail);
        groupViewHolder.binding.logoImage.setOnClickListener(view -> onRowClicked(groupViewHolder, view));
        groupViewHolder.binding.selectedCheckBox.setOnClickListener(view -> onCheckClicked(groupViewHolder, view));
        // The bind-time position is captured for the tooltip, which uses it to choose placement.
        groupViewHolder.binding.nameText.setOnClickListener(view -> showTooltip(position, view));
    }

    private void onRowClicked(GroupViewHolder genericHolder, View view) {
        if (view.getTag() != null) {
            GroupDetail detail = (GroupDetail) view.getTag();
            toggleSelection(genericHolder, detail);
        }
    }

    private void onCheckClicked(GroupViewHolder genericHolder, View view) {
        if (view.getTag() != null) {
            GroupDetail detail = (GroupDetail) view.getTag();
            toggleSelection(genericHolder, detail);
        }
    }

    private void showTooltip(int position, View view) {
        if (view.getTag() != null) {
            if (displayedGroups != null && !displayedGroups.isEmpty() && displayedGroups.size() > 0) {
                GroupDetail detail = (GroupDetail) view.getTag();
                // With n shown groups, the tooltip goes below unless n / 4 exceeds 5 (n of 24 or
                // more) and the row is among the last four. For example, n = 30 gives initial 7
                // and up 26, so rows 26 to 29 get the tooltip on top and row 25 gets it below.
                int initial = displayedGroups.size() / 4;
                int up = displayedGroups.size() - 4;
                if (initial <= 5) {
                    CommonHelper.showTooltip(view, detail.getDisplayName(), ViewTooltip.Position.BOTTOM);
                } else {
                    if (position >= up) {
                        CommonHelper.showTooltip(view, detail.getDisplayName(), ViewTooltip.Position.TOP);
                    } else {
                        CommonHelper.showTooltip(view, detail.getDisplayName(), ViewTooltip.Position.BOTTOM);
                    }
                }
            }
        }
    }

    private void toggleSelection(GroupViewHolder genericHolder, GroupDetail detail) {
        // The image flag decides the direction of the toggle, and both flags are then set to the
        // same value so they stay matched.
        if (detail.isSelectedImage()) {
            selectedCount = selectedCount - 1;
            String selectedLabel = String.format(context.getString(R.string.lbl_selected_groups), selectedCount, totalCount);
            countLabel.setText(selectedLabel);
            detail.setSelected(false);
            detail.setSelectedImage(false);
            genericHolder.binding.selectedCheckBox.setChecked(false);
            genericHolder.binding.selectedCheckBox.setButtonDrawable(R.drawable.check_custom);
        } else {
            selectedCount = selectedCount + 1;
            String selectedLabel = String.format(context.getString(R.string.lbl_selected_groups), selectedCount, totalCount);
            countLabel.setText(selectedLabel);
            detail.setSelected(true);
            detail.setSelectedImage(true);
            genericHolder.binding.selectedCheckBox.setChecked(true);
            genericHolder.binding.selectedCheckBox.setButtonDrawable(R.drawable.check_custom);
        }
    }

    @Override
    public int getItemCount() {
        return displayedGroups.size();
    }

    public void filter(String text) {
        // Lowercased with the default locale, matching how names and tags are compared below.
        text = text.toLowerCase(Locale.getDefault());
        displayedGroups.clear();
        // The count is zeroed here and rebuilt from allGroups at the end, so it also covers groups
        // this filter hides.
        selectedCount = 0;
        setSelectedCount(selectedCount);
        if (text.length() == 0) {
            filtering = false;
            displayedGroups.addAll(allGroups);
            ((SelectGroupsActivity) context).showGroupList(true);
        } else {
            filtering = true;
            for (GroupDetail detail : allGroups) {
                // A failure while matching one group is logged to Crashlytics and clears
                // filtering, and the loop goes on with the next group.
                try {
                    boolean isTagMatched = false;
                    if (detail.getTags() != null && !detail.getTags().isEmpty()) {
                        for (String tag : detail.getTags()) {
                            // Tags are lowercased like the query and names.
                            if (tag.toLowerCase(Locale.getDefault()).contains(text)) {
                                isTagMatched = true;
                                break;
                            }
                        }
                    }
                    // A group matches when its display name, name or any tag contains the query;
                    // String.valueOf turns a null name into text instead of throwing.
                    if (String.valueOf(detail.getDisplayName()).toLowerCase(Locale.getDefault()).contains(text) ||
                            String.valueOf(detail.getName()).toLowerCase(Locale.getDefault()).contains(text) ||
                            isTagMatched) {
                        displayedGroups.add(detail);
                        ((SelectGroupsActivity) context).showGroupList(true);
                    }
                } catch (Exception ex) {
                    filtering = false;
                    Crashlytics.logException(ex);
                }
            }
        }

        // When nothing matches, the list is hidden and filtering is cleared, so getVisibleGroups
        // then returns the full list.
        if (displayedGroups.isEmpty()) {
            filtering = false;
            ((SelectGroupsActivity) context).showGroupList(false);
        }

        // Each selected group adds one and rewrites the label; for example, three picks out of
        // twelve groups leave it reading 3 of 12.
        for (GroupDetail detail : allGroups) {
            if (detail.isSelectedImage()) {
                selectedCount = selectedCount + 1;
                String selectedLabel = String.format(context.getString(R.string.lbl_selected_groups), selectedCount, totalCount);
                countLabel.setText(selectedLabel);
                detail.setSelected(true);
                detail.setSelectedImage(true);
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the filtered list only while filtering is true, and otherwise the full list,
     * including after an empty query or a search with no match.
     */
    public List<GroupDetail> getVisibleGroups() {
        if (filtering) {
            return displayedGroups;
        } else {
            return allGroups;
        }
    }

    public List<GroupDetail> getAllGroups() {
        return allGroups;
    }

    public void setFiltering(boolean b) {
        this.filtering = b;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the hash of the group id's text, so a group keeps its id as filtering
        // moves it between positions.
        return String.valueOf(displayedGroups.get(position).getId()).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        GroupItemBindingBase binding;

        public GroupViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(GroupDetail group) {
            binding.setGroup(group);
        }
    }
}
