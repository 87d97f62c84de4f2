/*
 * Holds the typed views of the select question set layout plus two bound variables, the
 * SelectQuizQuestionSetActivity and the QuizPresenter, on top of ViewDataBinding. A concrete
 * binding passes 20 views to the protected constructor. The constructor forwards the component,
 * root view and local field count to ViewDataBinding, then stores each view in a final field. Both
 * variables sit in protected fields this class never assigns, each with its own abstract setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.view.activity.SelectQuizQuestionSetActivity;

/**
 * Views of the select question set layout, the screen that shows it and the quiz presenter.
 */
public abstract class AbstractQuizDetailBinding extends ViewDataBinding {
    /**
     * Public final view fields, each assigned exactly once in the constructor, so they are fixed
     * for the life of the binding.
     */
    public final EditText edtTimeDuration;
    public final AppCompatImageView memberImage;
    public final TextView minuteDot;
    public final Button nextButton;
    public final LinearLayout noSetFoundLayout;
    public final TextView quizTxt;
    public final TextView quizTxt1;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final RelativeLayout routQuizDetail;
    public final Toolbar toolbar;
    public final TextView totalQueDot;
    public final TextView totalMarksText;
    public final TextView tvNoMember;
    public final TextView txtQuizName;
    public final TextView txtTilteTotalQue;
    public final TextView txtTitleName;
    public final TextView txtTitleTime;
    public final TextView totalQuestionsText;
    public final TextView txtTotalMarkTitle;
    /**
     * The two variables are independent of each other. Each is null until its own setter stores
     * it, and this class requires no order between setActivity and setQuizModel.
     */
    protected SelectQuizQuestionSetActivity mActivity;
    protected QuizPresenter mQuizModel;

    /**
     * Views are matched by position, and many share a type. Swapping txtTitleName and txtTitleTime
     * in a call compiles but binds each field to the other view.
     */
    protected AbstractQuizDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, EditText edtTimeDuration, AppCompatImageView memberImage,
            TextView minuteDot, Button nextButton, LinearLayout noSetFoundLayout, TextView quizTxt,
            TextView quizTxt1, RecyclerView recyclerView, RelativeLayout rootLayout,
            RelativeLayout routQuizDetail, Toolbar toolbar, TextView totalQueDot,
            TextView totalMarksText, TextView tvNoMember, TextView txtQuizName,
            TextView txtTilteTotalQue, TextView txtTitleName, TextView txtTitleTime,
            TextView totalQuestionsText, TextView txtTotalMarkTitle) {
        // The base constructor must run first. The component, root view and local field count go
        // to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTimeDuration = edtTimeDuration;
        this.memberImage = memberImage;
        this.minuteDot = minuteDot;
        this.nextButton = nextButton;
        this.noSetFoundLayout = noSetFoundLayout;
        this.quizTxt = quizTxt;
        this.quizTxt1 = quizTxt1;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.routQuizDetail = routQuizDetail;
        this.toolbar = toolbar;
        this.totalQueDot = totalQueDot;
        this.totalMarksText = totalMarksText;
        this.tvNoMember = tvNoMember;
        this.txtQuizName = txtQuizName;
        this.txtTilteTotalQue = txtTilteTotalQue;
        this.txtTitleName = txtTitleName;
        this.txtTitleTime = txtTitleTime;
        this.totalQuestionsText = totalQuestionsText;
        this.txtTotalMarkTitle = txtTotalMarkTitle;
    }

    /**
     * A concrete binding must implement this and decides how the activity is kept in mActivity.
     */
    public abstract void setActivity(SelectQuizQuestionSetActivity activity);

    /**
     * Implemented by the concrete binding, which decides how the presenter is kept in mQuizModel.
     */
    public abstract void setQuizModel(QuizPresenter quizModel);
}
