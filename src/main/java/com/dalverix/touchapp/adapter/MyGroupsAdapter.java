/*
 * Shows the user's groups in a dialog list with checkboxes, a select-all row and name tooltips.
 * The constructor copies the given GroupDetail references into the adapter's own list. Binding
 * sets each row's position, divider style and checked state, and tags the checkbox, name and logo
 * views with that GroupDetail. A logo or checkbox click toggles one group, or every group when the
 * row's name is the select-all or unselect-all text. The label row then flips between those two
 * texts, and the GroupDetailCallback hears about each changed group. A name click shows a tooltip
 * placed by list size and position, and the static loadGroupIcon picks the logo image.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.GroupDetailCallback;
import com.dalverix.touchapp.databinding.GroupItemBinding2;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.ViewTooltip;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the adapter's own list, so adding or removing items in the caller's list has no
     * effect here. The GroupDetail objects are shared, though, and their flags change in place.
     */
    private List<GroupDetail> groups = new ArrayList<>();
    private Context context;
    private GroupDetailCallback selectionListener;

    public MyGroupsAdapter(Context context, List<GroupDetail> groups, GroupDetailCallback listener) {
        this.context = context;

        this.groups.addAll(groups);
        selectionListener = listener;

        // This must run before the adapter is attached to a RecyclerView, because the base adapter
        // rejects a change to this flag once observers are registered.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dialog_my_groups_items, parent, false);

        return new MyGroupsAdapter.GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GroupDetail groupDetail;

        groupDetail = groups.get(position);
        // The current adapter position is written into the model on each bind, so it follows the
        // row after every rebind.
        groupDetail.setPosition(position);

        final MyGroupsAdapter.GroupViewHolder groupViewHolder = (MyGroupsAdapter.GroupViewHolder) holder;
        groupViewHolder.bind(groupDetail);

        // Default groups get their own divider background. The else branch resets it because a
        // recycled holder may have shown a default group before.
        if(groupDetail.isDefaultGroup()){
            groupViewHolder.binding.divider.setBackground(ContextCompat.getDrawable(groupViewHolder.binding.divider.getContext(), R.drawable.circle_background_default_group));
        }

        else
        groupViewHolder.binding.divider.setBackground(ContextCompat.getDrawable(groupViewHolder.binding.divider.getContext(), R.drawable.circle_background));

        groupViewHolder.binding.checkBox.setChecked(groupDetail.isSelected());
        groupViewHolder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
        groupViewHolder.binding.checkBox.setTag(groupDetail);
        groupViewHolder.binding.nameText.setTag(groupDetail);
        groupViewHolder.binding.logoImage.setTag(groupDetail);

        // The logo and checkbox both toggle selection. The name instead shows a tooltip with the
        // group's display name.
        groupViewHolder.binding.logoImage.setOnClickListener(view -> onRowClick(groupViewHolder, view));
        groupViewHolder.binding.checkBox.setOnClickListener(view -> onCheckClick(groupViewHolder, view));
        groupViewHolder.binding.nameText.setOnClickListener(view -> showTooltip(position, view));
    }

    private void onRowClick(final MyGroupsAdapter.GroupViewHolder holder, View view) {

        if (view.getTag() != null) {
            toggleSelection(holder, (GroupDetail) view.getTag());
        }


    }

    private void onCheckClick(final MyGroupsAdapter.GroupViewHolder holder, View view) {

        if (view.getTag() != null) {
            toggleSelection(holder, (GroupDetail) view.getTag());
        }

    }

    private void showTooltip(final int position, final View view) {

        if (view.getTag() != null) {

            if (groups != null && groups.size() > 0) {

                GroupDetail item = (GroupDetail) view.getTag();

                // Example: 30 groups give 30/4 = 7, above 5, so rows 26 to 29 (index >= 30 - 4)
                // show the tooltip above and all others below. With 23 or fewer groups, size/4 is
                // at most 5 and every tooltip goes below.
                final int oneFourthOfMyGroupSize = groups.size() / 4;
                final int thirtFourthOfMyGroupSize = groups.size() - 4;

                /**
                 * If a quarter of the group count is at most 5 then set tool tip bottom.
                 * Otherwise, if the current position is among the last 4 items then set tool tip top.
                 */
                if (oneFourthOfMyGroupSize <= 5) {

                    CommonHelper.showTooltip(view, item.getDisplayName(), ViewTooltip.Position.BOTTOM);

                } else {

                    if (position >= thirtFourthOfMyGroupSize) {

                        CommonHelper.showTooltip(view, item.getDisplayName(), ViewTooltip.Position.TOP);

                    } else {
                        CommonHelper.showTooltip(view, item.getDisplayName(), ViewTooltip.Position.BOTTOM);
                    }
                }
            }
        }
    }

    private void toggleSelection(final MyGroupsAdapter.GroupViewHolder holder, GroupDetail groupDetail) {

        // The trimmed, lower-cased name is compared with the lower-cased string resources. A match
        // turns the click into a bulk select or unselect and skips the single toggle, the recount
        // and the single callback.
        if (groupDetail.getName().toLowerCase().trim().equals(context.getString(R.string.select_all).toLowerCase())) {

            selectAll(true);
            return;

        } else if (groupDetail.getName().toLowerCase().trim().equals(context.getString(R.string.un_select_all).toLowerCase())) {

            selectAll(false);
            return;
        }

        // Toggle item selection or unselection.
        if (groupDetail.isSelectedImage()) {

            // The toggle reads isSelectedImage, not isSelected, and writes both flags, so the two
            // are equal after any single click.
            groupDetail.setSelected(false);
            groupDetail.setSelectedImage(false);
            holder.binding.checkBox.setChecked(false);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);

        } else {

            groupDetail.setSelected(true);
            groupDetail.setSelectedImage(true);
            holder.binding.checkBox.setChecked(true);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
        }

        // The recount runs after the flags change, so the first row's label matches the new state
        // before the listener is called.
        updateSelectAllState();

        // Only the clicked group is reported after a single toggle.
        selectionListener.onGroupDetailLoaded(groupDetail);
    }

    /**
     * @param selectValue Select all or none.
     */
    private void selectAll(boolean selectValue) {

        // Select all or unselect all.

        for (GroupDetail groupDetail : groups) {

            // The label row swaps its text, select-all becoming unselect-all and the reverse. The
            // new text is stored upper-cased in both name and display name.
            if (groupDetail.getName().toLowerCase().equals(context.getString(R.string.select_all).toLowerCase())) {

                groupDetail.setName(context.getString(R.string.un_select_all).toUpperCase());
                groupDetail.setDisplayName(context.getString(R.string.un_select_all).toUpperCase());

            } else if (groupDetail.getName().toLowerCase().equals(context.getString(R.string.un_select_all).toLowerCase())) {

                groupDetail.setName(context.getString(R.string.select_all).toUpperCase());
                groupDetail.setDisplayName(context.getString(R.string.select_all).toUpperCase());
            }

            /**
             * Handle "All" group
             */
            if(groupDetail.getLogoURL().equals(context.getString(R.string.all)))
            {
                // A group whose logo URL equals the "all" string resource is always cleared,
                // whatever selectValue is. Every other group, the label row included, takes
                // selectValue.
                groupDetail.setSelected(false);
                groupDetail.setSelectedImage(false);
            }

            else{
                groupDetail.setSelected(selectValue);
                groupDetail.setSelectedImage(selectValue);
            }

            // The listener is told about every group, the label row included.
            selectionListener.onGroupDetailLoaded(groupDetail);
        }

        // Everything is rebound because every row's flags, and the label text, may have changed.
        notifyDataSetChanged();
    }

    /**
     * Check all item selected or not
     */
    private void updateSelectAllState() {

        if (groups == null || groups.isEmpty()) {
            return;
        }

        // Check all are selected or not
        boolean allSelected = true;
        // Both label texts are skipped, and the loop stops at the first unselected group. Example:
        // a label row plus groups A and B, both selected, gives allSelected true, so row 0 gets
        // the unselect-all text.
        for (GroupDetail groupDetail : groups) {

            // We will not count select all & unselect all
            if ((!groupDetail.getName().toLowerCase().equals(context.getString(R.string.select_all).toLowerCase())) &&
                    (!groupDetail.getName().toLowerCase().equals(context.getString(R.string.un_select_all).toLowerCase()))) {

                if (!groupDetail.isSelected()) {

                    allSelected = false;
                    break;
                }
            }
        }


        // Assumes the label row sits at index 0. With a single item nothing is renamed or rebound,
        // and the checkbox set in toggleSelection is the only visible change.
        if (groups.size() > 1) {

            if (allSelected) {

                groups.get(0).setName(context.getString(R.string.un_select_all).toUpperCase());
                groups.get(0).setDisplayName(context.getString(R.string.un_select_all).toUpperCase());

            } else {

                groups.get(0).setName(context.getString(R.string.select_all).toUpperCase());
                groups.get(0).setDisplayName(context.getString(R.string.select_all).toUpperCase());
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        return groups.size();
    }

    /**
     * @param ivGroupLogo Image view on which we load the image.
     * @param groupLogo   Image url.
     *                    Shows the "all" icon for the All group, otherwise loads the group logo.
     *                    If the logo is blank then will set default image.
     */
    public static void loadGroupIcon(ImageView ivGroupLogo, String groupLogo) {

        // A logo equal to the "all" string resource, ignoring surrounding spaces, shows the
        // bundled all icon instead of loading an image.
        if (groupLogo.trim().equals(ivGroupLogo.getContext().getString(R.string.all))) {

            ivGroupLogo.setImageDrawable(ResourcesCompat.getDrawable(ivGroupLogo.getContext().getResources(), R.drawable.all_icon, null));

        }

        else

        {
            final Drawable groupDefaultImage = ResourcesCompat.getDrawable(ivGroupLogo.getContext().getResources(), R.drawable.group_default_vector, null);


            if (!StringUtils.isBlank(groupLogo)) {

                // A non-blank value is treated as an image source and loaded rounded, with the
                // default drawable passed along to the loader.
                CommonHelper.loadRoundedImage(ivGroupLogo.getContext(), groupLogo, groupDefaultImage, ivGroupLogo);

            } else {

                ivGroupLogo.setImageDrawable(groupDefaultImage);
            }
        }


    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        GroupItemBinding2 binding;

        public void bind(GroupDetail groupDetail) {

            binding.setGroupDetail(groupDetail);
        }

        public GroupViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

    public List<GroupDetail> getGroups(){

     // Returns the adapter's own list with its current selection flags, not the list given to the
     // constructor.
     return groups;
    }

    @Override
    public long getItemId(int position) {

        // The id is hashed from its decimal string form, for example id 7 gives "7".hashCode() =
        // 55.
        return ("" + groups.get(position).getId()).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

        super.setHasStableIds(hasStableIds);
    }
}
