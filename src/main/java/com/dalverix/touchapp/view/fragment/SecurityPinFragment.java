/*
 * Lets the user set, change or remove a security PIN, or ask for a forgotten one, using rows of
 * four one-character fields for the old, new and confirm PIN. Typing moves focus forward through
 * the old row, then the new row, then the confirm row, and deleting moves it back. On submit,
 * validatePinFields checks the rows, assemblePins joins each full row and savePin fills the
 * presenter's request and sends it, with onPinSaved showing the reply. Remove and forgot go
 * through a confirm dialog that calls back into onDialogConfirmed. The securityPinEnabled argument
 * decides whether the old row and the remove and forgot labels are shown and checked.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AddMemberFormBinding;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.presenter.PinSecurityPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

public class SecurityPinFragment extends BaseFragment implements TextWatcher, TabSelectionListener {

    /**
     * Set in onCreateView; every handler reads the PIN fields through it, so none of them can run
     * before the view exists.
     */
    private AddMemberFormBinding binding;
    /**
     * Presenter that holds the request filled by savePin and requestForgotPin, sends it through
     * setOrRemovePin or forgotPin, and serves as the binding's form model.
     */
    private PinSecurityPresenter service;
    /**
     * Host context, set in onAttach and again in onCreateView and cleared in onDetach; toasts,
     * dialogs and the MainActivity back navigation all use it.
     */
    private Context context;
    /**
     * Read from the SECURITY_PIN argument; true shows the old-PIN row and the remove and forgot
     * labels, and makes validatePinFields require the old PIN.
     */
    private boolean securityPinEnabled;
    /**
     * oldPin starts empty, so a first-time set sends an empty old PIN. newPin and confirmPin stay
     * null until assemblePins assembles them.
     */
    private String newPin, confirmPin, oldPin = "";

    /**
     * The argument key must match the one read in onCreate.
     */
    public static final SecurityPinFragment newInstance(boolean securityPinEnable) {
        Bundle args = new Bundle();
        args.putBoolean("SECURITY_PIN", securityPinEnable);
        SecurityPinFragment fragment = new SecurityPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default false, so only the new and confirm rows are
        // required.
        if (getArguments() != null) {
            securityPinEnabled = getArguments().getBoolean("SECURITY_PIN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before registerListeners and the click wiring below touch its
        // views.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragmnet_set_security_layout, container, false));
        if (getActivity() != null) {
            context = getActivity();
        }
        // A new presenter is created on each onCreateView and becomes the binding's form model
        // just below.
        service = new PinSecurityPresenter(context);

        binding.setFormModel(service);
        // registerListeners also reads securityPinEnabled, which onCreate has already set, to
        // switch the layout.
        registerListeners();

        // submitButton submits, fourthLabel asks to remove the PIN and secondLabel asks for a
        // forgotten one; the two labels are made visible only when securityPinEnabled is true.
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.fourthLabel.setOnClickListener(this::onRemoveClicked);
        binding.secondLabel.setOnClickListener(this::onForgotPinClicked);
        return binding.getRoot();
    }


    private void onSubmitClicked(View view) {
        CommonHelper.hideKeyboard(binding.addressField, context);
        // validatePinFields must pass first. It guarantees every required group is filled, so
        // assemblePins sets newPin and confirmPin before they are compared.
        if (validatePinFields()) {
            assemblePins();
            // Example: a new row of 1, 2, 3, 4 and a confirm row of 1, 2, 3, 5 give "1234" and
            // "1235", which differ, so the set_correct_pin toast shows and nothing is sent.
            if (newPin.equals(confirmPin)) {
                // oldPin holds the old row when that row was full; otherwise it keeps its previous
                // value.
                savePin(newPin, false, oldPin);
            } else {
                CommonHelper.showToast(context, getString(R.string.set_correct_pin), Toast.LENGTH_LONG);
            }
        }
    }

    private void onRemoveClicked(View view) {
        CommonHelper.hideKeyboard(binding.addressField, context);
        // String.format with no arguments only processes format escapes in the resource text.
        String msg = String.format(getString(R.string.dialog_msg_remove));
        // Confirming this dialog calls onDialogConfirmed with 25, so the code here must match the
        // check there.
        CommonHelper.showConfirmDialog(context, null, msg, getString(R.string.ok), getString(R.string.Cancel), false, this, 25);
    }

    private void onForgotPinClicked(View view) {
        CommonHelper.hideKeyboard(binding.addressField, context);
        String msg = String.format(getString(R.string.forgot_pin_msg));
        // Confirming this dialog calls onDialogConfirmed with 26, so the code here must match the
        // check there.
        CommonHelper.showConfirmDialog(context, null, msg, getString(R.string.ok), getString(R.string.Cancel), false, this, 26);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Writes the user's role detail id and the three values into the presenter's request, then
     * calls setOrRemovePin last so the request is complete; the reply goes to onPinSaved.
     * isRemoved is false for set or change and true for remove.
     */
    private void savePin(String newPin, boolean isRemoved, String oldPin) {
        // A current user is required, since getCurrentUser() is dereferenced without a check.
        service.getPinSecurityRequest().setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        service.getPinSecurityRequest().setSecurityPin(newPin);
        service.getPinSecurityRequest().setRemoved(isRemoved);
        service.getPinSecurityRequest().setOldSecurityPin(oldPin);
        service.setOrRemovePin(this::onPinSaved);
    }

    private void onPinSaved(BaseResponse response) {
        // A null response is dropped without any message.
        if (response != null) {
            try {
                // Status 200 counts as success: the message shows long and, when the host is
                // MainActivity, handleBackNavigation is called.
                if (response.getStatus() == 200) {
                    CommonHelper.hideKeyboard(binding.addressField, context);
                    CommonHelper.showToast(context, response.getMessage(), Toast.LENGTH_LONG);
                    if (context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context;
                        mainActivity.handleBackNavigation();
                    }
                } else {
                    // Any other status shows the returned message in a short CustomToast and
                    // leaves the screen open.
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // Any exception while handling the reply is logged to Crashlytics and the reply is
                // dropped.
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Uses the same presenter request as savePin with an empty PIN and removed set to false, then
     * calls forgotPin; oldSecurityPin is not set here.
     */
    private void requestForgotPin() {
        service.getPinSecurityRequest().setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        service.getPinSecurityRequest().setSecurityPin("");
        service.getPinSecurityRequest().setRemoved(false);
        service.forgotPin(this::onForgotPinResponse);
    }

    /**
     * Handled like onPinSaved, but a 200 reply only shows its message and no navigation happens.
     */
    private void onForgotPinResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, response.getMessage(), Toast.LENGTH_LONG);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Makes this fragment the text watcher of all twelve PIN fields so onTextChanged sees every
     * edit, then switches the layout to change mode when securityPinEnabled is true.
     */
    private void registerListeners() {
        binding.noteField.addTextChangedListener(this);
        binding.extraFieldOne.addTextChangedListener(this);
        binding.extraFieldTwo.addTextChangedListener(this);
        binding.extraFieldThree.addTextChangedListener(this);
        binding.nameField.addTextChangedListener(this);
        binding.emailField.addTextChangedListener(this);
        binding.phoneField.addTextChangedListener(this);
        binding.addressField.addTextChangedListener(this);
        binding.extraFieldFour.addTextChangedListener(this);
        binding.extraFieldFive.addTextChangedListener(this);
        binding.extraFieldSix.addTextChangedListener(this);
        binding.extraFieldSeven.addTextChangedListener(this);
        // Change mode shows firstRow and both action labels and swaps two texts for their
        // change-PIN strings.
        if (securityPinEnabled) {
            binding.firstRow.setVisibility(View.VISIBLE);
            binding.firstLabel.setText(R.string.change_pin_detail);
            binding.secondLabel.setVisibility(View.VISIBLE);
            binding.fourthLabel.setVisibility(View.VISIBLE);
            binding.footerLabelTwo.setText(R.string.change_new_pin);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }


    // Moves focus between the single-digit PIN fields as digits are typed or deleted.
    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // The changed field is found by comparing the hashCode of cs with that of each field's
        // current text. count is the number of characters just inserted: 1 means a digit was typed
        // and moves focus forward, 0 means a deletion and moves focus back. noteField, the first
        // new-PIN field, has no backward step.
        if (cs.hashCode() == binding.noteField.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.extraFieldOne);
            }
        } else if (cs.hashCode() == binding.extraFieldOne.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.extraFieldTwo);
            } else if (count == 0) {
                focusField(binding.noteField);
            }
        } else if (cs.hashCode() == binding.extraFieldTwo.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.extraFieldThree);
            } else if (count == 0) {
                focusField(binding.extraFieldOne);
            }
        } else if (cs.hashCode() == binding.extraFieldThree.getText().hashCode()) {
            // extraFieldThree, the last new-PIN field, hands focus to nameField, the first confirm
            // field.
            if (count == 1) {
                focusField(binding.nameField);
            } else if (count == 0) {
                focusField(binding.extraFieldTwo);
            }
        }


        // Confirm row in order: nameField, emailField, phoneField, addressField. This chain is
        // checked separately from the one above.
        if (cs.hashCode() == binding.nameField.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.emailField);
            }
        } else if (cs.hashCode() == binding.emailField.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.phoneField);
            } else if (count == 0) {
                focusField(binding.nameField);
            }
        } else if (cs.hashCode() == binding.phoneField.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.addressField);
            } else if (count == 0) {
                focusField(binding.emailField);
            }
        } else if (cs.hashCode() == binding.addressField.getText().hashCode()) {
            // addressField ends the chain, so typing there moves nothing and only deletion steps
            // back.
            if (count == 0) {
                focusField(binding.phoneField);
            }
        }

        // Old-PIN row in order: extraFieldFour to extraFieldSeven, shown in change mode.
        if (cs.hashCode() == binding.extraFieldFour.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.extraFieldFive);
            }
        } else if (cs.hashCode() == binding.extraFieldFive.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.extraFieldSix);
            } else if (count == 0) {
                focusField(binding.extraFieldFour);
            }
        } else if (cs.hashCode() == binding.extraFieldSix.getText().hashCode()) {
            if (count == 1) {
                focusField(binding.extraFieldSeven);
            } else if (count == 0) {
                focusField(binding.extraFieldFive);
            }
        } else if (cs.hashCode() == binding.extraFieldSeven.getText().hashCode()) {
            // extraFieldSeven, the last old-PIN field, passes focus to noteField so the user goes
            // on to the new PIN.
            if (count == 1) {
                focusField(binding.noteField);
            } else if (count == 0) {
                focusField(binding.extraFieldSix);
            }
        }
    }

    /**
     * Builds each PIN by joining its four fields in order, for example 1, 2, 3, 4 giving "1234". A
     * row with any blank field leaves its value as it was, so newPin and confirmPin may still be
     * null, oldPin may be empty, or any of them may hold a value from an earlier call.
     */
    private void assemblePins() {
        if (!StringUtils.isBlank(binding.noteField.getText().toString())
                && !StringUtils.isBlank(binding.extraFieldOne.getText().toString())
                && !StringUtils.isBlank(binding.extraFieldTwo.getText().toString())
                && !StringUtils.isBlank(binding.extraFieldThree.getText().toString())) {
            newPin = binding.noteField.getText().toString() + binding.extraFieldOne.getText().toString() + binding.extraFieldTwo.getText().toString() + binding.extraFieldThree.getText().toString();
        }

        if (!StringUtils.isBlank(binding.nameField.getText().toString())
                && !StringUtils.isBlank(binding.emailField.getText().toString())
                && !StringUtils.isBlank(binding.phoneField.getText().toString())
                && !StringUtils.isBlank(binding.addressField.getText().toString())) {
            confirmPin = binding.nameField.getText().toString() + binding.emailField.getText().toString() + binding.phoneField.getText().toString() + binding.addressField.getText().toString();
        }

        if (!StringUtils.isBlank(binding.extraFieldFour.getText().toString())
                && !StringUtils.isBlank(binding.extraFieldFive.getText().toString())
                && !StringUtils.isBlank(binding.extraFieldSix.getText().toString())
                && !StringUtils.isBlank(binding.extraFieldSeven.getText().toString())) {
            oldPin = binding.extraFieldFour.getText().toString() + binding.extraFieldFive.getText().toString() + binding.extraFieldSix.getText().toString() + binding.extraFieldSeven.getText().toString();
        }
    }


    /**
     * Checks the rows in the order the user fills them and stops at the first one with a blank
     * field, showing that row's message. Example: in change mode with the old row full and the new
     * row missing its third digit, error_msg_new_pin is shown and false is returned.
     */
    private boolean validatePinFields() {
        if (securityPinEnabled) {
            if (StringUtils.isBlank(binding.extraFieldFour.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldFive.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldSix.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldSeven.getText().toString())) {
                CommonHelper.showToast(context, getString(R.string.error_msg_old_pin), Toast.LENGTH_SHORT);
                return false;
            } else if (StringUtils.isBlank(binding.noteField.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldOne.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldTwo.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldThree.getText().toString())) {
                CommonHelper.showToast(context, getString(R.string.error_msg_new_pin), Toast.LENGTH_SHORT);
                return false;
            } else if (StringUtils.isBlank(binding.nameField.getText().toString())
                    || StringUtils.isBlank(binding.emailField.getText().toString())
                    || StringUtils.isBlank(binding.phoneField.getText().toString())
                    || StringUtils.isBlank(binding.addressField.getText().toString())) {
                CommonHelper.showToast(context, getString(R.string.error_msg_confirm_security_pin), Toast.LENGTH_SHORT);
                return false;
            } else {
                return true;
            }
        } else {
            // Without securityPinEnabled the old row is hidden and not checked, and the new-PIN
            // message differs from the change-mode one.
            if (StringUtils.isBlank(binding.noteField.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldOne.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldTwo.getText().toString())
                    || StringUtils.isBlank(binding.extraFieldThree.getText().toString())) {
                CommonHelper.showToast(context, getString(R.string.error_msg_security_pin), Toast.LENGTH_SHORT);
                return false;
            } else if (StringUtils.isBlank(binding.nameField.getText().toString())
                    || StringUtils.isBlank(binding.emailField.getText().toString())
                    || StringUtils.isBlank(binding.phoneField.getText().toString())
                    || StringUtils.isBlank(binding.addressField.getText().toString())) {
                CommonHelper.showToast(context, getString(R.string.error_msg_confirm_security_pin), Toast.LENGTH_SHORT);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Posts the focus change to the current thread's looper with no delay, so it runs after the
     * text-change callback that asked for it has returned instead of in the middle of the edit.
     */
    private void focusField(final EditText field) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                field.requestFocus();
                field.setFocusable(true);
            }
        }, 0);
    }

    // Dialog confirmations: 25 removes the PIN, 26 requests a forgotten PIN.
    @Override
    public void onDialogConfirmed(int tabNumber) {
        if (tabNumber == 25) {
            // Removal assembles the typed fields with assemblePins, then sends newPin and oldPin.
            assemblePins();
            savePin(newPin, true, oldPin);
        } else if (tabNumber == 26) {
            requestForgotPin();
        }
    }

    /**
     * Declining either dialog does nothing.
     */
    @Override
    public void onDialogDeclined(int searchingPosition) {

    }
}
