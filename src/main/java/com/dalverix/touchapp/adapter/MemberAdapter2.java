/*
 * Lists members with checkboxes for selection, searchable by name and filterable by division.
 * allMembers keeps every member passed to the constructor, while members is the visible subset:
 * filter and filterByDivision rebuild it from allMembers, and sortMembers reorders it. Ticking a
 * row flips Member.check and tells the hosting SelectMemberActivity to select or deselect that
 * member; updateMemberCheck applies changes made elsewhere. The empty state is reported to the
 * SelectMemberFragment, either through setListVisible or by setting its binding views directly.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.MemberBindingBase;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.other.EventMember;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.SelectMemberActivity;
import com.dalverix.touchapp.view.custom.ViewTooltip;
import com.dalverix.touchapp.view.fragment.SelectMemberFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MemberAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The visible list. Both lists hold the same Member objects, so a check state set through one
     * is seen through the other.
     */
    private List<Member> members = new ArrayList<>();
    /**
     * The full list that every filter starts from. It is filled only here in the constructor.
     */
    private List<Member> allMembers = new ArrayList<>();

    private Context context;
    private SelectMemberFragment listener;

    public MemberAdapter2(Context context,
                          List<Member> members,
                          SelectMemberFragment listener) {
        this.context = context;
        this.members.addAll(members);
        this.allMembers.addAll(this.members);
        // Ids are the hash of the member id as a string, computed in getItemId.
        setHasStableIds(true);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_create_addmember, parent, false);
        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Member item = members.get(position);
        // Records the position at which this member was last bound.
        item.setPosition(position);
        final MemberHolder memberHolder = (MemberHolder) holder;
        memberHolder.bind(members.get(position));

        memberHolder.binding.checkBox.setChecked(item.isCheck());
        memberHolder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);

        // Each clickable view carries the Member itself as its tag, so the handlers read the
        // member and not a position that may be stale.
        memberHolder.binding.rootLayout.setTag(item);
        memberHolder.binding.checkBox.setTag(item);
        memberHolder.binding.displayNameText.setTag(item);

        memberHolder.binding.rootLayout.setOnClickListener(view -> onMemberClicked(memberHolder, view));
        memberHolder.binding.checkBox.setOnClickListener(view -> onCheckClicked(memberHolder, view));

        // The position is captured at bind time and used only to place the tooltip above or below
        // the view.
        memberHolder.binding.displayNameText.setOnClickListener(view -> showTooltip(position,view));
    }

    private void onMemberClicked(MemberHolder holder,
                                 View view) {
        if (view.getTag() != null) {
            Member member = (Member) view.getTag();
            toggleMember(holder, member);
        }

    }

    private void onCheckClicked(MemberHolder holder,
                                View view) {
        if (view.getTag() != null) {
            // Reads the member from the tag; a view without a tag is ignored.
            Member member = (Member) view.getTag();
            // The box has already flipped itself, and member.check with it through the two-way
            // binding; undo that so toggleMember flips the state once.
            member.setCheck(!member.isCheck());
            toggleMember(holder, member);
        }
    }

    private void showTooltip(int position,
                             View view) {

        // The name shown is the display name, or first and last name through R.string.space when
        // no display name is set.
        if (view.getTag() != null && members != null && members.size() > 0) {
            Member member = (Member) view.getTag();
            String  memberName = "";

            if (StringUtils.isBlank(member.getDisplayName())) {
                memberName = context.getString(R.string.space, member.getFirstName(), member.getLastName());
            } else {
                memberName = member.getDisplayName();
            }
            // Worked example: 40 members give firstLimit 10 and keepTop 36, so positions 36 to 39
            // show the tooltip above and all others below. With 19 members, firstLimit is 4, so
            // every tooltip opens below.
            int firstLimit = members.size() / 4;
            int keepTop = members.size() - 4;

            if (firstLimit < 5) {
                CommonHelper.showTooltip(view, memberName, ViewTooltip.Position.BOTTOM);

            } else {
                if (position >= keepTop) {
                    CommonHelper.showTooltip(view, memberName, ViewTooltip.Position.TOP);
                } else {
                    CommonHelper.showTooltip(view, memberName, ViewTooltip.Position.BOTTOM);
                }
            }
        }
    }


    /**
     * Inverts the member's current check state, updates the box to match, and then calls
     * selectMember or deselectMember on the activity. The context must be a SelectMemberActivity,
     * or the casts throw ClassCastException.
     */
    private void toggleMember(MemberHolder holder,
                              Member member) {
        boolean isSelected = member.isCheck();

        ((SelectMemberActivity) context).getSelectedMembers().size();

        if (isSelected) {
            member.setCheck(false);
            holder.binding.checkBox.setChecked(false);
            // The button drawable is set again in both branches, the same way onBindViewHolder
            // does.
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
            ((SelectMemberActivity) context).deselectMember(member);
        } else {
            member.setCheck(true);
            holder.binding.checkBox.setChecked(true);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
            ((SelectMemberActivity) context).selectMember(member);
        }
    }


    @Override
    public int getItemCount() {
        return  members.size();
    }

    public final class MemberHolder extends RecyclerView.ViewHolder {
        MemberBindingBase binding;
        public void bind(Member member) {
            binding.setMember(member);
        }

        public MemberHolder(View itemView) {
            super(itemView);
            binding = (MemberBindingBase) DataBindingUtil.bind(itemView);
        }
    }


    /**
     * Static helper for a round member photo: the default user drawable is the placeholder during
     * the load and the image itself when the URL is blank.
     */
    public static void loadMemberImage(ImageView imageView, String url) {
        Drawable drawable = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.user_default_vector, null);
        if (!StringUtils.isBlank(url)) {
            CommonHelper.loadRoundedImage(imageView.getContext(), url, drawable, imageView);

        } else {
            imageView.setImageDrawable(drawable);
        }

    }

    /**
     * Returns the live visible list, not a copy.
     */
    public List<Member> getMembers() {
        return members;
    }

    // Filters members by division and then by name
    public void filter(String charText,
                       Division divisionData) {
        // charText must be non-null. It is lowercased with the default locale, the same way the
        // names are lowercased below.
        charText = charText.toLowerCase(Locale.getDefault());
        members.clear();

        List<Member> divisionMembers = new ArrayList<>();
        if (divisionData != null) {
            // A division id of 0 means all divisions; a null division also keeps everyone.
            if (divisionData.getDivisionId() == 0) {
                divisionMembers.addAll(allMembers);
            } else {
                for (Member item : allMembers) {
                    try {
                        // A member whose division lookup throws is logged and left out.
                        if (item.getDivisionId() == divisionData.getDivisionId()) {
                            divisionMembers.add(item);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } else {

            divisionMembers.addAll(allMembers);

        }
        setMembers(divisionMembers);

        // An empty query keeps every member of the chosen division.
        if (charText.length() == 0) {
            members.addAll(divisionMembers);
        } else {
            for (Member item : divisionMembers) {
                try {
                    // Display name is preferred; matching is a case-insensitive substring test, so
                    // "nn" matches "Ann".
                    if (!StringUtils.isBlank(item.getDisplayName())) {

                        if (String.valueOf(item.getDisplayName()).toLowerCase(Locale.getDefault()).contains(charText)) {
                            members.add(item);
                        }
                    } else {
                        // Without a display name, first and last names are joined with a space,
                        // as they are displayed. "ann lee" matches.
                        String fullName = String.valueOf(item.getFirstName() + " " + item.getLastName()).toLowerCase(Locale.getDefault());

                        if (fullName.contains(charText)) {
                            members.add(item);
                        }
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
        // Tells the fragment whether there is anything to show after filtering.
        if (members.isEmpty()) {
            listener.setListVisible(false);
        } else {
            listener.setListVisible(true);
        }

        notifyDataSetChanged();
    }

    /**
     * Matches all members, including those currently filtered out.
     */
    public void updateMemberCheck(EventMember eventMember) {
        // Searches allMembers, so a member hidden by the current filter still gets its check
        // state, and keeps it when it appears again.
        for (Member member : allMembers) {
            if (member.getId() == eventMember.getMemberId()) {
                if (eventMember.isCheckAddRemove()) {
                    member.setCheck(true);
                } else {
                    member.setCheck(false);
                }

                // Redraws once for each member whose id matches.
                notifyDataSetChanged();
            }
        }
    }

    // Shows only the members of the given division; 0 shows all
    public void filterByDivision(int division_id) {

        // Filters by division only and ignores any name query; the empty state is then set on the
        // fragment's views directly instead of through setListVisible.
        members.clear();

        if (division_id == 0) {
            members.addAll(allMembers);
        } else {
            for (Member item : allMembers) {
                try {

                    if (item.getDivisionId() == division_id) {
                        members.add(item);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
        notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public long getItemId(int position) {

        // Worked example: id 42 gives "42".hashCode() as the stable id, so the id follows the
        // member when the list is sorted or filtered.
        return ("" + members.get(position).getId()).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    // Switches the fragment between its empty state and the member list
    private void updateEmptyState() {

        // Called after notifyDataSetChanged, so it reads the visible list as already rebuilt.
        if (members.isEmpty()) {
            // getBinding() is called once per view; its fields must be non-null.
            listener.getBinding().imgNoStudent.setVisibility(View.VISIBLE);
            listener.getBinding().tvNoGroupFound.setVisibility(View.VISIBLE);
            listener.getBinding().recyclerView.setVisibility(View.GONE);
        } else {
            listener.getBinding().imgNoStudent.setVisibility(View.GONE);
            listener.getBinding().tvNoGroupFound.setVisibility(View.GONE);
            listener.getBinding().recyclerView.setVisibility(View.VISIBLE);
        }
    }


    public void sortMembers() {
        try {
            // Sorts only the visible list. allMembers keeps the constructor order, so the next
            // filter rebuilds members in that order. A failure during the sort is logged, not
            // thrown.
            Collections.sort(members, (first, second) -> compareMembers(first, second));
            notifyDataSetChanged();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private static int compareMembers(Member first,
                                      Member second) {
        // Sorting joins first and last names with a space, as the name search in filter does.
        String firstName = StringUtils.isBlank(first.getDisplayName()) ? first.getFirstName() + " " + first.getLastName() : first.getDisplayName();
        String secondName = StringUtils.isBlank(second.getDisplayName()) ? second.getFirstName() + " " + second.getLastName() : second.getDisplayName();
        // Case-insensitive, so "ann lee" and "Ann Lee" compare equal; "Ann" sorts before "bob".
        return firstName.compareToIgnoreCase(secondName);
    }

    public void setMembers(List<Member> members) {

        // Replaces the contents only when the visible list is already non-empty and the new list
        // is non-null; otherwise nothing changes and nothing is redrawn.
        if (this.members != null && !this.members.isEmpty() && members != null) {
            this.members.clear();
            this.members.addAll(members);

            notifyDataSetChanged();
        }
    }
}
