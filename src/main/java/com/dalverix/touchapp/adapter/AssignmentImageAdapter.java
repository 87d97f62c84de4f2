/*
 * Shows picked images as a list that can be reordered by dragging and trimmed by tapping, with
 * each image addressed by a content-URI string. The adapter keeps its own copy of the paths and
 * applies every move and removal to the image list of the hosting activity's create request as
 * well, so the two lists must stay index-aligned. A tap stores the tapped position and opens a
 * confirmation dialog; when the user confirms, onDialogConfirmed removes that index from both
 * lists. Drag moves arrive through onItemMove from the touch-helper interface.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ImageListBindingBase;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.FileUtils;
import com.dalverix.touchapp.util.ItemTouchHelperAdapter;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.SubmitAssignmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssignmentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener, ItemTouchHelperAdapter {

    /**
     * A private copy, so later changes to the caller's list are not seen; setImagePaths replaces
     * the contents.
     */
    private List<String> imagePaths = new ArrayList<>();
    private Context context;
    /**
     * Written by onRemoveClicked before the dialog opens and read back in onDialogConfirmed, so
     * only one removal can be pending at a time.
     */
    private int selectedPosition;

    public AssignmentImageAdapter(Context context, List<String>
            imagePaths) {
        this.context = context;
        this.imagePaths.addAll(imagePaths);
        // Ids come from the path's hashCode in getItemId, so two identical paths share an id.
        setHasStableIds(true);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_assignment_images_items, parent, false);
        return new AssignmentImageAdapter.ImageHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every position uses ImageHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ImageHolder imageHolder = (ImageHolder) holder;

        // A parse or load failure is only printed; binding carries on and the tap listener below
        // is still set.
        try {
            Uri imagePath = Uri.parse(imagePaths.get(position));
            loadImage(imagePath, imageHolder.binding.imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The tag holds the position at bind time. notifyItemMoved does not rebind, so the click
        // resets the tag to the holder's current position before it is read.
        imageHolder.binding.imageListLayout.setTag(position);
        imageHolder.binding.imageListLayout.setOnClickListener(view -> {
            if (imageHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                view.setTag(imageHolder.getAdapterPosition());
                onRemoveClicked(view);
            }
        });

        imageHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

    }

    //Remove button click method
    private void onRemoveClicked(View view) {
        // The tag is the holder's current adapter position, written just before this call.
        if (imagePaths != null && !imagePaths.isEmpty() && view.getTag() != null) {
            setSelectedPosition((int) view.getTag());
            // Request code 11 comes back through onDialogConfirmed once the user confirms.
            CommonHelper.showConfirmationDialog(context, null, context.getString(R.string.remove_assignment_image), context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 11);
        }
    }

    private void loadImage(Uri uri, ImageView imageView) {
        // FileUtils.getPath resolves the URI to a file path, and Glide loads that file. When any
        // step yields nothing, the drawable is cleared so a recycled view does not keep showing
        // the previous image.
        if (!(uri == null) && !StringUtils.isBlank(uri.toString()) && !StringUtils.isBlank(FileUtils.getPath(context, uri))) {
            Glide.with(context)
                    .load(new File(FileUtils.getPath(context, uri)))
                    .into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Returns the activity's request list, or null when the context is neither activity; the move
     * loop then reorders only imagePaths.
     */
    private List<?> getRequestImageList() {
        if (context instanceof AddNewAssignmentActivity) {
            return ((AddNewAssignmentActivity) context).getAssignmentService().getCreateRequest().getImageList();
        } else if (context instanceof SubmitAssignmentActivity) {
            return ((SubmitAssignmentActivity) context).getFileUploadClient().getCreateRequest().getImageList();
        }
        return null;
    }


    @Override
    public int getItemCount() {
        return  imagePaths.size();
    }


    @Override
    public void onDialogConfirmed(int callbackCode) {
        // getSelectedPosition returns an int, so both removals are by index rather than by object.
        // Both lists must hold the image at the same index.
        if (callbackCode == 11) {
            imagePaths.remove(getSelectedPosition());
            if (context instanceof AddNewAssignmentActivity) {
                ((AddNewAssignmentActivity) context).getAssignmentService().getCreateRequest().getImageList().remove(getSelectedPosition());
            } else if (context instanceof SubmitAssignmentActivity){
                ((SubmitAssignmentActivity) context).getFileUploadClient().getCreateRequest().getImageList().remove(getSelectedPosition());
            }
            // A full refresh rebinds every row, so the position tags match the shortened list.
            notifyDataSetChanged();
        }
    }


    @Override
    public void onDialogDeclined(int requestType) {

    }

    @Override
    public void onItemDismiss(int position) {
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Copies the given list instead of keeping a reference to it, then redraws every row.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths.clear();
        this.imagePaths.addAll(imagePaths);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public String getImagePath(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Used by the stable-id setting from the constructor; the id follows the path, not its
        // position.
        return getImagePath(position).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves one item by adjacent swaps. From 0 to 3 it swaps (0,1), (1,2), (2,3): the item
        // ends at 3 and items 1 to 3 shift up by one. The activity's image list is reordered the
        // same way.
        List<?> requestImages = getRequestImageList();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(imagePaths, i, i + 1);
                if (requestImages != null) {
                    Collections.swap(requestImages, i, i + 1);
                }
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(imagePaths, i, i - 1);
                if (requestImages != null) {
                    Collections.swap(requestImages, i, i - 1);
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the touch helper the move was accepted.
        return true;
    }


    public final class ImageHolder extends RecyclerView.ViewHolder {
        ImageListBindingBase binding;

        public ImageHolder(View view) {
            super(view);
            // Binds the view already inflated in onCreateViewHolder; the cast must match that
            // layout.
            binding = (ImageListBindingBase) DataBindingUtil.bind(view);
        }

    }
}
