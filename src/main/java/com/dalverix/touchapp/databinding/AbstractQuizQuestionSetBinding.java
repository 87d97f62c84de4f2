/*
 * Keeps the views of a quiz question set screen, and the QuizQuestionSet shown on it, as an
 * abstract base that a concrete data binding class extends. The subclass passes in every view of
 * the layout. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then stores each view in a public final field. After that, screen code reaches
 * the views through these fields and supplies the set through setQuestionSet.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;

/**
 * Views of the question list layout of a quiz question set, and the set it shows.
 */
public abstract class AbstractQuizQuestionSetBinding extends ViewDataBinding {
    public final RelativeLayout questionSetLayout;
    public final TextView quizLabel;
    public final TextView questionSetNameText;
    public final TextView quizText;
    public final TextView quizTmarktxt;
    public final TextView quizTquetxt;
    public final TextView quizTxt;
    public final TextView quizTxt2;
    public final TextView quizTxt4;
    public final RelativeLayout rootLayout;
    public final RecyclerView questionRecyclerView;
    public final Toolbar toolbar;
    public final TextView totalMarksText;
    public final TextView totalQuestionsText;
    /**
     * Nothing in this class assigns the set, so it stays null until a subclass stores one.
     */
    protected QuizQuestionSet questionSet;

    /**
     * Each argument is stored as given, with no null check, and each field is set exactly once.
     * Ten of the fourteen views are TextViews, so passing two of them in swapped order still
     * compiles but binds the wrong view to the field.
     */
    protected AbstractQuizQuestionSetBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout questionSetLayout, TextView quizLabel,
            TextView questionSetNameText, TextView quizText, TextView quizTmarktxt,
            TextView quizTquetxt, TextView quizTxt, TextView quizTxt2, TextView quizTxt4,
            RelativeLayout rootLayout, RecyclerView questionRecyclerView, Toolbar toolbar,
            TextView totalMarksText, TextView totalQuestionsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionSetLayout = questionSetLayout;
        this.quizLabel = quizLabel;
        this.questionSetNameText = questionSetNameText;
        this.quizText = quizText;
        this.quizTmarktxt = quizTmarktxt;
        this.quizTquetxt = quizTquetxt;
        this.quizTxt = quizTxt;
        this.quizTxt2 = quizTxt2;
        this.quizTxt4 = quizTxt4;
        this.rootLayout = rootLayout;
        this.questionRecyclerView = questionRecyclerView;
        this.toolbar = toolbar;
        this.totalMarksText = totalMarksText;
        this.totalQuestionsText = totalQuestionsText;
    }

    /**
     * This class only fixes the entry point for supplying the set. Storing it, refreshing the
     * views, and handling a null set are left to the subclass.
     */
    public abstract void setQuestionSet(QuizQuestionSet questionSet);
}
