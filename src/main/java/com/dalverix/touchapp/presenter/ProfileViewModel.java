/*
 * Loads the list of avatars for a role detail id through the injected profile service. The result
 * goes to a callback, and failures or lack of connection appear as alert dialogs. The flow matches
 * the other view models: connectivity check, progress indicator on the hosting BaseActivity, then
 * an ApiObserver that hides progress and forwards the response or shows an alert. Alerts use code
 * 0 and return to onItemAction, which dismisses them.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.AvtarListResponse;
import com.dalverix.touchapp.model.state.MyProfileServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class ProfileViewModel extends BaseViewModel implements OnItemActionListener {
    /**
     * This must be a BaseActivity, because the progress calls cast it.
     */
    private Context context;
    /**
     * Package-visible for ProfileMembersInjector. It must be set before loadAvatarList runs.
     */
    @Inject
    MyProfileServiceInterface myProfileService;

    /**
     * Only registers this object with the application graph; no request state is kept.
     */
    public ProfileViewModel(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
    }


    /**
     * roleDetailId is passed straight to getAvtarList. A null callback means the list is dropped
     * after progress is hidden.
     */
    public void loadAvatarList(final ResponseCallback<AvtarListResponse> callback, View view, int roleDetailId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<AvtarListResponse>(context) {
                @Override
                protected void onSuccess(AvtarListResponse baseResponse) {
                    ((BaseActivity) ProfileViewModel.this.context).hideProgress();

                    if (callback != null) {
                        callback.getResponse(baseResponse);
                    }
                }


                @Override
                protected void onRequestError(RetrofitException ex, String message) {
                    // The base error handling runs before progress is hidden and the alert is
                    // shown.
                    super.onRequestError(ex, message);
                    ((BaseActivity) ProfileViewModel.this.context).hideProgress();
                    // With an error body, its status becomes a message through
                    // CommonHelper.getErrorMessage. Otherwise, the exception's own message is
                    // shown.
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(ProfileViewModel.this.context, status);
                        CustomToast.showDialog(ProfileViewModel.this.context, ProfileViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, ProfileViewModel.this.context.getString(R.string.ok), null, 0, ProfileViewModel.this);
                    } else {
                        CustomToast.showDialog(ProfileViewModel.this.context, ProfileViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), ProfileViewModel.this.context.getString(R.string.ok), null, 0, ProfileViewModel.this);
                    }
                }
            }.execute(myProfileService.getAvtarList(roleDetailId));

        } else {
            // When offline, no progress is shown and the callback is not called.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Every dialog from this class uses code 0, so each one is dismissed here. Other codes do
     * nothing.
     */
    @Override
    public void onItemAction(CustomToast toast, int code) {
        if (code == 0) {
            toast.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast toast, int code) {

    }
}
