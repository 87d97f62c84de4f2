/*
 * Lists the signed-in person's role accounts as cards, marks the one that matches the app's
 * current user, and switches the session to another account when its card is tapped. Taps are
 * routed in bindUser: student accounts and accounts without a PIN flag switch at once, while
 * PIN-flagged accounts open a dialog that compares the typed digits with the PIN carried on the
 * User before calling switchToUser. The dialog's forgot-PIN link stores the target role detail id
 * in selectedRoleDetailId and shows a confirmation dialog with this adapter as listener;
 * onDialogConfirmed then sends the forgot-PIN request for that stored id. A successful switch
 * replaces and saves the current user, then relaunches MainActivity on the dashboard drawer item.
 */
package com.dalverix.touchapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.UserItemBinding;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.presenter.PinSecurityPresenter;
import com.dalverix.touchapp.presenter.SwitchAccountPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.List;

public class MultipleUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    private Context context;
    private List<User> users;
    /**
     * Created once in the constructor and reused for every switch request, each of which is given
     * anchorView.
     */
    private SwitchAccountPresenter roleSwitcher;
    private View anchorView;
    /**
     * Carries the account chosen in the forgot-PIN flow from the link click to onDialogConfirmed,
     * whose callback only receives the dialog code.
     */
    private int selectedRoleDetailId;
    /**
     * Assigned in createHolder rather than the constructor, so it stays null until the first
     * holder is created; requestForgotPin depends on it.
     */
    private PinSecurityPresenter pinSecurityPresenter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser((UserViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public MultipleUserAdapter(Context context, List<User> users, View anchorView) {
        this.context = context;
        this.users = users;
        this.roleSwitcher = new SwitchAccountPresenter(this.context);
        this.anchorView = anchorView;
    }


    /**
     * Every call replaces pinSecurityPresenter with a fresh instance, so the presenter from the
     * most recently created holder is the one used.
     */
    public UserViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_mulitpleuser_list_items, parent, false);
        UserViewHolder viewHolder = new UserViewHolder(view);
        this.pinSecurityPresenter = new PinSecurityPresenter(this.context);
        return viewHolder;
    }


    /**
     * TEACHER_ROLE and STUDENT_ROLE are matched case-sensitively and PARENT_ROLE
     * case-insensitively; any other role name leaves the label text the view already had, which on
     * a recycled holder may be another user's label.
     */
    public void bindUser(UserViewHolder holder, int position) {

        User user = users.get(position);
        holder.bind(user);
        if (user.getUserRoleName().equals("TEACHER_ROLE")) {
            holder.binding.organizationText.setText("TEACHER");
        } else if (user.getUserRoleName().equals("STUDENT_ROLE")) {
            holder.binding.organizationText.setText("STUDENT");
        } else if (user.getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            holder.binding.organizationText.setText("PARENT");
        }

        // The active-account marker must be hidden explicitly in the else branch because holders
        // are recycled and may still show it from an earlier bind.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == user.getUserRoleDetailId()) {
            holder.binding.circularAvatar.setSolidColor("#4CAF50");
            holder.binding.circularAvatar.setVisibility(View.VISIBLE);
        } else {
            holder.binding.circularAvatar.setVisibility(View.GONE);
        }
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user is read again at click time, so a switch made after binding is
                // still detected.
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == user.getUserRoleDetailId()) {
                    CommonHelper.showToast(context, context.getString(R.string.error_already_login), Toast.LENGTH_SHORT);
                } else {
                    // Student accounts are checked first, so they switch without a PIN even when
                    // isSecurityPinSet is true.
                    if (user.getUserRoleName().equals("STUDENT_ROLE")) {
                        switchToUser(user.getUserRoleDetailId());
                    } else if (user.isSecurityPinSet()) {
                        // When the PIN flag is set but no PIN value is present, the tap has no
                        // effect.
                        if (user.getSecurityPin() != null) {
                            showSecurityPinDialog(user.getSecurityPin(), user.getUserRoleDetailId());
                        }
                    } else {
                        switchToUser(user.getUserRoleDetailId());
                    }
                }
            }
        });
    }

    /**
     * Reuses the add-account dialog layout, relabeling its title, button and hint for PIN entry
     * and revealing the forgot-PIN link.
     */
    private void showSecurityPinDialog(String pin, int userRoleDetailId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_addnew_account_view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView textSecurityPinLabel = (TextView) dialog.findViewById(R.id.txtNewAccountTitle);
        textSecurityPinLabel.setText(R.string.add_pin);
        Button verifyBtn = (Button) dialog.findViewById(R.id.btnJoin);
        verifyBtn.setText(R.string.action_apply);
        EditText securityPin = (EditText) dialog.findViewById(R.id.edtActivationCode);
        TextInputLayout securityPinLayout = (TextInputLayout) dialog.findViewById(R.id.textAddNewAccount);
        securityPinLayout.setHint(context.getString(R.string.security_pin_text));
        TextView forgotPin = (TextView) dialog.findViewById(R.id.forgotPin);
        forgotPin.setVisibility(View.VISIBLE);
        // Numeric keyboard with the password variation, plus the transformation method so typed
        // digits are masked.
        securityPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        securityPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The length filter stops input at four characters, in addition to the emoji filter.
        securityPin.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context), new InputFilter.LengthFilter(4)});
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank check trims, but the comparison below uses the raw text and exact
                // string equality, so for a PIN of "0123" the input "123" is rejected.
                if (StringUtils.isBlank(securityPin.getText().toString().trim())) {
                    InputValidator.showEditTextError(securityPin, context.getString(R.string.error_security_pin));
                } else {
                    if (!securityPin.getText().toString().equals(pin)) {
                        InputValidator.showEditTextError(securityPin, context.getString(R.string.security_pin_msg));
                    } else {
                        // The dialog is dismissed as soon as the switch request is started, before
                        // its response arrives.
                        securityPin.setError(null);
                        switchToUser(userRoleDetailId);
                        dialog.dismiss();
                    }
                }
            }
        });
        forgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedRoleDetailId(userRoleDetailId);
                // 26 identifies the forgot-pin confirmation in onDialogConfirmed
                CommonHelper.showConfirmDialog(context, null, String.format(context.getString(R.string.forgot_pin_msg)), context.getString(R.string.ok), context.getString(R.string.Cancel), false, MultipleUserAdapter.this, 26);
            }
        });
        dialog.show();
    }

    /**
     * The response is cast to User; a null response is ignored, status 200 adopts the user, and
     * any other status shows the server message.
     */
    private void switchToUser(int userRoleDetailId) {
        roleSwitcher.switchAccount(new ResponseCallback() {
            @Override
            public void getResponse(Object o) {
                User user = (User) o;
                try {
                    if (user != null) {
                        if (user.getStatus() == 200) {
                            // On success the message is treated as the name of a string resource
                            // and resolved through getStringByName, while the error branch shows
                            // it unchanged.
                            CommonHelper.showToast(context, CommonHelper.getStringByName(context, user.getMessage()), Toast.LENGTH_SHORT);
                            ClassConnectApp.getEventState().setCurrentUser(user);
                            CommonHelper.saveCurrentUser(user);
                            Bundle bundle = new Bundle();
                            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_DashBoard);
                            // Navigation happens only when the context is a BaseActivity;
                            // otherwise the current user is still updated and saved but the screen
                            // stays put.
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).launchActivity(context, MainActivity.class, true, true, bundle);
                            }
                        }else{
                            CustomToast.show(context,user.getMessage(),Toast.LENGTH_SHORT);
                        }
                    }
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
            }
        }, anchorView, userRoleDetailId);
    }


    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * A blank URL shows the default vector drawable directly; otherwise the URL and the same
     * default drawable are handed to the rounded-image loader.
     */
    public static void loadUserImage(ImageView imageView, String url) {
        Drawable defaultImage = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.user_default_vector, null);
        if (!StringUtils.isBlank(url)) {
            CommonHelper.loadRoundedImage(imageView.getContext(), url, defaultImage, imageView);
        } else {
            imageView.setImageDrawable(defaultImage);
        }
    }

    @Override
    public void onDialogConfirmed(int position) {
        // Only code 26 triggers the request; other codes are ignored.
        if (position == 26) {
            requestForgotPin();
        }
    }

    @Override
    public void onDialogDeclined(int position) {

    }

    /**
     * Mutates the presenter's shared request object before sending: the stored role detail id, an
     * empty PIN and removed set to false.
     */
    private void requestForgotPin() {
        pinSecurityPresenter.getPinSecurityRequest().setLoggedInUserRoleDetailId(getSelectedRoleDetailId());
        pinSecurityPresenter.getPinSecurityRequest().setSecurityPin("");
        pinSecurityPresenter.getPinSecurityRequest().setRemoved(false);
        pinSecurityPresenter.forgotPin(baseResponse -> {handlePinResult(baseResponse);});
    }

    /**
     * A null response is ignored; status 200 shows the message as a long toast, any other status
     * as a short custom toast, and exceptions are logged.
     */
    private void handlePinResult(BaseResponse baseResponse) {
        try {
            if (baseResponse != null) {
                if (baseResponse.getStatus() == 200) {
                    CommonHelper.showToast(this.context, baseResponse.getMessage(), Toast.LENGTH_LONG);
                } else {
                    CustomToast.show(this.context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    public int getSelectedRoleDetailId() {
        return selectedRoleDetailId;
    }

    public void setSelectedRoleDetailId(int selectedRoleDetailId) {
        this.selectedRoleDetailId = selectedRoleDetailId;
    }

    /**
     * Wraps the data-binding object for one card so bindUser can reach its views and set the bound
     * User.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {

        UserItemBinding binding;

        public UserViewHolder(View itemView) {
            super(itemView);
            binding = (UserItemBinding) android.databinding.DataBindingUtil.bind(itemView);
        }

        public void bind(User user) {
            binding.setUser(user);

        }
    }
}
