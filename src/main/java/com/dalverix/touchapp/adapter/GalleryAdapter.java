/*
 * Shows album images as thumbnails loaded with Glide and opens a full-screen viewer on a tap. The
 * viewer starts only when the hosting context is OrgGalleryAlbumActivity, which also supplies the
 * album name; in any other context a tap does nothing.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractGalleryImageBinding;
import com.dalverix.touchapp.model.entity.schoolInfo.AlbumImages;
import com.dalverix.touchapp.view.activity.OrgGalleryAlbumActivity;
import com.dalverix.touchapp.view.activity.SchoolInfoGalleryFullViewActivity;

import java.io.Serializable;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private Context context;
    private List<AlbumImages> albumImages;

    public GalleryAdapter(Context context, List<AlbumImages> albumImages) {
        this.context = context;
        this.albumImages = albumImages;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_org_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, final int position) {
        // A failure while loading one image is logged to Crashlytics instead of thrown, so that
        // row still gets its click listener below.
        try {
            AlbumImages detail = albumImages.get(position);
            Glide.with(context)
                    .load(detail.getImageUrl())
                    .placeholder(R.drawable.place_holder_bg_view)
                    .into(holder.binding.galleryImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The listener keeps the position from this bind.
        holder.binding.container.setOnClickListener(view1 -> onImageClicked(position, view1));
    }

    private void onImageClicked(int position, View view1) {
        openFullView(position);
    }


    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        AbstractGalleryImageBinding binding;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return albumImages.size();
    }

    private void openFullView(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("selected_gallery_pos", position);
        // The whole list goes along with the tapped index. For example, tapping the third
        // thumbnail sends 2 under selected_gallery_pos together with all the images. The cast
        // requires the list to be Serializable at runtime.
        bundle.putSerializable("schoolinfo_gallery", (Serializable) albumImages);
        if (context instanceof OrgGalleryAlbumActivity) {
            bundle.putString("ALBUM_NAME", ((OrgGalleryAlbumActivity) context).getAlbumName());
            ((OrgGalleryAlbumActivity) context).startScreen(context, SchoolInfoGalleryFullViewActivity.class, false, false, bundle);
        }
    }

}
