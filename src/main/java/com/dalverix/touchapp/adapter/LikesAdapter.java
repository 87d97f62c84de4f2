/*
 * Lists the users who liked an item, binding each AnnouncementUserDetail to a row. loadAvatar
 * fills an image view with the user's rounded picture through CommonHelper and falls back to a
 * default user vector.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AnnouncementUserBaseBinding;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.util.List;

public class LikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so its size at each call is the row count.
     */
    private List<AnnouncementUserDetail> details;

    public LikesAdapter(Context context, List<AnnouncementUserDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.likes_items, parent, false);
        return new LikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AnnouncementUserDetail detail = details.get(position);
        LikeViewHolder viewHolder = (LikeViewHolder) holder;
        viewHolder.bind(detail);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static void loadAvatar(ImageView view, String imageUrl) {
        // The placeholder is built first because both branches use it: it is passed to
        // CommonHelper with the URL, or set as the image itself when the URL is blank.
        Resources res = view.getContext().getResources();
        Drawable placeholderAvatar = ResourcesCompat.getDrawable(res, R.drawable.user_default_vector, null);
        if (!StringUtils.isBlank(imageUrl)) {
            CommonHelper.loadRoundedImage(view.getContext(), imageUrl, placeholderAvatar, view);
        } else {
            // Setting the placeholder here also replaces any picture a recycled view showed for an
            // earlier user.
            view.setImageDrawable(placeholderAvatar);
        }
    }

    public class LikeViewHolder extends RecyclerView.ViewHolder {
        AnnouncementUserBaseBinding binding;

        public void bind(AnnouncementUserDetail detail) {
            // Sets the user on each bind, so a recycled row shows only the new user.
            binding.setUser(detail);
        }

        public LikeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
