/*
 * Shows album images in a full-screen, swipeable gallery that opens at a chosen index and can be
 * dismissed by pulling down from the top edge. onCreate sets the window flags, binds the layout,
 * reads the intent extras, and only then attaches the pager adapter, because the adapter reads the
 * albumImages field for its page count and for each image it loads. Swipes and the left and right
 * arrow clicks both change the ViewPager's page, and updateNavigationVisibility hides whichever
 * arrow has no page beyond it. The inner adapter builds one zoomable page per image and loads that
 * image with Glide.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractSchoolInfoGalleryBinding;
import com.dalverix.touchapp.model.entity.schoolInfo.AlbumImages;
import com.dalverix.touchapp.view.custom.SwipeBackLayout;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class SchoolInfoGalleryFullViewActivity extends BaseActivity {

    private Context context;
    private List<AlbumImages> albumImages;
    private int selectedPosition;
    private String albumName;
    private AbstractSchoolInfoGalleryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is only set on API 19 and above, but the system UI visibility
        // flags below are applied at every level.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_info_gallery_fullview_layout);
        this.context = this;
        binding.root.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        binding.root.setEnablePullToBack(true);
        // This must run before setAdapter, since getCount and createItemView read albumImages.
        readIntentExtras();

        binding.viewPager.setAdapter(new GalleryPagerAdapter(context));
        // The index is set after the adapter is attached so it falls within the page count. The
        // arrows are updated by hand here because the page-change listener is added afterwards and
        // would not fire for the starting page.
        binding.viewPager.setCurrentItem(selectedPosition);
        updateNavigationVisibility(selectedPosition);

        //Viewpager Change Listener
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNavigationVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        //Right Nav Click
        binding.galleryRight.setOnClickListener(v -> onNextClick(v));

        //Left Nav Click
        binding.galleryLeft.setOnClickListener(v -> onPreviousClick(v));
    }

    /**
     * Right Navigate View
     */
    private void onNextClick(View v) {
        // For example, with 5 images the arrow is already hidden at index 4 by
        // updateNavigationVisibility, so a click normally comes from indexes 0 to 3.
        if (binding.viewPager.getCurrentItem() < albumImages.size()) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Left Navigate View
     */
    private void onPreviousClick(View v) {
        // This keeps the pager from being asked for a page before index 0.
        if (binding.viewPager.getCurrentItem()> 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Read intent values
     */
    private void readIntentExtras() {
        Bundle extras;
        if ((extras = getIntent().getExtras()) != null) {
            // Bundle.getInt returns 0 for a missing key, so without this extra the gallery opens
            // at the first image.
            selectedPosition = extras.getInt("selected_gallery_pos");
            // This is an unchecked cast, so the sender must have stored a serializable list of
            // AlbumImages under this key.
            albumImages = (List<AlbumImages>) extras.getSerializable("schoolinfo_gallery");
            albumName = extras.getString("ALBUM_NAME");
        } else {
            finish();
        }
    }

    /**
     * Manage Navigate View
     */
    private void updateNavigationVisibility(int position) {
        // For example, with 3 images, index 0 hides left and shows right, index 2 hides right and
        // shows left, and index 1 shows both. With a single image, only left is hidden and right
        // keeps its layout state.
        if (position == 0) {
            binding.galleryLeft.setVisibility(View.GONE);
            if (albumImages != null && albumImages.size() > 1)
                binding.galleryRight.setVisibility(View.VISIBLE);
        } else if (albumImages.size() - 1 == position) {
            binding.galleryRight.setVisibility(View.GONE);
            if (albumImages != null && albumImages.size() > 1)
                binding.galleryLeft.setVisibility(View.VISIBLE);
        } else {
            binding.galleryLeft.setVisibility(View.VISIBLE);
            binding.galleryRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * It is a non-static inner class, so it reads the activity's albumImages directly instead of
     * holding its own copy.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;
        Drawable placeholder;

        public GalleryPagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The placeholder drawable is decoded once here and reused for every page.
            placeholder = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.place_holder_bg, null);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        @Override
        public int getCount() {
            return albumImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key and the view are compared
            // by identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the view that createItemView added to the container.
            container.removeView((View) object);
        }

        /**
         * Create image view using Glide
         */
        public View createItemView(ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.view_schoolinfo_gallery_zoomview_items, container, false);
            PhotoView photoView = (PhotoView) itemView.findViewById(R.id.photoView);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            // The view is inflated without attaching it and then added here, because the adapter
            // must place each page into the container itself before returning it.
            container.addView(itemView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            Glide.with(context).load(albumImages.get(position).getImageUrl()).
                    placeholder(placeholder).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    // Success and failure both hide the spinner and reveal the PhotoView, and
                    // returning false leaves Glide's normal handling of the target in place.
                    return false;
                }
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(photoView);
            return itemView;
        }
    }
}
