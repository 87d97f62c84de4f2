/*
 * An abstract data binding base for a quiz creation form. A subclass hands over the form's views,
 * and the constructor forwards the binding component, root and local field count to
 * ViewDataBinding and keeps each view in a public final field. Screen code uses those fields to
 * read the six EditTexts, toggle the Switch or handle the next button. The CreateQuizBasicDetail
 * being edited is supplied through the abstract setDetail and can be kept in the protected mDetail
 * field, which only subclasses see.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;

/**
 * Views of the create quiz layout and the quiz details its inputs edit.
 */
public abstract class CreateQuizBinding extends ViewDataBinding {
    public final Switch addComment;
    public final RelativeLayout commentLayout;
    public final ScrollView contentLayout;
    public final EditText edtQuizDescription;
    public final EditText edtQuizDueDate;
    public final EditText edtQuizDueTime;
    public final EditText edtQuizStarDate;
    public final EditText edtQuizStarTime;
    public final EditText edtQuizTitle;
    public final LinearLayout progressLayout;
    public final LinearLayout loutdate;
    public final RelativeLayout rootLayout;
    public final Button quizNextButton;
    public final TextView textCommentVisible;
    public final Toolbar toolbar;
    public final TextInputLayout txtinputloutdescription;
    public final TextInputLayout txtinputloutendTime;
    public final TextInputLayout txtinputloutenddate;
    public final TextInputLayout txtinputloutquiztitle;
    public final TextInputLayout txtinputloutstartTime;
    public final TextInputLayout txtinputloutstartdate;
    /**
     * Null until a subclass stores a detail; nothing in this class assigns it. The setter is named
     * setDetail even though the field carries an m prefix.
     */
    protected CreateQuizBasicDetail mDetail;

    /**
     * The six EditTexts and six TextInputLayouts arrive in a mixed order: description, then due
     * date and time, then start date and time, then title. Each argument must go to the field of
     * the same name. Because they share types, a swap, such as start and due date, compiles and
     * silently shifts the form.
     */
    protected CreateQuizBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Switch addComment, RelativeLayout commentLayout,
            ScrollView contentLayout, EditText edtQuizDescription, EditText edtQuizDueDate,
            EditText edtQuizDueTime, EditText edtQuizStarDate, EditText edtQuizStarTime,
            EditText edtQuizTitle, LinearLayout progressLayout, LinearLayout loutdate,
            RelativeLayout rootLayout, Button quizNextButton, TextView textCommentVisible,
            Toolbar toolbar, TextInputLayout txtinputloutdescription,
            TextInputLayout txtinputloutendTime, TextInputLayout txtinputloutenddate,
            TextInputLayout txtinputloutquiztitle, TextInputLayout txtinputloutstartTime,
            TextInputLayout txtinputloutstartdate) {
        // The superclass call must come first; the count it receives is chosen by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.addComment = addComment;
        this.commentLayout = commentLayout;
        this.contentLayout = contentLayout;
        this.edtQuizDescription = edtQuizDescription;
        this.edtQuizDueDate = edtQuizDueDate;
        this.edtQuizDueTime = edtQuizDueTime;
        this.edtQuizStarDate = edtQuizStarDate;
        this.edtQuizStarTime = edtQuizStarTime;
        this.edtQuizTitle = edtQuizTitle;
        this.progressLayout = progressLayout;
        this.loutdate = loutdate;
        this.rootLayout = rootLayout;
        this.quizNextButton = quizNextButton;
        this.textCommentVisible = textCommentVisible;
        this.toolbar = toolbar;
        this.txtinputloutdescription = txtinputloutdescription;
        this.txtinputloutendTime = txtinputloutendTime;
        this.txtinputloutenddate = txtinputloutenddate;
        this.txtinputloutquiztitle = txtinputloutquiztitle;
        this.txtinputloutstartTime = txtinputloutstartTime;
        this.txtinputloutstartdate = txtinputloutstartdate;
    }

    /**
     * Only the entry point is declared. How a detail is shown in the inputs, and what a null
     * detail does, is up to the subclass.
     */
    public abstract void setDetail(CreateQuizBasicDetail detail);
}
