/*
 * Holds direct references to the views of one quiz member row and the QuizMemberList it shows. A
 * concrete subclass fills the fields from its constructor and does the actual binding when
 * setQuizMemberList is called.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;

public abstract class QuizMemberItemBinding extends ViewDataBinding {
    public final RelativeLayout layoutListItem;
    public final RelativeLayout marksLayout;
    public final TextView nameText;
    public final TextView rollNoText;
    public final TextView resultText;
    public final TextView studentGradeText;
    public final ImageView profileImage;
    public final TextView gradeLayout;
    public final View divider;
    /**
     * Row being shown; it is null until setQuizMemberList is first called.
     */
    protected QuizMemberList mQuizMemberList;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order:
     * nameText comes after profileImage here, not after the layouts.
     */
    protected QuizMemberItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout layoutListItem, RelativeLayout marksLayout, TextView rollNoText, TextView resultText
            , TextView studentGradeText, ImageView profileImage, TextView nameText, TextView gradeLayout, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.layoutListItem = layoutListItem;
        this.marksLayout = marksLayout;
        this.rollNoText = rollNoText;
        this.resultText = resultText;
        this.studentGradeText = studentGradeText;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.gradeLayout = gradeLayout;
        this.divider = divider;
    }

    public abstract void setQuizMemberList(QuizMemberList quizMemberList);
}
