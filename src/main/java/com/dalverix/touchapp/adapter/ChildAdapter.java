/*
 * Shows a list of children, each with a name, roll number and rounded profile image, and opens a
 * profile screen for the tapped child. Each bind stores the holder in currentHolder, binds the
 * child and this adapter into the row's data binding, then loads the image through currentHolder.
 * loadChildImage therefore depends on running right after that assignment in the same bind. A tap
 * builds a Bundle of ids and navigates to MyProfileActivity through
 * BaseActivity.navigateToActivity.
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

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ChildBindingBase;
import com.dalverix.touchapp.model.entity.myProfile.ChildList;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.MyProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ChildList> children = new ArrayList<>();
    /**
     * Overwritten on every bind; it refers to the row bound most recently, not to any row in
     * particular.
     */
    private ChildViewHolder currentHolder;
    /**
     * Holds the last inflated row view; it is used only inside onCreateViewHolder.
     */
    private View currentView;

    public ChildAdapter(Context context, List<ChildList> children) {
        this.context = context;
        // The caller's list is used directly, and the empty ArrayList created above is discarded.
        this.children = children;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_child_items,
                parent, false);
        return new ChildViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildList child = children.get(position);
        currentHolder = (ChildViewHolder) holder;
        currentHolder.bind(child);
        loadChildImage(child);
        // The first and last names are joined with one space, so "Ann" and "Lee" give "Ann Lee".
        currentHolder.binding.childName.setText(child.getFirstName() + " " + child.getLastName());
        currentHolder.binding.childRollNo.setText(child.getRollNo());
        currentHolder.binding.rootCard.setOnClickListener(v -> {
            onChildClicked(child, v);
        });

    }

    private void onChildClicked(ChildList child, View v) {
        openChildProfile(child);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        ChildBindingBase binding;

        public ChildViewHolder(View itemView) {
            super(itemView);
            binding = (ChildBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(ChildList child) {
            binding.setChild(child);
            // The binding also gets this adapter as its event handler, so the layout can call
            // public members such as openChildProfile.
            binding.setChildEventHandler(ChildAdapter.this);
        }
    }

    private void loadChildImage(ChildList child) {
        // The blank check is on the child's profile image path, so the placeholder is used when
        // that path is blank.
        String imageUrl = child.getBaseImageUrl() + child.getUserRoleDetailProfileImageUrl();
        // The placeholder is loaded through the image view's own context, and it serves both while
        // loading and as the final image when the path is blank.
        final  Drawable imagePlaceHolder = ResourcesCompat.getDrawable(currentHolder.binding.childImage.getContext().getResources(), R.drawable.student_icon, null);
        if (!StringUtils.isBlank(child.getUserRoleDetailProfileImageUrl())) {
            CommonHelper.loadRoundedImage(currentHolder.binding.childImage.getContext(), imageUrl, imagePlaceHolder, currentHolder.binding.childImage);
        } else {
            currentHolder.binding.childImage.setImageDrawable(imagePlaceHolder);
        }
    }

    /**
     * The teacher id comes from the app-wide current user, while USER_ROLE_DETAIL_ID is the tapped
     * child's id. FROM_MODULE is always 1 here.
     */
    public void openChildProfile(ChildList child) {
        Bundle b = new Bundle();
        b.putInt("TEACHER_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        b.putInt("USER_ROLE_DETAIL_ID", child.getUserRoleDetailId());
        b.putInt("FROM_MODULE", 1);
        // Navigation happens only when the context is a BaseActivity; with any other context the
        // tap does nothing.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).navigateToActivity(context, MyProfileActivity.class, false, false, b);
        }
    }
}
