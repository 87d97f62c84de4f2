/*
 * Bottom sheet that lists the users who liked an item, or shows a "no likes" message when the list
 * is null or empty. onCreate reads the LIKE_LIST and FROM_MODULE arguments. setupDialog inflates
 * and binds the content, installs it in the dialog, stretches the sheet to the full screen height,
 * and registers a callback that dismisses the fragment once the sheet is hidden.
 */
package com.dalverix.touchapp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.LikesAdapter;
import com.dalverix.touchapp.databinding.LikesBaseBinding;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.util.ScreenMetrics;

import java.util.ArrayList;

public class LikeSheetDialog extends BottomSheetDialogFragment {

    private Context context;
    private ArrayList<AnnouncementUserDetail> likeList;
    private int fromModule;

    /**
     * The no-argument constructor is the one the framework uses when it recreates the fragment, so
     * context is then unset until onCreate fills it.
     */
    public LikeSheetDialog() {
    }

    /**
     * A context passed here is kept; onCreate only falls back to getContext when this constructor
     * was not used.
     */
    public LikeSheetDialog(final Context context) {

        this.context = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
        final Bundle bundle = getArguments();
        if (bundle != null) {
            likeList = (ArrayList<AnnouncementUserDetail>) bundle.getSerializable("LIKE_LIST");
            // fromModule defaults to 0 when the key is missing.
            fromModule = bundle.getInt("FROM_MODULE", 0);
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {

        super.setupDialog(dialog, style);
        // Inflated with no parent because the dialog, not a view tree, becomes its owner when
        // setContentView runs below.
        final View contentView = View.inflate(getContext(), R.layout.like_sheet_frame, null);

        final LikesBaseBinding likesBaseBinding = DataBindingUtil.bind(contentView);

        likesBaseBinding.recyclerView.setHasFixedSize(true);

        likesBaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (likeList != null && !likeList.isEmpty()) {
            likesBaseBinding.tvNoLikes.setVisibility(View.GONE);

            LikesAdapter likesAdapter = new LikesAdapter(context, likeList);
            likesBaseBinding.recyclerView.setAdapter(likesAdapter);

        } else {
            likesBaseBinding.tvNoLikes.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE, so the empty list still takes up layout space.
            likesBaseBinding.recyclerView.setVisibility(View.INVISIBLE);
        }

        // This must run before the parent lookups below: the content view has a parent, the bottom
        // sheet container inside the dialog's CoordinatorLayout, only after it is added here.
        dialog.setContentView(contentView);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        View parent = (View) contentView.getParent();
        parent.setFitsSystemWindows(true);


        contentView.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ScreenMetrics metrics = new ScreenMetrics(getActivity());

        // Peek height and container height are both set to the screen height, so the sheet opens
        // fully expanded; on a 1920 px tall screen both become 1920.
        bottomSheetBehavior.setPeekHeight(metrics.getScreenHeight());
        layoutParams.height = metrics.getScreenHeight();
        parent.setLayoutParams(layoutParams);

        // The callback is attached only when the container's behavior is a BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

    }

    /**
     * Dismisses the fragment when the sheet is dragged to the hidden state, so the dialog does not
     * stay open with nothing on screen. The field is initialised at construction, so it already
     * exists by the time setupDialog uses it.
     */
    private BottomSheetBehavior.BottomSheetCallback
            bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                LikeSheetDialog.this.dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };
}
