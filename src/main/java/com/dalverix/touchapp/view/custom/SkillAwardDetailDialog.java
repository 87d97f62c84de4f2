/*
 * Shows the details of one skill or one award in a full-width dialog with a close button. The
 * constructor only stores the two responses and a type code. onCreate inflates the data-bound
 * layout and fills the title, total count, credit and sticker image. It reads the skill when the
 * code is 1 and the award when it is 2. It then calls addAssignedItems to append one row per
 * assigner with their name and date. Any other code leaves the content unfilled. Only the response
 * matching the code is read, so the other one may be null.
 */
package com.dalverix.touchapp.view.custom;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.SkillDetailBaseBinding;
import com.dalverix.touchapp.model.entity.response.AwardDetailResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

public class SkillAwardDetailDialog extends android.support.v7.app.AppCompatDialog {

    private Context context;
    private SkillDetailResponse skillDetail;
    private AwardDetailResponse awardDetail;
    /**
     * Compared against skillType (1) and awardType (2) to choose which response fills the dialog.
     */
    private int detailType;
    private final int skillType = 1;
    private final int awardType = 2;
    /**
     * Set in onCreate and used only by addAssignedItems, which runs after it is assigned.
     */
    private LayoutInflater inflater;

    private SkillDetailBaseBinding binding;

    /**
     * No views exist yet; they are built in onCreate when the dialog is first created or shown.
     */
    public SkillAwardDetailDialog(Context context, SkillDetailResponse skillDetail, AwardDetailResponse awardDetail, int detailType) {
        super(context);
        this.context = context;
        this.skillDetail = skillDetail;
        this.awardDetail = awardDetail;
        this.detailType = detailType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_skill_award, null, false);
        setContentView(binding.getRoot());

        // This inflater comes from the constructor's context, before the line below replaces that
        // context with the dialog's own.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The width fills the screen and the height follows the content. This step is skipped when
        // there is no window.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        context = getContext();
        binding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The codes differ, so at most one of these two branches runs.
        if(detailType == skillType) {
            binding.txtSkillName.setText(R.string.skill_detail);
            binding.txtTitleDialog.setText(R.string.skill_detail);
            binding.setSkillDetail(skillDetail);

            // Numbers are converted to strings so setText treats them as text, not as a resource
            // id.
            binding.imgTotalSkill.setText(String.valueOf(skillDetail.getTotalCount()));
            binding.txtSkillName.setText(skillDetail.getSkillTitle());
            binding.creditPoint.setText(String.valueOf(skillDetail.getSkillCredit()));

            // profile_skill is passed to the image loader, and it is set directly when the URL is
            // blank or null.
            Drawable defaultImage = ResourcesCompat.getDrawable(binding.skillImageDialog.getContext().getResources(),
                    R.drawable.profile_skill, null);
            String imgUrl = skillDetail.getStickerImageUrl();
            if (!StringUtils.isBlank(imgUrl)) {
                CommonHelper.loadRoundedImage(binding.skillImageDialog.getContext(),
                        skillDetail.getStickerImageUrl(),
                        defaultImage, binding.skillImageDialog);
            } else {
                binding.skillImageDialog.setImageDrawable(defaultImage);
            }
            // The assigned rows are appended after the header fields are filled.
            addAssignedItems(detailType);
        }

        if(detailType == awardType) {
            binding.txtSkillName.setText(R.string.award_detail);
            binding.txtTitleDialog.setText(R.string.award_detail);
            binding.setAwardDetail(awardDetail);

            binding.imgTotalSkill.setText(String.valueOf(awardDetail.getTotalCount()));
            binding.txtSkillName.setText(awardDetail.getAwardTitle());
            binding.creditPoint.setText(String.valueOf(awardDetail.getAwardCredit()));

            // This follows the same flow as the skill branch, with profile_award as the fallback
            // image.
            Drawable defaultImage = ResourcesCompat.getDrawable(binding.skillImageDialog.getContext().getResources(),
                    R.drawable.profile_award, null);

            String imgUrl = awardDetail.getStickerImageUrl();
            if (!StringUtils.isBlank(imgUrl)) {
                CommonHelper.loadRoundedImage(binding.skillImageDialog.getContext(),
                        awardDetail.getStickerImageUrl(),
                        defaultImage, binding.skillImageDialog);
            } else {
                binding.skillImageDialog.setImageDrawable(defaultImage);
            }
            addAssignedItems(detailType);
        }
    }

    /**
     * Appends one row to assignByLayout for each entry in the selected response's assigned list,
     * in list order. Each row shows the assigner's name and the date formatted as dd-MM-yyyy. A
     * null or empty list adds no rows, and any other type adds nothing.
     */
    private void addAssignedItems(int type) {
        View assignView;
        AssignedItemHolder itemHolder;

        if(type == skillType) {
            if (skillDetail.getAssignedDetailList() != null && skillDetail.getAssignedDetailList().size() != 0)
                for (int i = 0; i < skillDetail.getAssignedDetailList().size(); i++) {
                    // The row is inflated without a parent, then added to assignByLayout before
                    // its text views are filled.
                    assignView = inflater.inflate(R.layout.view_custom_awardskill_layout_items, null);
                    binding.assignByLayout.addView(assignView);
                    itemHolder = new AssignedItemHolder(assignView);
                    itemHolder.assignedByText.setText(skillDetail.getAssignedDetailList().get(i).getAssignedByName());
                    itemHolder.assignedDateText.setText(CommonHelper.formatDateBoxed(skillDetail.getAssignedDetailList().get(i).getAssignedDate(), "dd-MM-yyyy"));
                }
        }
        if(type == awardType) {
            if (awardDetail.getAssignedDetailList() != null && awardDetail.getAssignedDetailList().size() != 0)
                for (int i = 0; i < awardDetail.getAssignedDetailList().size(); i++) {
                    assignView = inflater.inflate(R.layout.view_custom_awardskill_layout_items, null);
                    binding.assignByLayout.addView(assignView);
                    itemHolder = new AssignedItemHolder(assignView);
                    itemHolder.assignedByText.setText(awardDetail.getAssignedDetailList().get(i).getAssignedByName());
                    itemHolder.assignedDateText.setText(CommonHelper.formatDateBoxed(awardDetail.getAssignedDetailList().get(i).getAssignedDate(), "dd-MM-yyyy"));
                }
        }
    }

    /**
     * Finds a row's text views by id once, so the loop can set their text directly.
     */
    private class AssignedItemHolder {
        private TextView assignedByText;
        private TextView assignedDateText;
        private LinearLayout mainLayout;

        public AssignedItemHolder(View layout) {
            assignedByText = (TextView) layout.findViewById(R.id.assignByText);
            assignedDateText = (TextView)layout.findViewById(R.id.assignDateText);
            mainLayout = (LinearLayout) layout.findViewById(R.id.main_custom_layout);
        }
    }
}
