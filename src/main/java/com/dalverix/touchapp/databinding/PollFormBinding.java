/*
 * Base type for the poll form binding. It stores every view a subclass passes in, exposes them as
 * public final fields, and holds the PollPresenter that the subclass reads. CreatePollBinding
 * supplies the views from its bindings array and implements setPollData to observe and store the
 * presenter. It fills six of the edits from the presenter's request and writes user edits back.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.PollPresenter;

/**
 * Abstract because setPollData and the binding passes come from a subclass, such as
 * CreatePollBinding.
 */
public abstract class PollFormBinding extends ViewDataBinding {

    /**
     * Of these views, CreatePollBinding binds only the date, time, name and question edits; the
     * option edits, the switch and the remaining views are plain references for screen code to
     * use.
     */
    public final Switch addCommentSwitch;
    public final EditText endDateEdit;
    public final RelativeLayout addPollLayout;
    public final EditText pollNameEdit;
    public final ImageView addPollNewOptionImage;
    public final Button addPollNextButton;
    public final EditText option1Edit;
    public final EditText option2Edit;
    public final EditText option3Edit;
    public final EditText option4Edit;
    public final EditText option5Edit;
    public final EditText pollQuestionEdit;
    public final EditText startDateEdit;
    public final RelativeLayout allowCommentLayout;
    public final ScrollView createPollScrollView;
    public final EditText endTimeEdit;
    public final EditText startTimeEdit;
    public final TextInputLayout endDateLayout;
    public final TextInputLayout startDateLayout;
    public final LinearLayout linearOption;
    public final LinearLayout dateLayout;
    public final LinearLayout pollTypeLayout;
    public final LinearLayout timeLayout;
    /**
     * Together with addPollNewOptionImage, this image is only held here; nothing in these bindings
     * attaches click handling to either.
     */
    public final ImageView minusOptionImage;
    public final RelativeLayout rootLayout;
    public final RadioButton radioOnDue;
    public final RadioGroup radioPollType;
    public final RadioButton radioQuick;
    public final TextInputLayout text4Layout;
    public final TextInputLayout text5Layout;
    public final TextInputLayout text6Layout;
    public final TextInputLayout text7Layout;
    public final TextInputLayout text8Layout;
    public final TextInputLayout text9Layout;
    public final TextView textCommentVisible;
    public final Toolbar toolbar;
    public final TextInputLayout endTimeLayout;
    public final TextInputLayout pollNameLayout;
    public final TextInputLayout startTimeLayout;
    /**
     * Protected so CreatePollBinding's listeners and executeBindings read it directly. It starts
     * null, and those readers check both it and its request for null before use.
     */
    protected PollPresenter pollData;

    /**
     * Parameters follow the field order, with long runs of the same type: option1Edit to
     * option5Edit, and text4Layout to text9Layout. CreatePollBinding passes them by bindings
     * index, so inserting or reordering a parameter requires matching changes in that call.
     */
    protected PollFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Switch addCommentSwitch
        , EditText endDateEdit
        , RelativeLayout addPollLayout
        , EditText pollNameEdit
        , ImageView addPollNewOptionImage
        , Button addPollNextButton
        , EditText option1Edit
        , EditText option2Edit
        , EditText option3Edit
        , EditText option4Edit
        , EditText option5Edit
        , EditText pollQuestionEdit
        , EditText startDateEdit
        , RelativeLayout allowCommentLayout
        , ScrollView createPollScrollView
        , EditText endTimeEdit
        , EditText startTimeEdit
        , TextInputLayout endDateLayout
        , TextInputLayout startDateLayout
        , LinearLayout linearOption
        , LinearLayout dateLayout
        , LinearLayout pollTypeLayout
        , LinearLayout timeLayout
        , ImageView minusOptionImage
        , RelativeLayout rootLayout
        , RadioButton radioOnDue
        , RadioGroup radioPollType
        , RadioButton radioQuick
        , TextInputLayout text4Layout
        , TextInputLayout text5Layout
        , TextInputLayout text6Layout
        , TextInputLayout text7Layout
        , TextInputLayout text8Layout
        , TextInputLayout text9Layout
        , TextView textCommentVisible
        , Toolbar toolbar
        , TextInputLayout endTimeLayout
        , TextInputLayout pollNameLayout
        , TextInputLayout startTimeLayout
    ) {
        // CreatePollBinding passes 1 here, the one slot its setPollData registers the presenter
        // into.
        super(bindingComponent, root, localFieldCount);
        this.addCommentSwitch = addCommentSwitch;
        this.endDateEdit = endDateEdit;
        this.addPollLayout = addPollLayout;
        this.pollNameEdit = pollNameEdit;
        this.addPollNewOptionImage = addPollNewOptionImage;
        this.addPollNextButton = addPollNextButton;
        this.option1Edit = option1Edit;
        this.option2Edit = option2Edit;
        this.option3Edit = option3Edit;
        this.option4Edit = option4Edit;
        this.option5Edit = option5Edit;
        this.pollQuestionEdit = pollQuestionEdit;
        this.startDateEdit = startDateEdit;
        this.allowCommentLayout = allowCommentLayout;
        this.createPollScrollView = createPollScrollView;
        this.endTimeEdit = endTimeEdit;
        this.startTimeEdit = startTimeEdit;
        this.endDateLayout = endDateLayout;
        this.startDateLayout = startDateLayout;
        this.linearOption = linearOption;
        this.dateLayout = dateLayout;
        this.pollTypeLayout = pollTypeLayout;
        this.timeLayout = timeLayout;
        this.minusOptionImage = minusOptionImage;
        this.rootLayout = rootLayout;
        this.radioOnDue = radioOnDue;
        this.radioPollType = radioPollType;
        this.radioQuick = radioQuick;
        this.text4Layout = text4Layout;
        this.text5Layout = text5Layout;
        this.text6Layout = text6Layout;
        this.text7Layout = text7Layout;
        this.text8Layout = text8Layout;
        this.text9Layout = text9Layout;
        this.textCommentVisible = textCommentVisible;
        this.toolbar = toolbar;
        this.endTimeLayout = endTimeLayout;
        this.pollNameLayout = pollNameLayout;
        this.startTimeLayout = startTimeLayout;
    }

    /**
     * CreatePollBinding's version registers the presenter as observed field 0 before storing it,
     * so a field-id-0 notification from the presenter refreshes the bound edits.
     */
    public abstract void setPollData(PollPresenter PollData);
}
