/*
 * Fills a three-column grid with the images and videos in the external media store, newest first.
 * onCreateView raises Glide's memory category, sets up the RecyclerView with fixed size and two_dp
 * spacing, and then calls loadDeviceMedia. That method queries the store at once and passes each
 * file path and media type to an ImageAdapter. context must be set before loadDeviceMedia runs,
 * since the query and the adapter both use it.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ImageAdapter;
import com.dalverix.touchapp.databinding.AbstractRecyclerBinding;
import com.dalverix.touchapp.model.entity.other.ImageFile;
import com.dalverix.touchapp.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the device's images and videos in a grid.
 *
 */
public class GalleryFragment extends GroupFilterFragment {

    private Context context;
    private AbstractRecyclerBinding binding;

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        binding = DataBindingUtil.bind(view);

        if (getActivity() != null) context = getActivity();
        // This setting applies to the whole Glide instance and lets its caches grow past the
        // default; nothing here sets it back.
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(context, R.dimen.two_dp);
        binding.recyclerView.addItemDecoration(itemDecoration);

        loadDeviceMedia();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    private void loadDeviceMedia() {
        List<ImageFile> mediaFiles = new ArrayList<>();

        String[] projection = new String[]
                {
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.MEDIA_TYPE,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.TITLE
                };

        Uri uri = MediaStore.Files.getContentUri("external");

        // Return only video and image metadata.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE+ " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        // loadInBackground is called directly, so the query runs on the thread that calls
        // onCreateView and the cursor comes back without a loader callback.
        Cursor cursor =  new CursorLoader(context,
                uri,
                projection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC").loadInBackground();

        // getColumnIndexOrThrow throws if a column is not in the projection; only DATA and
        // MEDIA_TYPE are read from each row.
        int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        int mediaTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);

        // Rows come sorted by DATE_ADDED descending, so the list is newest first.
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(pathIndex);
            int media_type = cursor.getInt(mediaTypeIndex);
            mediaFiles.add(new ImageFile(absolutePathOfImage, media_type));
        }
        cursor.close();

        // If no file matches, no adapter is set and the grid stays empty.
        if (!mediaFiles.isEmpty()) {
            ImageAdapter adapter = new ImageAdapter(context, mediaFiles);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
