/*
 * Abstract base for a quiz question set row binding. It keeps a root layout, a selection CheckBox,
 * the set's image and name text, and an image layout as public final views. It also holds one
 * QuizQuestionSet variable, set through setQuestionSet.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;

public abstract class QuizQuestionSetBinding2 extends ViewDataBinding {

    // views
    public final RelativeLayout mRootLayout;
    public final CheckBox mSelectCheckBox;
    public final AppCompatImageView mQuestionSetImage;
    public final TextView mQuestionSetNameText;
    public final RelativeLayout mImageLayout;
    // variables
    protected QuizQuestionSet mQuestionSet;

    /**
     * Views are stored unchanged in parameter order, so a subclass must pass them already cast and
     * in this order.
     */
    protected QuizQuestionSetBinding2(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , RelativeLayout rootLayout
            , CheckBox selectCheckBox
            , AppCompatImageView questionSetImage
            , TextView questionSetNameText
            , RelativeLayout imageLayout
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mRootLayout = rootLayout;
        this.mSelectCheckBox = selectCheckBox;
        this.mQuestionSetImage = questionSetImage;
        this.mQuestionSetNameText = questionSetNameText;
        this.mImageLayout = imageLayout;
    }

    /**
     * QuizQuestionSetBindingImpl implements this by storing the set and scheduling a rebind.
     */
    public abstract void setQuestionSet(QuizQuestionSet questionSet);
}
