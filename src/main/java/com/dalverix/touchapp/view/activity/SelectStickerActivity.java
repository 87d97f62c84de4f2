/*
 * Loads every sticker through AssignmentPresenter and shows them in a three-column grid. onCreate
 * reads the earlier choice from the extras before it starts the request, and the callback
 * onStickersLoaded then picks one of three outcomes: the grid, the no-sticker text, or a toast
 * with the server's message.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.StickerAdapter;
import com.dalverix.touchapp.databinding.StickerListBaseBinding;
import com.dalverix.touchapp.model.entity.response.StickerListResponse;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

/**
 * Sticker picker of the assignment review. The sticker chosen before comes in as
 * "SELECT_STICKER_ID" and shows checked; a tap returns the sticker through StickerAdapter
 * ("STICKER_BUNDLE" holding "STICKER_DATA").
 */
public class SelectStickerActivity extends BaseActivity {

    private Context context;
    private StickerListBaseBinding binding;
    private AssignmentPresenter assignmentService;
    /**
     * Stays 0 when no extras arrive, because the field is never assigned in that case.
     */
    private int stickerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker_layout);
        context = this;
        setToolbarTitle(getString(R.string.title_select_sticker));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 when the key is missing.
            stickerId = extras.getInt("SELECT_STICKER_ID");
        }
        // The layout manager is set here, before any data exists, so the adapter can be attached
        // later on its own.
        binding.stickerRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        assignmentService = new AssignmentPresenter(context);
        // The callback reads stickerId, so the extras must be read before this call.
        assignmentService.getAllStickers(this::onStickersLoaded, binding.rootLayout);
    }

    /**
     * A null response changes nothing on screen. Any thrown exception is logged to Crashlytics,
     * and the views stay as they were.
     */
    private void onStickersLoaded(StickerListResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    // A null or empty list shows the no-sticker text in place of the grid.
                    if (response.getStickerList() != null && !response.getStickerList().isEmpty()) {
                        binding.stickerRecyclerView.setVisibility(View.VISIBLE);
                        binding.tvNoStickerFound.setVisibility(View.GONE);
                        // Each successful response builds a new adapter, which replaces any
                        // earlier one.
                        binding.stickerRecyclerView.setAdapter(
                                new StickerAdapter(context, response.getStickerList(), false, stickerId));
                    } else {
                        binding.stickerRecyclerView.setVisibility(View.GONE);
                        binding.tvNoStickerFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    CustomToast.show(context, response.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
