/*
 * Shows each gallery album as a row with up to four preview images, or a no-album layout when it
 * has none, and opens the album screen when the row is tapped. On each bind the four preview tiles
 * are cleared; then the first three images load as plain previews and the fourth loads blurred
 * into the more tile. Images after the fourth are not shown. All three click areas lead to
 * openAlbum. It launches OrgGalleryAlbumActivity through the GalleryFragment2 navigator with the
 * album's name and id, and only for albums that have images.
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

import com.bumptech.glide.Glide;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractAlbumItemBinding;
import com.dalverix.touchapp.model.entity.schoolInfo.GalleryAlbumData;
import com.dalverix.touchapp.util.ApiConstants;
import com.dalverix.touchapp.util.BlurTransformation;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.OrgGalleryAlbumActivity;
import com.dalverix.touchapp.view.fragment.GalleryFragment2;

import java.util.List;

/**
 * adapter for Gallery Album
 */
public class GalleryAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; openAlbum then launches nothing.
     */
    private GalleryFragment2 navigator;
    private List<GalleryAlbumData> albums2;
    private Context context;

    /**
     * View Constructor
     *
     * @param album2 list of albums
     */
    public GalleryAlbumAdapter(Context context,List<GalleryAlbumData> album2, GalleryFragment2 navigator) {
        this.context=context;
        this.albums2 = album2;
        this.navigator = navigator;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_org_gallary_item, parent, false);
        return new GalleryAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GalleryAlbumData albumData = albums2.get(position);
        final GalleryAlbumViewHolder vh = (GalleryAlbumViewHolder) holder;
        vh.bind(albumData);


        // A null image list and an empty one are both treated as an album without images.
        if (albumData.getAlbumImagesList() != null && !albumData.getAlbumImagesList().isEmpty()) {
            vh.binding.noAlbumLayout.setVisibility(View.GONE);
            vh.binding.albumImagesLayout.setVisibility(View.VISIBLE);

            // The placeholder drawable is fetched again on each bind of an album that has images.
            Drawable placeHolder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.place_holder_bg_view, null);
            // Tiles are emptied first, and loads still pending from the album the row showed
            // before are cancelled, so tiles without an image of this album stay blank.
            for (ImageView tile : new ImageView[]{vh.binding.imageOne, vh.binding.imageTwo, vh.binding.imageThree, vh.binding.moreImageButton}) {
                Glide.clear(tile);
                tile.setImageDrawable(null);
            }
            // The index picks the tile: 0, 1 and 2 go to imageOne, imageTwo and imageThree, 3 goes
            // blurred into moreImageButton, and index 4 or higher matches no branch. For example,
            // a two-image album fills imageOne and imageTwo and leaves the other two tiles blank.
            for (int i = 0; i < albumData.getAlbumImagesList().size(); i++) {

                // Passing null for the progress view loads these tiles without a loading bar.
                if (i == 0)
                    CommonHelper.loadImageWithProgress(context, albumData.getAlbumImagesList().get(i).getImageUrl(), placeHolder, vh.binding.imageOne, null);
                else if (i == 1)
                    CommonHelper.loadImageWithProgress(context, albumData.getAlbumImagesList().get(i).getImageUrl(), placeHolder, vh.binding.imageTwo, null);
                else if (i == 2)
                    CommonHelper.loadImageWithProgress(context, albumData.getAlbumImagesList().get(i).getImageUrl(), placeHolder, vh.binding.imageThree, null);
                else if (i == 3)
                    CommonHelper.loadImageWithTransform(context, new BlurTransformation(context, ApiConstants.defaultLimit), albumData.getAlbumImagesList().get(i).getImageUrl(), placeHolder, vh.binding.moreImageButton);
            }

        } else {
            vh.binding.albumImagesLayout.setVisibility(View.GONE);
            vh.binding.noAlbumLayout.setVisibility(View.VISIBLE);
        }


        // Listeners are set again on every bind so each one captures the album this row shows now.
        vh.binding.parentLayout.setOnClickListener(v -> onCoverClick(albumData,v));
        vh.binding.albumImagesLayout.setOnClickListener(v -> onImagesClick(albumData,v));
        vh.binding.moreImagesLayout.setOnClickListener(v -> onMoreClick(albumData,v));

    }

    private void onCoverClick(GalleryAlbumData albumData, View v) {
        openAlbum(albumData);
    }
    private void onImagesClick(GalleryAlbumData albumData, View v) {

        openAlbum(albumData);

    }

    private void onMoreClick(GalleryAlbumData albumData, View v) {
        openAlbum(albumData);
    }

    /**
     * Albums without images are not opened, even though their row still takes taps.
     */
    private void openAlbum(GalleryAlbumData albumData) {

        if (albumData.getAlbumImagesList() != null && !albumData.getAlbumImagesList().isEmpty()) {
            if (navigator != null) {
                Bundle bundle = new Bundle();
                bundle.putString("ALBUM_NAME", albumData.getAlbumName());
                bundle.putInt("ALBUM_ID", albumData.getAlbumId());
                navigator.openActivity(context, OrgGalleryAlbumActivity.class, false, false, bundle);
            }
        }
    }


    @Override
    public int getItemCount() {
        return albums2.size();
    }

    public class GalleryAlbumViewHolder extends RecyclerView.ViewHolder{

        /**
         * Created from the row view in the constructor; bind only sets its albumData variable.
         */
        AbstractAlbumItemBinding binding;

        public void bind(GalleryAlbumData albumData) {
            binding.setAlbumData(albumData);
        }

        public GalleryAlbumViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }


    }

}
