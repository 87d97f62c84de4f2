/*
 * Shows school gallery images as a RecyclerView grid or list. onCreateViewHolder and
 * onBindViewHolder pass the work to createGalleryViewHolder and bindItem. bindItem binds the
 * entry, stores the row position in the image's tag, and starts loading the image while the row's
 * progress bar is shown. openGalleryItem reads that tag back when an image is tapped.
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

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.SchoolGalleryItemBinding;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolInfoGalleryDetail;
import com.dalverix.touchapp.util.CommonHelper;

import java.io.Serializable;
import java.util.List;

public class SchoolInfoGalleryAdapter extends RecyclerView.Adapter{

    private List<SchoolInfoGalleryDetail> galleryItems;
    private Context context;
    /**
     * Resolved once in the constructor and reused for every row, so each bind does not have to
     * look the drawable up again.
     */
    private Drawable placeholder;

    public SchoolInfoGalleryAdapter(Context context, List<SchoolInfoGalleryDetail> galleryItems) {
        this.context = context;
        this.galleryItems = galleryItems;
        this.placeholder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.place_holder_bg_view, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on createGalleryViewHolder being the only source of holders.
        bindItem((SchoolInfoGalleryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    public SchoolInfoGalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_schoolinfo_gallery_items, parent, false);
        return new SchoolInfoGalleryViewHolder(view);
    }

    public void bindItem(SchoolInfoGalleryViewHolder galleryViewHolder, int position) {
        SchoolInfoGalleryDetail galleryDetail = galleryItems.get(position);
        galleryViewHolder.bind(galleryDetail, position);
        // The image loads after the binding is set. The holder's progress bar is passed along with
        // the placeholder so it can show while the image arrives.
        CommonHelper.loadImageWithProgress(context, galleryDetail.getImageUrl(), placeholder, galleryViewHolder.binding.imageView,
                galleryViewHolder.binding.progressBar);
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

    public class SchoolInfoGalleryViewHolder extends RecyclerView.ViewHolder {

        SchoolGalleryItemBinding binding;
        public SchoolInfoGalleryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        private void bind(SchoolInfoGalleryDetail galleryDetail, int position) {
            binding.setSchoolInfoGalleryDetail(galleryDetail);
            // The row position stored here is what openGalleryItem reads back. It is refreshed on
            // every bind, so a recycled view reports its current position.
            binding.imageView.setTag(position);
            binding.setHandler(SchoolInfoGalleryAdapter.this);
        }
    }

    public void openGalleryItem(View view) {
        // This cast only works for a view whose tag is the Integer set in bind(), which is the
        // row's imageView.
        int position = (int) view.getTag();

        Bundle bundle = new Bundle();
        bundle.putInt("selected_gallery_pos", position);
        bundle.putSerializable("schoolinfo_gallery", (Serializable) galleryItems);
    }
}
