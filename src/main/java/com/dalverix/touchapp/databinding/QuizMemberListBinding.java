/*
 * Abstract base for a quiz member row binding. It keeps the profile image, the name and roll
 * number texts, a result button and a detail layout as public final views. It also holds one
 * QuizMemberList variable, set through setMemberList.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;

public abstract class QuizMemberListBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView mProfileImage;
    public final RelativeLayout mBaseDetailLayout;
    public final TextView mDisplayNameText;
    public final TextView mRollNoText;
    public final TextView mFullNameText;
    public final Button mResultButton;
    // variables
    protected QuizMemberList mMemberList;

    /**
     * Views are stored unchanged in parameter order, and a subclass casts each mapped slot to the
     * declared type before passing it.
     */
    protected QuizMemberListBinding(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , AppCompatImageView profileImage
            , RelativeLayout baseDetailLayout
            , TextView displayNameText
            , TextView rollNoText
            , TextView fullNameText
            , Button resultButton
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mProfileImage = profileImage;
        this.mBaseDetailLayout = baseDetailLayout;
        this.mDisplayNameText = displayNameText;
        this.mRollNoText = rollNoText;
        this.mFullNameText = fullNameText;
        this.mResultButton = resultButton;
    }

    /**
     * QuizMemberListBindingImpl implements this by storing the member, marking a dirty bit and
     * requesting a rebind.
     */
    public abstract void setMemberList(QuizMemberList memberList);
}
