/*
 * Lists local image or video files as thumbnails that Glide loads from disk, with a play icon on
 * items whose media type is not MODE_SINGLE. A tap checks the file's extension against the
 * imageAndVideoExtension array. A matching file is then handed back to a hosting
 * PostGalleryActivity, or opened full screen through BaseActivity.launchActivity, so what happens
 * depends on the kind of activity the context is.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.other.ImageFile;
import com.dalverix.touchapp.util.AppConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.FullImageActivity;
import com.dalverix.touchapp.view.activity.PostGalleryActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImageFile> images;

    public ImageAdapter(Context context, List<ImageFile> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a bad path or a holder of another type, is logged
        // to Crashlytics instead of crashing. The row is then left as it was.
        try {
            ImageFile imageFile = images.get(position);

            // Any media type other than MODE_SINGLE shows the play overlay. The icon is set in
            // both branches because holders are reused.
            if(imageFile.getMediaType() == AppConstants.MODE_SINGLE){
                ((ImageViewHolder)holder).playIcon.setVisibility(View.GONE);
            }else {
                ((ImageViewHolder)holder).playIcon.setVisibility(View.VISIBLE);
            }

            // getImagePath is treated as a local file path. Glide shows the placeholder until the
            // file is decoded.
            File file = new File(imageFile.getImagePath());

            Glide.with(context).load(file).placeholder(R.drawable.place_holder_bg_view).into(((ImageViewHolder) holder).imageView);

            ((ImageViewHolder) holder).imageView.setOnClickListener(view -> onItemClick(imageFile, view));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * PostGalleryActivity is tested first, so if it also extends BaseActivity the gallery path
     * wins. A context that is neither does nothing on click.
     */
    private void onItemClick(ImageFile imageFile, View view) {
        if (context instanceof PostGalleryActivity) {
            String[] arrayItem = context.getResources().getStringArray(R.array.imageAndVideoExtension);
            // A blank path ends the click silently. Otherwise the extension from getFileExtension
            // is lowercased before the lookup, so the array entries must be lowercase to match.
            if (StringUtils.isBlank(imageFile.getImagePath())) {
                return;
            } else if (!Arrays.asList(arrayItem).contains(CommonHelper.getFileExtension(imageFile.getImagePath()).toLowerCase())) {
                CommonHelper.showToast(context, context.getString(R.string.error_image_and_video_format), 1);
            } else {
                ((PostGalleryActivity) context).onImageSelected(imageFile);
            }
        } else if (context instanceof BaseActivity) {
            String[] arrayItem = context.getResources().getStringArray(R.array.imageAndVideoExtension);
            if (StringUtils.isBlank(imageFile.getImagePath())) {
                return;
            } else if (!Arrays.asList(arrayItem).contains(CommonHelper.getFileExtension(imageFile.getImagePath()).toLowerCase())) {
                CommonHelper.showToast(context, context.getString(R.string.error_image_and_video_format), 1);
            } else {
                // The file reaches FullImageActivity under the IMAGE_FILE key as a Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_FILE", imageFile);
                ((BaseActivity) context).launchActivity(context, FullImageActivity.class, false, false, bundle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Views are looked up once, when the holder is created.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView playIcon;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            playIcon = (ImageView) view.findViewById(R.id.playIcon);
        }
    }
}
