/*
 * Declares the view handles and the presenter variable of a screen for writing a communication
 * with subject, description, recipient choices and a send button. CreateCommunicationBindingImpl
 * locates each view and hands it to the protected constructor, which keeps it in a public final
 * field for screen code. The presenter in mViewModel is what that subclass reads to fill
 * subjectEdit and descriptionEdit, and what it writes back into when they are edited.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CreateCommunicationBinding extends ViewDataBinding {

  public final Button sendButton;

  public final CheckBox parentCheckBox;

  public final CheckBox studentCheckBox;

  public final EditText descriptionEdit;

  public final EditText subjectEdit;

  public final ImageView editStudentImage;

  public final RelativeLayout selectStudentLayout;

  /**
   * CreateCommunicationBindingImpl passes the view with id loutSendTo here, while contentLayout
   * receives the view with id sendTolayout.
   */
  public final LinearLayout sendToLayout;

  public final RadioButton schoolAdminRadio;

  public final RadioButton studentRadio;

  /**
   * CreateCommunicationBindingImpl fills this with the view whose id is relativeLayout2, not the
   * root of the layout, which that subclass keeps in its own mRootLayout.
   */
  public final RelativeLayout rootLayout;

  public final RadioGroup communicationGroup;

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  public final TextView titleNameText;

  public final TextView studentNameText;

  public final TextView sendToText;

  public final TextView column1Text;

  public final TextView column2Text;

  public final TextInputLayout descriptionLayout;

  public final TextInputLayout subjectLayout;

  /**
   * While this is null, CreateCommunicationBindingImpl binds null text to both the subject and the
   * description box.
   */
  protected com.dalverix.touchapp.presenter.CommunicationPresenter2 mViewModel;

  /**
   * Arguments are positional; the five TextViews arrive as column1Text, column2Text, sendToText,
   * studentNameText, titleNameText, an order unlike the fields, and same-typed views swapped at
   * the call site would compile but land in the wrong fields.
   */
  protected CreateCommunicationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       Button sendButton, CheckBox parentCheckBox, CheckBox studentCheckBox, EditText descriptionEdit,
                                       EditText subjectEdit, ImageView editStudentImage, RelativeLayout selectStudentLayout,
                                       LinearLayout sendToLayout, RadioButton schoolAdminRadio, RadioButton studentRadio,
                                       RelativeLayout rootLayout, RadioGroup communicationGroup, LinearLayout contentLayout,
                                       Toolbar toolbar, TextView column1Text, TextView column2Text, TextView sendToText,
                                       TextView studentNameText, TextView titleNameText, TextInputLayout descriptionLayout,
                                       TextInputLayout subjectLayout) {
    super(bindingComponent, root, localFieldCount);
    this.sendButton = sendButton;
    this.parentCheckBox = parentCheckBox;
    this.studentCheckBox = studentCheckBox;
    this.descriptionEdit = descriptionEdit;
    this.subjectEdit = subjectEdit;
    this.editStudentImage = editStudentImage;
    this.selectStudentLayout = selectStudentLayout;
    this.sendToLayout = sendToLayout;
    this.schoolAdminRadio = schoolAdminRadio;
    this.studentRadio = studentRadio;
    this.rootLayout = rootLayout;
    this.communicationGroup = communicationGroup;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleNameText = titleNameText;
    this.studentNameText = studentNameText;
    this.sendToText = sendToText;
    this.column1Text = column1Text;
    this.column2Text = column2Text;
    this.descriptionLayout = descriptionLayout;
    this.subjectLayout = subjectLayout;
  }

  /**
   * The subclass's version registers the presenter for notifications and marks both text boxes for
   * rebinding.
   */
  public abstract void setViewModel(com.dalverix.touchapp.presenter.CommunicationPresenter2 viewModel);
}
