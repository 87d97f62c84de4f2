/*
 * Lists skills with a text filter and two tap behaviours, chosen on each bind from the activity's
 * assign mode. Outside assign mode, a tap asks the activity's skill API for that skill's detail
 * and, on status 200, shows it in a SkillAwardDetailDialog. In assign mode, a tap opens
 * confirmation dialog 13. Confirming sends an assign request for the remembered skill and, on
 * status 200, shows a message and finishes the SkillActivity. filterSkills rebuilds the shown list
 * from the full copy kept at construction and tells the activity whether anything is left to show.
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
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.SkillItemBinding;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;
import com.dalverix.touchapp.model.entity.skilAndAward.SkillList;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.SkillActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.SkillAwardDetailDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class for skill list
 */
public class SkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    /**
     * Rows currently shown; filterSkills clears and rebuilds this list.
     */
    private List<SkillList> skills = new ArrayList<>();
    /**
     * Full list copied in by the constructor; every filter pass reads from it, and nothing in this
     * class changes it later.
     */
    private List<SkillList> allSkills = new ArrayList<>();
    private Context context;
    /**
     * Stays at 1 within this class and is passed to the detail dialog.
     */
    private int pageNumber = 1;
    private SkillActivity activity;
    /**
     * The holder and skill id are kept between the tap and the dialog callback, because the
     * confirmation answer arrives later through onDialogConfirmed.
     */
    private SkillViewHolder selectedHolder;
    private int selectedSkillId;

    public SkillAdapter(Context context, List<SkillList> skills, SkillActivity activity) {
        this.context = context;
        this.skills.addAll(skills);
        this.activity = activity;
        this.allSkills.addAll(skills);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_skill_list_item, parent, false);
        return new SkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SkillList skill = skills.get(position);
        final SkillViewHolder skillItem = (SkillViewHolder) holder;
        skillItem.bindSkill(skill);
        skillItem.binding.setSkillList(skill);

        // The mode is read on each bind, so rows bound after a mode change get the matching
        // listener.
        if (!activity.isAssignMode())
            skillItem.binding.skillLayout.setOnClickListener(view -> onSkillClick(skillItem, skill, view));
        else if (activity.isAssignMode())
            skillItem.binding.skillLayout.setOnClickListener(view -> showAssignDialog(skillItem, skill, position, view));
    }

    private void onSkillClick(SkillViewHolder skillItem, SkillList skill, View view) {
        showSkillDetail(skillItem, skill.getSkillId());
    }

    private void showAssignDialog(SkillViewHolder skillItem, SkillList skill, int position, View view) {
        selectedHolder = skillItem;
        selectedSkillId = skill.getSkillId();
        // The message is the assign prompt, a space, the skill title and " ?"; the answer comes
        // back through onDialogConfirmed with id 13.
        CommonHelper.showConfirmationDialog(context,
                context.getString(R.string.assign_skill),
                context.getString(R.string.dialog_assign_skill) + " " + skills.get(position).getSkillTitle() + " ?",
                context.getString(R.string.ok),
                context.getString(R.string.Cancel), false,this, 13);
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public void onDialogConfirmed(int dialogId) {
        // Uses the holder and skill id saved when the dialog opened, since the callback carries
        // only the dialog id.
        if (dialogId == 13)
            assignSkill(selectedHolder, selectedSkillId);
    }

    @Override
    public void onDialogDeclined(int dialogId) {
        // ignore
    }

    private static class SkillViewHolder extends RecyclerView.ViewHolder {
        SkillItemBinding binding;

        public SkillViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindSkill(SkillList skillList) {
            binding.setSkillList(skillList);
        }
    }

    public static void loadSkillImage(ImageView imageView, String skillImageUrl) {
        Drawable placeHolderImage = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.profile_skill, null);
        // A blank url shows the placeholder drawable at once; otherwise the same drawable is given
        // to loadRoundedImage as the placeholder.
        if (!StringUtils.isBlank(skillImageUrl)) {
            CommonHelper.loadRoundedImage(imageView.getContext(), skillImageUrl, placeHolderImage, imageView);
        } else {
            imageView.setImageDrawable(placeHolderImage);
        }
    }

    private void showSkillDetail(SkillViewHolder skillItem, int skillId) {
        // The request is tied to the row's root layout and to both the logged-in and the viewed
        // role detail ids from the activity; the result arrives in onSkillDetailLoaded.
        activity.getSkillApi().loadSkillDetail(skillDetailResponse -> onSkillDetailLoaded(skillDetailResponse),
                skillItem.binding.rootLayout,
                activity.getLoggedInRoleDetailId(),
                activity.getUserRoleDetailId(),
                skillId);
    }

    private void onSkillDetailLoaded(SkillDetailResponse skillDetailResponse) {
        // A null response is ignored; any exception thrown while handling the response is logged
        // to Crashlytics instead of being thrown on.
        if(skillDetailResponse != null) {
            try {
                if (skillDetailResponse.getStatus() == 200) {
                    SkillAwardDetailDialog dialog = new SkillAwardDetailDialog(context, skillDetailResponse, null, pageNumber);
                    dialog.show();
                } else {
                    // Any status other than 200 shows the server message as a toast.
                    CustomToast.showToast(context, skillDetailResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    private void assignSkill(SkillViewHolder skillItem, int skillId) {
        // The callback result is cast to BaseResponse before it is handled.
        activity.getSkillApi().assignSkill(skillDetailResponse -> onAssignResult((BaseResponse) skillDetailResponse),
                skillItem.binding.rootLayout,
                activity.getLoggedInRoleDetailId(),
                activity.getUserRoleDetailId(),
                skillId);
    }

    private void onAssignResult(BaseResponse baseResponse){
        if(baseResponse != null) {
            try {
                if (baseResponse.getStatus() == 200) {
                    // On success the message is looked up through CommonHelper.getStringByName
                    // before it is shown; the activity then closes if the context is a
                    // SkillActivity.
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context,baseResponse.getMessage()), Toast.LENGTH_SHORT);
                    if (context instanceof SkillActivity) {
                        ((SkillActivity) context).finish();
                    }
                } else {
                    CustomToast.showToast(context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    public void filterSkills(String charText) {
        // The query and the titles are both lowercased with the default locale, which makes the
        // match case-insensitive: "Art" becomes "art" and matches the title "Smart Art".
        String dataString = charText.toLowerCase(Locale.getDefault());
        skills.clear();
        // An empty query restores the full list.
        if (dataString.length() == 0) {
            skills.addAll(allSkills);
            activity.setListVisible(true);
        } else {
            for (SkillList skill : allSkills) {
                try {
                    // A skill without a title never matches the query.
                    if (skill.getSkillTitle() != null && String.valueOf(skill.getSkillTitle()).toLowerCase(Locale.getDefault()).contains(dataString)) {
                        skills.add(skill);
                        activity.setListVisible(true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        // When nothing matched, the activity is told to hide the list; when something matched,
        // setListVisible(true) has already been called.
        if (skills.isEmpty()) {
            activity.setListVisible(false);
        }
        // One full refresh after the list has been rebuilt.
        notifyDataSetChanged();
    }

}
