/*
 * Shows a list of avatars and hands the one the user confirms back to the hosting AvatarActivity
 * as an activity result. Binding a row loads the avatar's full image, or a default placeholder
 * when that URL is blank, and sets a click handler. A click stores the chosen logo URL and full
 * URL in fields, then opens a confirm dialog with this adapter as listener and id 15. When
 * confirmation arrives with that id, the stored values are copied into the activity and into an
 * Intent, and the activity finishes with RESULT_OK. Declining does nothing, so the next click
 * overwrites the stored values.
 */
package com.dalverix.touchapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AvatarBindingBase;
import com.dalverix.touchapp.model.entity.myProfile.UserAvatarDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AvatarActivity;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly and sees later changes to it only after a notify call.
     */
    private List<UserAvatarDetail> avatars = new ArrayList<>();
    private Context context;
    private AvatarActivity activity;
    /**
     * Set only in onAvatarClicked and read in onDialogConfirmed; both URL fields stay null until a
     * row is clicked.
     */
    private String selectedFullUrl;
    private String selectedLogoUrl;

    public AvatarAdapter(Context context, List<UserAvatarDetail> avatars, AvatarActivity activity) {
        this.context = context;
        this.avatars = avatars;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_avatar_list_item,
                parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click lambda below keeps this position, so it refers to the right avatar only while
        // the row stays bound at this index.
        final UserAvatarDetail avatarDetail = avatars.get(position);
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
        avatarViewHolder.bind(avatarDetail);
        // A fresh placeholder is fetched on each bind; it is the loading placeholder when a URL
        // exists and the final image when the URL is blank.
        final Drawable imagePlaceHolder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.user_default_vector, null);
        if (!StringUtils.isBlank(avatarDetail.getFullAvatarUrl())) {
            CommonHelper.loadImageWithProgress(context, avatarDetail.getFullAvatarUrl(), imagePlaceHolder, avatarViewHolder.binding.avatarImage, avatarViewHolder.binding.loadingProgress);
        } else {
            avatarViewHolder.binding.avatarImage.setImageDrawable(imagePlaceHolder);
        }
        avatarViewHolder.binding.setUserAvatarDetail(avatarDetail);
        avatarViewHolder.binding.avatarLayout.setOnClickListener(v -> {
            onAvatarClicked(avatarDetail, position, v);
        });
    }

    private void onAvatarClicked(UserAvatarDetail avatarDetail, int position, View v) {
        // Held in fields until the confirm dialog answers, because onDialogConfirmed gets only the
        // dialog id.
        selectedLogoUrl=avatarDetail.getUserAvatarLogoUrl();
        // The two parts are joined with no separator, so base "img/" and logo "cat.png" give
        // "img/cat.png"; the base URL must end with any separator it needs.
        selectedFullUrl = avatarDetail.getBaseImageUrl() + avatarDetail.getUserAvatarLogoUrl();
        // The id 15 passed here must match the check in onDialogConfirmed, or confirming does nothing.
        CommonHelper.showConfirmDialog(context, context.getString(R.string.select_avatar), context.getString(R.string.dialog_select_avatar) + " " + avatars.get(position).getUserAvatarName() + " ?", context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 15);
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @Override
    public void onDialogConfirmed(int tabId) {
        if(tabId==15){//on select logo
            // The values pass through the activity's setters and getters before going into the
            // Intent, so the extras carry whatever those getters return; the two extra keys must
            // match what the receiving screen reads.
            activity.setSelectedAvatarUrl(selectedFullUrl);
            activity.setSelectedAvatarName(selectedLogoUrl);
            Intent intent = new Intent();
            intent.putExtra("AVATAR_FULL_URL",activity.getSelectedAvatarUrl());
            intent.putExtra("AVATAR_LOGO_URL",activity.getSelectedAvatarName());
            // The result is set and the screen finished only when the adapter's context is itself
            // an AvatarActivity; with any other context only the activity fields are updated.
            if(context instanceof  AvatarActivity){
                ((AvatarActivity) context).setResult(Activity.RESULT_OK,intent);
                ((AvatarActivity) context).finish();
            }
        }
    }

    @Override
    public void onDialogDeclined(int tabId) {

    }

    /**
     * The row's binding is created once in the constructor and reused on each bind; the cast
     * requires the inflated layout to generate an AvatarBindingBase.
     */
    private static class AvatarViewHolder extends RecyclerView.ViewHolder {
        AvatarBindingBase binding;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            binding = (AvatarBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(UserAvatarDetail avatarDetail) {
            binding.setUserAvatarDetail(avatarDetail);
        }
    }

}
