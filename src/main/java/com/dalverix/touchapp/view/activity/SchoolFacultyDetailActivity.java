/*
 * Shows one faculty member's details passed from the previous screen: the serialized
 * SchoolFacultyDetails is bound into the layout, then the profile photo is loaded as a rounded
 * image or replaced by a placeholder.
 */
package com.dalverix.touchapp.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.FacultyDetailsBindingBase;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

/*
 Purpose-    Use for show faculty details.
 *************************************************************************/
public class SchoolFacultyDetailActivity extends BaseActivity {

    private SchoolFacultyDetails faculty;
    private FacultyDetailsBindingBase binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.schoolinfo_faculty_detail_layout);
        setScreenTitle(getString(R.string.teacher_detail));
        loadFacultyDetail();
    }

    /**
     * Fetch faculty details from previous screen
     */
    private void loadFacultyDetail() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The object arrives serialized under the "FACULTY_DETAIL" extra; without extras
            // nothing is bound.
            faculty= (SchoolFacultyDetails) bundle.getSerializable("FACULTY_DETAIL");
            binding.setFaculty(faculty);
            // A null URL skips loading and leaves the layout's own image, while a non-null blank
            // URL gets the teacher placeholder.
            if(faculty.getProfileImageUrl()!=null){
                loadProfileImage(faculty.getProfileImageUrl());
            }
        }
    }

    private void loadProfileImage(final String studentPic){
        // The placeholder is shown while the remote image loads and also when the URL is blank.
        final Drawable placeHodler = ResourcesCompat.getDrawable(getResources(), R.drawable.teacher_icon, null);
        if (!StringUtils.isBlank(studentPic)) {
            CommonHelper.loadRoundedImage(this,studentPic,placeHodler,binding.facultyImage);
        } else {
            binding.facultyImage.setImageDrawable(placeHodler);
        }
    }
}
