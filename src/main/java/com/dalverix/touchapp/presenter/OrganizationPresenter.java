/*
 * Registers an organization through the injected authentication service, using a
 * CreateOrganizationRequest that the presenter holds and callers can read or replace. freeRegister
 * checks for a connection, shows the activity's progress indicator and runs the call through an
 * ApiObserver. On success it stores the returned User as the app's current user before calling
 * back; on failure it shows an alert for which this presenter is the listener. The constructor's
 * Context must be a BaseActivity.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.model.entity.user.User;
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
 * The only state callers see is organizationRequest, which freeRegister sends.
 */
public class OrganizationPresenter extends BaseViewModel implements OnItemActionListener {


    /**
     * Must be set by the time freeRegister builds its service call.
     */
    @Inject
    UserAuthenticationServiceInterface authService;
    private Context context;
    /**
     * Starts as an empty request. Whatever instance is held at call time is what freeRegister
     * sends.
     */
    private CreateOrganizationRequest organizationRequest;

    /**
     * The graph visit happens before the request is created here, and neither step depends on the
     * other.
     */
    public OrganizationPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        organizationRequest = new CreateOrganizationRequest();
    }


    /**
     * Sends the current organizationRequest. A successful registration has a side effect on shared
     * app state, described below.
     */
    public void freeRegister(final ResponseCallback<User> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<User>(context) {
                @Override
                protected void onSuccess(User user) {
                    ((BaseActivity) context).hideProgress();

                    // Done before the callback runs, so code in the callback already sees the new
                    // user as ClassConnectApp's current user.
                    ClassConnectApp.getEventState().setCurrentUser(user);

                    if (callback != null)
                        callback.getResponse(user);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    // Server error bodies have their message resolved through
                    // CommonHelper.getStringByName for the alert. Otherwise the exception message
                    // is shown.
                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, OrganizationPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, OrganizationPresenter.this);
                    }
                }
            }.execute(authService.freeRegisterForOrganization(organizationRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, OrganizationPresenter.this);
    }

    /**
     * Returns the held instance, so changes made through it are sent by the next freeRegister.
     */
    public CreateOrganizationRequest getOrganizationRequest() {
        return organizationRequest;
    }

    /**
     * Replaces the request that the next freeRegister call will send.
     */
    public void setOrganizationRequest(CreateOrganizationRequest organizationRequest) {
        this.organizationRequest = organizationRequest;
    }

    /**
     * Only position 0 dismisses the alert.
     */
    @Override
    public void onItemAction(CustomToast view, int position) {
        if (position == 0) {
            view.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast view, int position) {

    }
}
