/*
 * Binds one QuizMemberList onto a quiz member row. setQuizMemberList stores the object and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. The framework later runs executeBindings, which
 * reads the names, roll number, result and photo URL and writes them into the views. mDirtyFlags
 * is the shared state, and after construction each read or write of it happens under the instance
 * lock. A null roll number hides both the roll number text and the grade label.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizMemberAdapter2;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;

public class QuizMemberItemBindingImpl extends QuizMemberItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go to slots 6 to 9 of the bindings array; slots 0 to 5 are the views with
     * binding expressions, which are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_list_item, 6);
        sViewsWithIds.put(R.id.marksLayout, 7);
        sViewsWithIds.put(R.id.studentGradeText, 8);
        sViewsWithIds.put(R.id.view2, 9);
    }

    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public QuizMemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private QuizMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 profile image, 2 result, 3 name, 4 grade label, 5 roll number,
        // and 6 to 9 the id-only views; the casts must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rollNoText.setTag(null);
        this.resultText.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.gradeLayout.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so even if no QuizMemberList is ever set the texts are reset
        // and the result shows a formatted 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 0x2 alone already means every value is
            // rebound, so an earlier 0x1 adds nothing.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setQuizMemberList(QuizMemberList QuizMemberList) {
        this.mQuizMemberList = QuizMemberList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 65 is the same id that setVariable accepts, so property listeners on this binding see
        // which variable changed.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter called during the rest of this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizMemberList quizMemberList = mQuizMemberList;
        java.lang.String quizMemberListLastName = null;
        java.lang.String quizMemberListProfileImageURL = null;
        java.lang.String quizMemberListRollNo = null;
        double quizMemberListResult = 0.0;
        java.lang.String quizMemberListFirstName = null;
        boolean quizMemberListRollNoIsNull = false;
        int rollNoVisibility = 0;
        java.lang.String quizMemberListResultFormatted = null;
        java.lang.String userDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null list every string stays null and the result stays 0.0, which
                // replaces the values from a previous row.
                if (quizMemberList != null) {
                    // read quizMemberList.lastName
                    quizMemberListLastName = quizMemberList.getLastName();
                    // read quizMemberList.profileImageURL
                    quizMemberListProfileImageURL = quizMemberList.getProfileImageURL();
                    // read quizMemberList.rollNo
                    quizMemberListRollNo = quizMemberList.getRollNo();
                    // read quizMemberList.result
                    quizMemberListResult = quizMemberList.getResult();
                    // read quizMemberList.firstName
                    quizMemberListFirstName = quizMemberList.getFirstName();
                }


                // read quizMemberList.rollNo == null
                quizMemberListRollNoIsNull = (quizMemberListRollNo) == (null);
            // 0x8 records a null roll number and 0x4 a present one; both exist only in this local
            // copy, never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(quizMemberListRollNoIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.format("%.1f", quizMemberList.result)
                quizMemberListResultFormatted = java.lang.String.format("%.1f", Double.valueOf(quizMemberListResult));
                // read @string/user_display_name
                userDisplayName = nameText.getResources().getString(R.string.user_display_name, quizMemberListFirstName, quizMemberListLastName);
            // read quizMemberList.rollNo==null?View.GONE:View.VISIBLE
            rollNoVisibility = ((quizMemberListRollNoIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The result was formatted with %.1f in the default locale, so 7.46 gives 7.5 and 8 gives
        // 8.0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rollNoText.setVisibility(rollNoVisibility);
            TextViewBindingAdapter.setText(this.rollNoText, quizMemberListRollNo);
            TextViewBindingAdapter.setText(this.resultText, quizMemberListResultFormatted);
            QuizMemberAdapter2.loadMemberPhoto(this.profileImage, quizMemberListProfileImageURL);
            TextViewBindingAdapter.setText(this.nameText, userDisplayName);
            // Uses the roll number's visibility, so the grade label is GONE exactly when rollNo is
            // null.
            this.gradeLayout.setVisibility(rollNoVisibility);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 65 is accepted; any other id returns false, and a value of the wrong type for 65
        // throws ClassCastException.
        switch (variableId) {
            case 65:
                setQuizMemberList((QuizMemberList) variable);
                return true;
        }
        return false;
    }
}
