/*
 * Shows school faculty entries as a RecyclerView list. Each row is a SchoolFacultyDetails object
 * bound through data binding, with the adapter set as the row's handler. The static
 * loadFacultyPhoto helper shows a rounded photo, or the teacher icon when there is no path.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.SchoolFacultyItemBinding;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.util.List;

public class SchoolFacultyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference and never copied, so getItemCount always reports the caller's
     * current size.
     */
    private final List<SchoolFacultyDetails> faculties;
    private final Context context;

    public SchoolFacultyAdapter(Context context1, List<SchoolFacultyDetails> facultyDetails) {
        faculties = facultyDetails;
        context = context1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_school_faculty_detail_items, parent, false);
        return new SchoolFacultyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolFacultyDetails facultyDetails = faculties.get(position);
        // The cast is safe only because onCreateViewHolder creates SchoolFacultyViewHolder for
        // every view type.
        SchoolFacultyViewHolder classViewHolder = (SchoolFacultyViewHolder) holder;
        classViewHolder.bind(facultyDetails);

    }

    @Override
    public int getItemCount() {
        return faculties.size();
    }

    public final class SchoolFacultyViewHolder extends RecyclerView.ViewHolder {

        SchoolFacultyItemBinding binding;

        public SchoolFacultyViewHolder(View itemView) {
            super(itemView);
            // The row layout must be a data binding layout, because bind() uses this binding
            // without checking it.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(SchoolFacultyDetails facultyDetails) {
            binding.setSchoolFacultyDetails(facultyDetails);
            // The adapter itself is given to the binding as the handler, which lets the layout
            // reach its public methods such as onFacultyClick.
            binding.setHandler(SchoolFacultyAdapter.this);
        }
    }

    // Loads the faculty photo, falling back to the default teacher icon when no path is given
    public static void loadFacultyPhoto(ImageView imageView, String photopath) {
        // A path that StringUtils.isBlank considers blank shows only the teacher icon. Any other
        // path loads a rounded image and uses the icon as its placeholder.
        Drawable placeholder = ResourcesCompat.getDrawable(imageView.getContext().getResources(),
                R.drawable.teacher_icon,null);
        if (!StringUtils.isBlank(photopath))
            CommonHelper.loadRoundedImage(imageView.getContext(), photopath, placeholder, imageView);
        else imageView.setImageDrawable(placeholder);
    }

    public void onFacultyClick(View view, SchoolFacultyDetails facultyDetails) {
    }

}
