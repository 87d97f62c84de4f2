/*
 * Shows a sticker grid in which at most one item is marked, and hands the tapped sticker on in one
 * of two ways chosen at construction. When sendEvent is set, a tap posts an EventMessage carrying
 * the sticker's image url on the default EventBus. Otherwise the sticker is returned to the
 * calling activity as a result with code 2, and that activity finishes. The marked item is the one
 * whose id equals the id given to the constructor, and each bind sets every sticker's selected
 * flag and checkbox from that comparison.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.StickerBinding;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.sticker.Sticker;
import com.dalverix.touchapp.util.AppConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Sticker> stickers = new ArrayList<>();
    private List<Sticker> allStickers = new ArrayList<>();
    private Context context;
    private boolean sendEvent;
    /**
     * Id of the sticker shown as checked; only the constructor sets it.
     */
    private int selectedStickerId = 0;

    public StickerAdapter(Context context, List<Sticker> stickers, boolean sendEvent, int stickerId) {
        this.context = context;
        this.stickers.addAll(stickers);
        this.sendEvent = sendEvent;
        this.allStickers.addAll(stickers);
        this.selectedStickerId = stickerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Sticker sticker = stickers.get(position);
        final StickerViewHolder viewHolder = (StickerViewHolder) holder;
        viewHolder.bindSticker(sticker);
        // Every bind writes the flag and the checkbox in both cases, so a recycled row never keeps
        // the previous item's check state.
        if (selectedStickerId == sticker.getStickerId()) {
            sticker.setSelectedImage(true);
            viewHolder.binding.stickerCheckBox.setChecked(true);
            viewHolder.binding.stickerCheckBox.setButtonDrawable(R.drawable.check_custom);
        } else {
            sticker.setSelectedImage(false);
            viewHolder.binding.stickerCheckBox.setChecked(false);
            viewHolder.binding.stickerCheckBox.setButtonDrawable(R.drawable.check_custom);
        }
        // The tag holds the position at bind time, and the click handler uses it to fetch the
        // sticker it passes on.
        viewHolder.binding.stickerTextLayout.setTag(position);
        viewHolder.binding.stickerTextLayout.setOnClickListener(view -> {
            if (view.getTag() != null) {
                // The selection is cleared before the sticker is handed on.
                clearSelection(viewHolder,sticker.getStickerId());
                if (sendEvent) {
                    sendStickerEvent(stickers.get((Integer) view.getTag()));
                } else {
                    finishWithSticker(stickers.get((Integer) view.getTag()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        StickerBinding binding;

        public void bindSticker(Sticker sticker) {
            binding.setSticker(sticker);
        }

        public StickerViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private void finishWithSticker(Sticker sticker) {
        Bundle extras = new Bundle();
        // The sticker is nested in a Bundle under "STICKER_DATA", and that Bundle goes into the
        // intent under "STICKER_BUNDLE"; the context must be a BaseActivity for the casts below to
        // succeed.
        extras.putSerializable("STICKER_DATA", sticker);
        Intent intent = new Intent();
        intent.putExtra("STICKER_BUNDLE", extras);
        ((BaseActivity)context).setResult(2, intent);
        ((BaseActivity)context).finish();
    }

    private void sendStickerEvent(Sticker sticker) {
        EventMessage message = new EventMessage();
        // The event marks a single media item and carries only the image url, as its file path.
        message.setMediaType(AppConstants.MODE_SINGLE);
        message.setFilePath(sticker.getStickerImageUrl());
        EventBus.getDefault().post(message);
    }

    public static void loadStickerImage(ImageView imageView,String stickerImageUrl){
        Drawable placeHolderImage = ResourcesCompat.getDrawable(imageView
                        .getContext()
                        .getResources(),
                R.drawable.sticker_default_vector, null);

        // A blank url shows the default sticker drawable at once; otherwise that drawable is the
        // placeholder for the rounded load.
        if (!StringUtils.isBlank(stickerImageUrl)) {
            CommonHelper.loadRoundedImage(imageView.getContext(),stickerImageUrl,placeHolderImage,imageView);
        } else {
            imageView.setImageDrawable(placeHolderImage);
        }
    }

    private void clearSelection(StickerViewHolder viewHolder,int stickerId){
        // Resets the selected flag on every shown sticker; the checkbox changes apply only to the
        // tapped row's holder.
        for(Sticker sticker : stickers){
            sticker.setSelectedImage(false);
            viewHolder.binding.stickerCheckBox.setChecked(false);
            viewHolder.binding.stickerCheckBox.setButtonDrawable(R.drawable.check_custom);
        }
    }
}
