/*
 * Lists the user's accounts in a two-column grid and lets them add an account by activation code.
 * onCreateView asks SwitchAccountPresenter for the accounts, and handleAccounts either fills the
 * grid or shows the no-role text. The floating button opens a dialog whose code is checked in
 * validateActivationCode and then sent through the presenter. A successful reply replaces the
 * adapter's list in refreshAdapter.
 */
package com.dalverix.touchapp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MultipleUserAdapter;
import com.dalverix.touchapp.databinding.AbstractSwitchAccountBinding;
import com.dalverix.touchapp.model.entity.response.UserAllAccountResponse;
import com.dalverix.touchapp.presenter.SwitchAccountPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class UserAccountsFragment extends BaseFragment implements View.OnClickListener {

    private AbstractSwitchAccountBinding binding;
    private SwitchAccountPresenter viewModel;
    private Context context;
    private MultipleUserAdapter adapter;

    public static UserAccountsFragment newInstance() {
        return new UserAccountsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multiple_user_layout, container, false);
        // The binding's variable is set to this fragment, not to the presenter.
        binding.setSwitchAccountViewModel(this);
        if (getActivity() != null) context = getActivity();
        viewModel = new SwitchAccountPresenter(context);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        binding.accountsRecyclerView.setLayoutManager(manager);
        loadAccounts();
        binding.addAccountFab.setOnClickListener(this);
        return binding.getRoot();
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

    private void loadAccounts() {
        viewModel.loadUserAccounts(this::handleAccounts, binding.parentLayout);
    }

    /**
     * Null responses are ignored. Status 200 shows the accounts, any other status toasts the
     * server's message, and exceptions are logged to Crashlytics.
     */
    private void handleAccounts(UserAllAccountResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    showAccounts(response);
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showAccounts(UserAllAccountResponse response) {
        // A missing or empty list shows the no-role text in place of the grid.
        if (response.getUserAccountList() != null && !response.getUserAccountList().isEmpty()) {
            binding.noRoleText.setVisibility(View.GONE);
            binding.accountsRecyclerView.setVisibility(View.VISIBLE);
            adapter = new MultipleUserAdapter(context, response.getUserAccountList(), binding.parentLayout);
            binding.accountsRecyclerView.setAdapter(adapter);
        } else {
            binding.noRoleText.setVisibility(View.VISIBLE);
            binding.accountsRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view with id addNewAccountFloating opens the dialog.
        if (v.getId() == R.id.addNewAccountFloating) {
            showAddAccountDialog();
        }
    }

    private void showAddAccountDialog() {
        final Dialog toPageDialog = new Dialog(context);
        toPageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        toPageDialog.setContentView(R.layout.dialog_addnew_account_view);
        // Gives the untitled dialog full window width and a height that fits its content.
        if (toPageDialog.getWindow() != null) {
            toPageDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        Button btnJoin = toPageDialog.findViewById(R.id.btnJoin);
        EditText edtActivationCode = toPageDialog.findViewById(R.id.edtActivationCode);
        // The CommonHelper filter applies while typing. validateActivationCode checks the final
        // text when Join is tapped.
        edtActivationCode.setFilters(new InputFilter[]{CommonHelper.getInputFilter(context)});
        // The dialog stays open while validation fails.
        btnJoin.setOnClickListener(v -> validateActivationCode(edtActivationCode, toPageDialog, v));
        toPageDialog.show();
    }

    private void validateActivationCode(EditText edtActivationCode, Dialog toPageDialog, View v) {
        // Checks run in order on the trimmed text, and only the first failure is shown: blank,
        // shorter than the MinLengthTwo resource, longer than the MinLengthTen resource, then any
        // character other than letters, digits and spaces. For example, if the limits admit five
        // characters, AB-12 passes the length checks and fails the pattern on the hyphen.
        if (StringUtils.isBlank(edtActivationCode.getText().toString().trim())) {
            InputValidator.showEditTextError(edtActivationCode, getString(R.string.error_verification_code));
        } else if (!InputValidator.hasMinLength(edtActivationCode.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(edtActivationCode, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
        } else if (!InputValidator.hasMaxLength(edtActivationCode.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthTen)))) {
            InputValidator.showEditTextError(edtActivationCode, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MinLengthTen)));
        } else if (!InputValidator.matchesRegex(edtActivationCode.getText().toString().trim(), "^[a-zA-Z0-9 ]*$")) {
            InputValidator.showEditTextError(edtActivationCode, getString(R.string.only_alphanumeric_allow));
        } else {
            // Clears any earlier error, submits the trimmed code and only then closes the dialog.
            edtActivationCode.setError(null);
            submitActivationCode(edtActivationCode.getText().toString().trim());
            toPageDialog.dismiss();
        }
    }

    private void submitActivationCode(String activationCode) {
        // The result arrives in handleAddAccountResult.
        viewModel.addNewAccount(this::handleAddAccountResult, binding.parentLayout, activationCode);
    }

    /**
     * Handled like handleAccounts, except that success refreshes the existing adapter.
     */
    private void handleAddAccountResult(UserAllAccountResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    refreshAdapter(response);
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void refreshAdapter(UserAllAccountResponse response) {
        // Does nothing while adapter is null, which is the case when the first load showed no
        // accounts or failed. Otherwise the current list is emptied before the returned one is set
        // and the grid redrawn.
        if (adapter != null && adapter.getUsers() != null) {
            adapter.getUsers().clear();
            adapter.setUsers(response.getUserAccountList());
            adapter.notifyDataSetChanged();
        }
    }
}
