/*
 * Declares the abstract base for a quiz story card binding, holding a final reference to each view
 * in the card layout and two nullable variables, a QuizStoryAdapter listener and a
 * QuizStoryResponse, for a subclass to set and bind. A subclass passes the views to the protected
 * constructor, which forwards the observable-field count to ViewDataBinding and stores each view
 * reference. setPresenter and setQuizStory are left abstract, and nothing in this class reads the
 * two variables itself.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.QuizStoryAdapter;
import com.dalverix.touchapp.model.entity.response.QuizStoryResponse;

/**
 * Extends ViewDataBinding directly, so the subclass supplies executeBindings, the dirty-flag
 * handling and the variable setters.
 */
public abstract class QuizStoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout layoutDetail;
    @NonNull
    public final TextView textDisplayName;
    @NonNull
    public final ImageView imageProfile;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final RelativeLayout layoutUser;
    @NonNull
    public final AppCompatImageView imageLike;
    @NonNull
    public final AppCompatImageView imageComment;
    @NonNull
    public final AppCompatImageView imageMore;
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final RelativeLayout layoutOptions;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final TextView textSubject;
    @NonNull
    public final TextView textQuestion;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textRole;
    @NonNull
    public final TextView textGroup;
    @NonNull
    public final RelativeLayout layoutDate;
    @NonNull
    public final TextView textStartDate;
    @NonNull
    public final RelativeLayout layoutAnswer;
    @NonNull
    public final TextView textDot;
    @NonNull
    public final TextView textDotTwo;
    @NonNull
    public final RelativeLayout layoutMoreItems;
    @NonNull
    public final TextView textSeparator;
    @NonNull
    public final RelativeLayout layoutRole;
    @NonNull
    public final TextView textRoleName;
    @NonNull
    public final RelativeLayout layoutSendTo;
    @NonNull
    public final TextView textSendTo;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textAttachment;
    @NonNull
    public final View viewLine;
    /**
     * Protected so the subclass can store the adapter here; this class never assigns or reads it.
     */
    @Nullable
    protected QuizStoryAdapter mListener;
    /**
     * Holds the story the subclass binds; it starts as null until a setter runs.
     */
    @Nullable
    protected QuizStoryResponse quizStory;

    /**
     * The parameters are positional: a subclass must pass each view in exactly this order, because
     * several share a type (TextView or RelativeLayout), and swapping two of them still compiles
     * but wires the wrong view to a field.
     */
    protected QuizStoryItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view,
                                   int localFieldCount, @NonNull TextView titleText, @NonNull RelativeLayout layoutDetail,
                                   @NonNull TextView textDisplayName, @NonNull ImageView imageProfile,
                                   @NonNull TextView textTime, @NonNull RelativeLayout layoutUser,
                                   @NonNull AppCompatImageView imageLike, @NonNull AppCompatImageView imageComment,
                                   @NonNull AppCompatImageView imageMore, @NonNull Button buttonSubmit,
                                   @NonNull CardView cardContainer, @NonNull TextView textCount,
                                   @NonNull RelativeLayout layoutOptions, @NonNull RelativeLayout layoutHeader,
                                   @NonNull TextView textSubject, @NonNull TextView textQuestion,
                                   @NonNull TextView textStatus, @NonNull TextView textRole,
                                   @NonNull TextView textGroup, @NonNull RelativeLayout layoutDate,
                                   @NonNull TextView textStartDate, @NonNull RelativeLayout layoutAnswer,
                                   @NonNull TextView textDot, @NonNull TextView textDotTwo,
                                   @NonNull RelativeLayout layoutMoreItems, @NonNull TextView textSeparator,
                                   @NonNull RelativeLayout layoutRole, @NonNull TextView textRoleName,
                                   @NonNull RelativeLayout layoutSendTo, @NonNull TextView textSendTo,
                                   @NonNull TextView textDescription, @NonNull TextView textAttachment,
                                   @NonNull View viewLine) {
        // localFieldCount sets how many observable slots ViewDataBinding reserves for the
        // subclass's registrations.
        super(bindingComponent, view, localFieldCount);
        // Each view is stored as given; nothing here checks the @NonNull annotations at runtime.
        this.titleText = titleText;
        this.layoutDetail = layoutDetail;
        this.textDisplayName = textDisplayName;
        this.imageProfile = imageProfile;
        this.textTime = textTime;
        this.layoutUser = layoutUser;
        this.imageLike = imageLike;
        this.imageComment = imageComment;
        this.imageMore = imageMore;
        this.buttonSubmit = buttonSubmit;
        this.cardContainer = cardContainer;
        this.textCount = textCount;
        this.layoutOptions = layoutOptions;
        this.layoutHeader = layoutHeader;
        this.textSubject = textSubject;
        this.textQuestion = textQuestion;
        this.textStatus = textStatus;
        this.textRole = textRole;
        this.textGroup = textGroup;
        this.layoutDate = layoutDate;
        this.textStartDate = textStartDate;
        this.layoutAnswer = layoutAnswer;
        this.textDot = textDot;
        this.textDotTwo = textDotTwo;
        this.layoutMoreItems = layoutMoreItems;
        this.textSeparator = textSeparator;
        this.layoutRole = layoutRole;
        this.textRoleName = textRoleName;
        this.layoutSendTo = layoutSendTo;
        this.textSendTo = textSendTo;
        this.textDescription = textDescription;
        this.textAttachment = textAttachment;
        this.viewLine = viewLine;
    }

    /**
     * Implemented by the subclass; the argument may be null.
     */
    public abstract void setPresenter(@Nullable QuizStoryAdapter presenter);

    /**
     * Implemented by the subclass, which decides how the story is stored and when a rebind is
     * requested.
     */
    public abstract void setQuizStory(@Nullable QuizStoryResponse QuizStory);
}
