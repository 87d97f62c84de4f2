/*
 * Lists awards, filters them by title, and either shows an award's details or assigns it to a
 * user, depending on the hosting AwardActivity's mode. The mode is read from activity.isAssign()
 * each time a row is bound. In view mode a click asks the activity's presenter for the award
 * detail and shows a detail dialog on status 200. In assign mode a click checks the activity's
 * selected date and opens confirm dialog id 14; confirming fills the view model's award request,
 * sends it, and finishes the activity on status 200. Two lists are kept: allAwards holds every
 * award given at construction, and displayedAwards holds the filtered subset that drives the
 * RecyclerView.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AwardBindingBase;
import com.dalverix.touchapp.model.entity.response.AwardDetailResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.skilAndAward.AwardList;
import com.dalverix.touchapp.presenter.AwardViewModel;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AwardActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.SkillAwardDetailDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {
    /**
     * Passed unchanged to SkillAwardDetailDialog as its type argument.
     */
    private int detailType = 2;
    /**
     * Both lists are filled by addAll from the constructor argument, so later edits to the
     * caller's list do not reach the adapter. Only filter rebuilds displayedAwards, and it reads
     * from allAwards.
     */
    private List<AwardList> displayedAwards = new ArrayList<>();
    private List<AwardList> allAwards = new ArrayList<>();
    private Context context;
    private AwardActivity activity;
    /**
     * This field, selectedDate and selectedHolder are set by onAwardAssignClicked and read by
     * onDialogConfirmed and assignAward, which use the award that was clicked last.
     */
    private int selectedAwardId;
    private AwardViewModel viewModel;
    private Long selectedDate;
    private AwardViewHolder selectedHolder;

    public AwardAdapter(Context context, List<AwardList> displayedAwards, AwardActivity activity) {
        this.context = context;
        this.activity = activity;
        this.displayedAwards.addAll(displayedAwards);
        this.allAwards.addAll(displayedAwards);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_award_list_item,
                parent, false);
        return new AwardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AwardList award = displayedAwards.get(position);
        AwardViewHolder awardViewHolder = (AwardViewHolder) holder;
        // A new view model is created on every bind, so assignAward fills and sends the request on
        // whichever instance the most recent bind made.
        viewModel = new AwardViewModel(context);
        awardViewHolder.bind(award);
        awardViewHolder.binding.setAward(award);
        // The mode is checked at bind time, so a change in activity.isAssign() affects only rows
        // bound after it.
        if (!activity.isAssign()) {
            awardViewHolder.binding.awardLayout.setOnClickListener(v -> {
                onAwardClicked(awardViewHolder, award, v);
            });
        } else if (activity.isAssign()) {
            awardViewHolder.binding.awardLayout.setOnClickListener(v -> {
                onAwardAssignClicked(awardViewHolder, award, position, v);
            });
        }
    }

    private void onAwardClicked(AwardViewHolder awardViewHolder, AwardList award, View v) {
        fetchAwardDetail(awardViewHolder, award.getAwardId());
    }

    private void onAwardAssignClicked(AwardViewHolder awardViewHolder, AwardList award, int position, View v) {
        selectedDate = activity.getSelectedDate();
        // With no date chosen, showDateError(false) is called and no dialog opens. With a date,
        // showDateError(true) is called before the dialog is shown.
        if (selectedDate == null) {
            activity.showDateError(false);
        } else {
            activity.showDateError(true);
            // Holder and id are kept for onDialogConfirmed, which receives only the dialog id 14.
            selectedHolder = awardViewHolder;
            selectedAwardId = award.getAwardId();
            // The title comes from displayedAwards, so the position must follow the filtered
            // list's numbering.
            CommonHelper.showConfirmDialog(context, context.getString(R.string.assign_award), context.getString(R.string.dialog_assign_skill) + " " + displayedAwards.get(position).getAwardTitle() + " ?", context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 14);
        }
    }

    @Override
    public int getItemCount() {
        return displayedAwards.size();
    }

    @Override
    public void onDialogConfirmed(int tabId) {
        // Only dialog id 14 triggers an assignment; other ids are ignored.
        if (tabId == 14) {
            assignAward(selectedHolder, selectedAwardId);
        }
    }

    @Override
    public void onDialogDeclined(int tabId) {

    }

    /**
     * Static and given the view directly, so it needs no adapter instance. A blank URL shows the
     * profile_award drawable; any other URL loads a rounded image with that drawable as
     * placeholder.
     */
    public static void loadAwardImage(ImageView imageView, String imageUrl) {
        final Drawable imagePlaceHolder = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.profile_award, null);
        if (!StringUtils.isBlank(imageUrl)) {
            CommonHelper.loadRoundedImage(imageView.getContext(), imageUrl, imagePlaceHolder, imageView);
        } else {
            imageView.setImageDrawable(imagePlaceHolder);
        }
    }

    private static class AwardViewHolder extends RecyclerView.ViewHolder {
        AwardBindingBase binding;

        public AwardViewHolder(View itemView) {
            super(itemView);
            binding = (AwardBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(AwardList award) {
            binding.setAward(award);
        }
    }

    private void fetchAwardDetail(AwardViewHolder awardViewHolder, int awardId) {
        // The callback casts to AwardDetailResponse, so a response of another type throws
        // ClassCastException inside the callback.
        ResponseCallback responseCallback = response -> {
            showAwardDetail((AwardDetailResponse) response);
        };
        // The row's root layout is handed to the presenter together with two role ids read from
        // the activity and the award id.
        activity.getPresenter().loadAwardDetail(responseCallback, awardViewHolder.binding.rootLayout, activity.getLoggedInUserRoleDetailId(), activity.getUserRoleDetailId3(), awardId);
    }

    private void showAwardDetail(AwardDetailResponse response) {
        // A null response is ignored without any message; an exception while showing the dialog or
        // toast is logged to Crashlytics rather than thrown.
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    new SkillAwardDetailDialog(context, null, response, detailType).show();
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void assignAward(AwardViewHolder awardViewHolder, int awardId) {
        // The request takes the clicked award id, the date stored at click time rather than the
        // activity's current date, and the activity's user role detail id.
        viewModel.getAwardRequest().setAwardId(awardId);
        viewModel.getAwardRequest().setAwardAssignedDate(selectedDate);
        viewModel.getAwardRequest().setUserRoleDetailId(activity.getUserRoleDetailId3());
        ResponseCallback callback = o -> handleAssignResponse((BaseResponse) o);
        viewModel.assignAward(callback, awardViewHolder.binding.rootLayout);
    }

    private void handleAssignResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // The server message is looked up as a string resource name, so the toast
                    // shows the localized text for that key.
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    if (context instanceof BaseActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("GROUP_ID", activity.getGroupId());
                        // The screen is finished only when the context is an AwardActivity.
                        if (context instanceof AwardActivity) {
                            ((AwardActivity) context).finish();
                        }
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Matching ignores case by lowercasing both sides with the default locale. For example, "Gold"
     * becomes "gold", which matches "Gold Star" and "Golden Pen" but not "Silver". A null query
     * throws NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        displayedAwards.clear();
        // An empty query restores the full list.
        if (charText.length() == 0) {
            displayedAwards.addAll(allAwards);
            activity.setListVisible(true);
        } else {
            for (AwardList list : allAwards) {
                try {
                    // An award without a title never matches the query.
                    if (list.getAwardTitle() != null && String.valueOf(list.getAwardTitle()).toLowerCase(Locale.getDefault()).contains(charText)) {
                        displayedAwards.add(list);
                        activity.setListVisible(true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        // Visibility is turned on by any match above; this turns it off when nothing is shown,
        // including when allAwards itself is empty.
        if (displayedAwards.isEmpty()) {
            activity.setListVisible(false);
        }
        // The displayed list is rebuilt wholesale, so the whole data set is marked changed.
        notifyDataSetChanged();
    }
}
