/*
 * Sends the forgot-password screen's requests to the injected authentication service: one looks up
 * the contacts and emails for a username, the other asks the server to send an OTP. Each request
 * method first checks for a network connection. It then shows the hosting activity's progress
 * indicator and runs the service call through an anonymous ApiObserver. On success it hides the
 * indicator and passes the response to the caller's callback; on failure it hides the indicator
 * and shows an alert. The presenter is the listener for every alert it opens. The constructor's
 * Context is also cast to BaseActivity, so it must be one.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.ContactEmailRequest;
import com.dalverix.touchapp.model.entity.request.ForgotPwdRequest;
import com.dalverix.touchapp.model.entity.request.SendOTPRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.ContactsEmailResponse;
import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * Presenter whose request methods return results only through callbacks, and whose error path only
 * shows dialogs to the user.
 */
public class ForgotPasswordPresenter extends BaseViewModel implements OnItemActionListener {
    /**
     * Assigned from outside the constructor, for example by
     * ForgotPasswordPresenter_MembersInjector. Both request methods call it when they build their
     * service call, so it must be set before either runs.
     */
    @Inject UserAuthenticationServiceInterface authService;

    /**
     * Used as a plain Context for connectivity checks and strings, and also cast to BaseActivity
     * for the progress indicator, so it has to be an activity of that type.
     */
    private Context context;
    /**
     * Created once per presenter. The getter returns this same instance every time, so callers
     * that change it share one object.
     */
    private ForgotPwdRequest forgotPwdRequest;

    /**
     * Creates the request object and then asks the application's graph to visit this presenter.
     * The cast means the application object must be a ClassConnectApp.
     */
    public ForgotPasswordPresenter(Context context) {
        this.context = context;
        forgotPwdRequest = new ForgotPwdRequest();
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * Returns the live field, not a copy.
     */
    public ForgotPwdRequest getForgotPwdRequest() {
        return forgotPwdRequest;
    }

    /**
     * Wraps the username in a fresh ContactEmailRequest on every call, so nothing is kept from a
     * previous lookup; a null username is passed through unchanged.
     */
    public void getContactsAndEmails(final ResponseCallback<ContactsEmailResponse> callback, String username) {
        ContactEmailRequest request = new ContactEmailRequest();
        request.setUsername(username);

        // With no connection, no progress is shown, only the internet-error alert, and the
        // callback is never called.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) this.context).showProgress(context, null);
            // The service observable is built by the argument to execute before the observer runs,
            // so a missing authService fails here, after the progress indicator is already
            // showing.
            new ApiObserver<ContactsEmailResponse>(context) {
                @Override
                protected void onSuccess(ContactsEmailResponse contactsEmailResponse) {
                    ((BaseActivity) context).hideProgress();

                    // The progress indicator is hidden before this check, so a null callback still
                    // leaves the screen usable and the response is simply dropped.
                    if (callback != null)
                        callback.getResponse(contactsEmailResponse);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    // The base observer's error handling runs first, before the progress indicator
                    // is hidden and the alert appears.
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    // When the server sent an error body, its message is passed through
                    // CommonHelper.getStringByName with this presenter's context, and the result
                    // becomes the alert text.
                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(ForgotPasswordPresenter.this.context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, ForgotPasswordPresenter.this);
                    } else {
                        // With no error body, the alert shows the exception's own message instead.
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, ForgotPasswordPresenter.this);

                    }

                }
            }.execute(authService.getContactsAndEmails(request));

        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, ForgotPasswordPresenter.this);

    }

    /**
     * Follows the same flow as getContactsAndEmails, but sends the caller's SendOTPRequest exactly
     * as given and passes the BaseResponse to the callback.
     */
    public void sendOtp(final ResponseCallback<BaseResponse> callback, SendOTPRequest request) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();

                    if (callback != null)
                        callback.getResponse(baseResponse);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(ForgotPasswordPresenter.this.context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, ForgotPasswordPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, ForgotPasswordPresenter.this);
                    }

                }
            }.execute(authService.sendOtp(request));

        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, ForgotPasswordPresenter.this);
    }

    /**
     * Handles taps on the alerts this presenter opens: only position 0 dismisses the dialog, and
     * any other position leaves it open.
     */
    @Override
    public void onItemAction(CustomToast view, int position) {
        if (position == 0) {
            view.dismiss();
        }
    }

    /**
     * Long presses on these alerts do nothing.
     */
    @Override
    public void onItemLongAction(CustomToast view, int position) {

    }
}
