/*
 * Shows the device's external-storage images and videos, newest first, in a three-column grid
 * built in onCreate. loadImages queries the MediaStore files table and hands the path and media
 * type of each row to ImageAdapter. When an item is chosen, onImageSelected may replace its path
 * with a compressed copy, then posts the path and type as a sticky EventBus message tagged as a
 * gallery source and closes the screen.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v7.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ImageAdapter;
import com.dalverix.touchapp.databinding.GalleryBinding;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.model.entity.other.ImageFile;
import com.dalverix.touchapp.util.AppConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PostGalleryActivity extends BaseActivity {

    private GalleryBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_layout);
        setToolbarTitle(getString(R.string.post));
        // Lets Glide use a larger memory cache while the thumbnail grid is on screen. This setting
        // is not reset anywhere in this class.
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH);
        GridLayoutManager grid = new GridLayoutManager(context, 3);
        // Fixed size tells the RecyclerView that adapter changes will not alter its own
        // dimensions, so it can skip relayouts.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(grid);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, R.dimen.two_dp);
        binding.recyclerView.addItemDecoration(spaceItemDecoration);
        loadImages();
    }

    private void loadImages() {
        List<ImageFile> imageFiles = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.TITLE};
        // Selects rows whose MEDIA_TYPE is either the image or the video constant. The values are
        // inlined, which is why no selection args are passed.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri queryUri = MediaStore.Files.getContentUri("external");
        CursorLoader cursorLoader = new CursorLoader(context,
                queryUri,
                projection,
                selection,
                null, // Selection args (none).
                sortOrder // Sort order.
        );
        // loadInBackground runs the query synchronously on the calling thread, which here is the
        // main thread during onCreate.
        Cursor imagecursor = cursorLoader.loadInBackground();
        // The DATA column holds the file path. getColumnIndexOrThrow throws
        // IllegalArgumentException if the column is absent from the cursor.
        int image_column_index = imagecursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        int type_column_index = imagecursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
        while (imagecursor.moveToNext()) {
            String path = imagecursor.getString(image_column_index);
            int type = imagecursor.getInt(type_column_index);
            ImageFile imagePojoObj = new ImageFile(path, type);
            imageFiles.add(imagePojoObj);
        }
        // The cursor is closed once every row has been copied into ImageFile objects holding only
        // the path and media type.
        imagecursor.close();
        // With no matching media, no adapter is set and the grid stays empty.
        if (!imageFiles.isEmpty()) {
            ImageAdapter imageAdapterObj = new ImageAdapter(context, imageFiles);
            binding.recyclerView.setAdapter(imageAdapterObj);
        }

    }

    public void onImageSelected(ImageFile imageFile) {
        // Compression runs only when the item's media type equals AppConstants.MODE_SINGLE; other
        // types keep their original path.
        if (imageFile.getMediaType() == AppConstants.MODE_SINGLE) {
            try {
                // Clears the static media URL on CreateNewClassStoryActivity before new media is
                // chosen.
                CreateNewClassStoryActivity.currentMediaUrl = "";
                // The path is replaced only when compression returns a result whose path is not
                // blank. An IOException prints its trace and the original path is kept.
                FileWithPath fileWithPath = CommonHelper.compressImage(imageFile.getImagePath(), new File(imageFile.getImagePath()));
                if (fileWithPath != null) {
                    if (!StringUtils.isBlank(fileWithPath.getFilePath())) {
                        imageFile.setImagePath(fileWithPath.getFile().getAbsolutePath());
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        EventMessage eventMessage = new EventMessage();
        eventMessage.setFilePath(imageFile.getImagePath());
        eventMessage.setMediaType(imageFile.getMediaType());
        eventMessage.setForModule(AppConstants.SourceType.GALLERY_SOURCE);
        // A sticky post keeps the message for subscribers that register after this screen
        // finishes.
        EventBus.getDefault().postSticky(eventMessage);
        finish();
    }
}
