/*
 * Shows an activation-code entry screen, checks the typed code locally and, if it passes, asks
 * UserAccountPresenter to verify it with the server. validateCode reads the code from the
 * presenter's activation request, and handleVerifyResponse forwards that same code, with the
 * server response, to MobileVerificationFragment. Clicks lead to submitting the code, the login
 * tab or the create-account screen, and navigation casts the host context to BaseActivity or
 * AuthenticationActivity. An EventBus subscription is active from onStart to onStop and clears the
 * field's error when an EditTextEvent for the code field arrives.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ActivityVerificationBinding;
import com.dalverix.touchapp.model.entity.other.EditTextEvent;
import com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.presenter.UserAccountPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.EditTextWatcher;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivationCodeFragment extends GroupFilterFragment implements
    View.OnClickListener {

  private UserAccountPresenter viewModel;
  private ActivityVerificationBinding binding;
  /**
   * Host context, set from the activity in onCreateView and again in onAttach. It is cleared to
   * null in onDetach, so it is only usable while the fragment is attached.
   */
  private Context context;

  public static ActivationCodeFragment newInstance() {
    return new ActivationCodeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(
        R.layout.fragment_codeverification_layout, container, false);
    binding = DataBindingUtil.bind(rootView);
    if (getActivity() != null) {
      context = getActivity();
    }
    viewModel = new UserAccountPresenter(context);
    binding.setViewModel(viewModel);
    binding.btnverify.setOnClickListener(this);
    binding.txtCreateFreeAccount.setOnClickListener(this);
    binding.txtlogin.setOnClickListener(this);
    binding.codeEditText.addTextChangedListener(new EditTextWatcher(context, binding.codeEditText));
    EditText[] editTexts = new EditText[]{binding.codeEditText};
    for (EditText editText : editTexts) {
      // setFilters replaces the field's whole filter array, so after this call the emoji filter is
      // the only one on the code input.
      editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});
    }
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.context = null;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnverify:
        // The keyboard is hidden before validation runs, whether or not the code passes.
        CommonHelper.hideKeyboard(binding.codeEditText, getContext());
        submitActivationCode();
        break;
      case R.id.txtlogin:
        openLoginTab();
        break;
      case R.id.txtCreateFreeAccount:
        ((BaseActivity) context).replaceFragment(R.id.root_frame, CreateFreeAccountFragment.newInstance(), true);
        break;
    }
  }

  private void submitActivationCode() {
    // Nothing is sent unless every local check passes. On failure, validateCode has already shown
    // its error on the input layout.
    if (validateCode(viewModel.getActivationRequest())) {
      // The presenter receives the callback and the routverification view, and the result comes
      // back through handleVerifyResponse.
      viewModel.verifyActivationCode(this::handleVerifyResponse, binding.routverification);
    }
  }

  /**
   * A null response is ignored and shows no message. Status 200 shows the server message, looked
   * up as a string resource by its name, then opens MobileVerificationFragment with the response
   * and the code under ACTIVATION_CODE_RESPONSE_DATA and ACTIVATION_CODE. Any other status shows
   * the raw message. Any exception on this path, such as a failed cast of context, is logged to
   * Crashlytics.
   */
  private void handleVerifyResponse(ActivationCodeVerifyResponse activationCodeVerifyResponse) {
    if (activationCodeVerifyResponse != null) {
      try {
        if (activationCodeVerifyResponse.getStatus() == 200) {
          CommonHelper.showToast(context, CommonHelper.getStringByName(context, activationCodeVerifyResponse.getMessage()), 0);
          Bundle args = new Bundle();
          args.putSerializable("ACTIVATION_CODE_RESPONSE_DATA", activationCodeVerifyResponse);
          args.putString("ACTIVATION_CODE", viewModel.getActivationRequest().getActivationCode());
          ((BaseActivity) context).replaceFragment(R.id.root_frame, MobileVerificationFragment.newInstance(args), true);
        } else {
          CustomToast.show(context, activationCodeVerifyResponse.getMessage(), 0);
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }
  }

  /**
   * The host must be AuthenticationActivity; any other host throws ClassCastException here.
   */
  private void openLoginTab() {
    ((AuthenticationActivity) context).selectTab(0);
  }

  /**
   * Checks run in order and stop at the first failure, each with its own message: blank, shorter
   * than the MinLengthTwo resource, longer than the MinLengthTen resource, then any character
   * other than a letter, digit or space. Both limits are parsed from string resources. For
   * example, a code "ab-12" that clears both length checks fails only on the hyphen, while "ab 12"
   * passes and clears the error.
   */
  public boolean validateCode(UserRegisterActivationRequest userRegisterActivationRequest) {
    if (StringUtils.isBlank(userRegisterActivationRequest.getActivationCode())) {
      InputValidator.showInputLayoutError(binding.codeEditText, binding.codeInputLayout, getString(
          R.string.error_verification_code));
      return false;
    } else if (!InputValidator.hasMinLength(userRegisterActivationRequest
            .getActivationCode(),
        Integer.parseInt(getString(R.string.MinLengthTwo)))) {
      InputValidator.showInputLayoutError(binding.codeEditText, binding.codeInputLayout, String.format(getString(
          R.string.minLengthMessage),
          getString(R.string.MinLengthTwo)));
      return false;
    } else if (!InputValidator.hasMaxLength(userRegisterActivationRequest
            .getActivationCode(),
        Integer.parseInt(getString(R.string.MinLengthTen)))) {
      InputValidator.showInputLayoutError(binding.codeEditText, binding.codeInputLayout, String.format(getString(
          R.string.MaxLengthErrorMessage),
          getString(R.string.MinLengthTen)));
      return false;
    } else if (!InputValidator.matchesRegex(userRegisterActivationRequest.getActivationCode(),
        "^[a-zA-Z0-9 ]*$")) {
      InputValidator.showInputLayoutError(binding.codeEditText, binding.codeInputLayout, getString(R.string.only_alphanumeric_allow));
      return false;
    } else {
      binding.codeInputLayout.setErrorEnabled(false);
      return true;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The guard keeps EventBus from rejecting a second register call when the fragment is already
    // subscribed.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEditTextEvent(EditTextEvent editTextEvent) {
    // Only events for the view id edtcode clear the error; events from other fields are ignored.
    if (editTextEvent != null && editTextEvent.getEditTextId() == R.id.edtcode) {
      binding.codeInputLayout.setErrorEnabled(false);
    }
  }
}
