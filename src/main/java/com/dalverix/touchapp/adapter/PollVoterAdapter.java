/*
 * Lists the voters of a poll option, binding one PollVoterDetail to each row through the layout's
 * binding. loadVoterAvatar loads a voter's rounded picture through CommonHelper and uses the
 * student icon when there is no URL.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.PollVoterItemBinding;
import com.dalverix.touchapp.model.entity.poll.PollVoterDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.util.List;

public class PollVoterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the caller, so its current size is the row count.
     */
    private List<PollVoterDetail> voters;

    public PollVoterAdapter(Context context, List<PollVoterDetail> voters) {
        this.context = context;
        this.voters = voters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.polloptionvoted_items, parent, false);
        return new PollVoterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PollVoterDetail detail = voters.get(position);
        PollVoterViewHolder viewHolder = (PollVoterViewHolder) holder;
        viewHolder.bind(detail);
    }

    @Override
    public int getItemCount() {
        return voters.size();
    }

    public static void loadVoterAvatar(ImageView view, String imageUrl) {
        Resources res = view.getContext().getResources();
        // Loaded before the URL check because both branches need it: it is handed to CommonHelper
        // along with the URL, or shown directly.
        Drawable placeholderAvatar = ResourcesCompat.getDrawable(res, R.drawable.student_icon, null);
        if (!StringUtils.isBlank(imageUrl)) {
            CommonHelper.loadRoundedImage(view.getContext(), imageUrl, placeholderAvatar, view);
        } else {
            // A blank or missing URL shows the student icon, which also clears any picture left on
            // a recycled view.
            view.setImageDrawable(placeholderAvatar);
        }
    }

    public class PollVoterViewHolder extends RecyclerView.ViewHolder {
        PollVoterItemBinding binding;

        public void bind(PollVoterDetail detail) {
            // Replaces the bound voter each time, so a recycled row shows only its new voter.
            binding.setPollVoter(detail);
        }


        /**
         * itemView must be inflated from a data-binding layout, since bind writes through the
         * binding made here.
         */
        public PollVoterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
