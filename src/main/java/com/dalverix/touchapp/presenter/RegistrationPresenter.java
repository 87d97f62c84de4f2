/*
 * Sends a free individual registration built by the view and, on success, makes the returned user
 * the app's current user before handing it to the caller. The view fills the request through
 * getRegistrationRequest, then calls registerIndividual. That method checks connectivity, shows
 * the activity's progress and runs the service call through an ApiObserver. On failure or with no
 * connection an alert is shown, the callback is not called and the current user is left as it was.
 * The context must be a BaseActivity, since every network path casts it.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest;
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
 * Listens to its own alerts so their OK action reaches onItemAction.
 */
public class RegistrationPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Set by injection; registerIndividual calls it, so it must be filled first.
     */
    @Inject
    UserAuthenticationServiceInterface userAuthService;
    private Context context;
    /**
     * Created once and returned as the same instance by the getter, so the view's edits are
     * exactly what registerIndividual sends.
     */
    private FreeRegistrationIndividualRequest registrationRequest;

    public RegistrationPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
        registrationRequest = new FreeRegistrationIndividualRequest();
    }

    public FreeRegistrationIndividualRequest getRegistrationRequest() {
        return registrationRequest;
    }

    /**
     * Sends registrationRequest as one object and, on success, passes the returned User to the
     * callback.
     */
    public void registerIndividual(final ResponseCallback<User> callback, View view) {

        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);

            ApiObserver<User> apiObserver = new ApiObserver<User>(context) {

                @Override
                protected void onSuccess(User bean) {
                    ((BaseActivity) context).hideProgress();
                    // Stored before the callback runs, so the callback can already read the new
                    // user from the event state.
                    ClassConnectApp.getEventState().setCurrentUser(bean);
                    // A null callback is allowed; the user is still stored.
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    // Base handling first, then the progress is hidden and an alert is built, from
                    // the mapped server error code if there is one, else from the exception
                    // message.
                    super.onRequestError(e, serverMessage);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorResponse() != null) {

                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, RegistrationPresenter.this);

                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, RegistrationPresenter.this);

                    }
                }
            };

            apiObserver.execute(userAuthService.freeRegisterForIndividual(registrationRequest));

        } else {
            // Offline path: no request, no progress and no callback, only the connection alert.
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Only action index 0 dismisses the alert.
     */
    @Override
    public void onItemAction(CustomToast customToast, int i) {
        if (i == 0)
            customToast.dismiss();
    }

    @Override
    public void onItemLongAction(CustomToast customToast, int i) {

    }
}
