/*
 * Declares the views of a quiz list screen, including a nested binding for the group filter
 * layout, plus a slot for the presenter that supplies its data. QuizListBinding fills it: it
 * builds the view array, casts each entry into this constructor in parameter order, then manages
 * dirty flags and rebinds.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.github.clans.fab.FloatingActionButton;

public abstract class AbstractQuizListBinding extends ViewDataBinding {

    @NonNull
    public final TabLayoutBaseBinding groupFilterLayout;
    @NonNull
    public final FloatingActionButton quizFloatingButton;
    @NonNull
    public final AppCompatImageView quizImage;
    @NonNull
    public final LinearLayout quizListProgressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView noQuizView;

    /**
     * Holds the presenter given to setQuizViewModel; starts as null.
     */
    protected QuizStoryPresenter quizViewModel;

    /**
     * QuizListBinding passes 2 as the local field count, matching the two localFieldId cases its
     * onFieldChange handles.
     */
    protected AbstractQuizListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayoutBaseBinding groupFilterLayout
        , FloatingActionButton quizFloatingButton
        , AppCompatImageView quizImage
        , LinearLayout quizListProgressBar
        , RecyclerView recyclerView
        , RelativeLayout rootLayout
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView noQuizView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFilterLayout = groupFilterLayout;
        // Links the included binding to this one as its container; done right after assignment so
        // the field is set when it is passed.
        setContainedBinding(this.groupFilterLayout);
        this.quizFloatingButton = quizFloatingButton;
        this.quizImage = quizImage;
        this.quizListProgressBar = quizListProgressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noQuizView = noQuizView;
    }
    /**
     * Implemented by the subclass; the annotation allows null to clear the presenter.
     */
    public abstract void setQuizViewModel(@Nullable QuizStoryPresenter quizViewModel);
}
