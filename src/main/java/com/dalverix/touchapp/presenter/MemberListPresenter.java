/*
 * Fetches the member list, grouped by level, for the signed-in user and passes it to a callback.
 * The constructor fills groupService through the application graph. loadMemberList shows a
 * progress indicator, then sends the user, organization and academic-year ids from the event state
 * through an ApiObserver. The observer hides the indicator and then either calls the callback or
 * shows an alert, which onItemAction dismisses.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.LevelWiseMemberListResponse;
import com.dalverix.touchapp.model.state.GroupServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class MemberListPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Set by MemberListPresenter_MembersInjector. loadMemberList needs it non-null.
     */
    @Inject
    GroupServiceInterface groupService;

    /**
     * Must be a BaseActivity for the progress and error casts.
     */
    private Context context;

    public MemberListPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp)context.getApplicationContext()).getGraph().visit(this);
    }

    public void loadMemberList(ResponseCallback<LevelWiseMemberListResponse> callback, View view) {
        // When offline, the progress indicator is never shown and the callback is not called.
        if(NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity)context).showProgress(context, null);

            // The ids come from the current user in the event state, which must already be set.
            new ApiObserver<LevelWiseMemberListResponse>(context) {
                @Override
                protected void onSuccess(LevelWiseMemberListResponse response) {
                    ((BaseActivity)context).hideProgress();
                    // A null callback is skipped after the progress indicator is hidden.
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException re, String message) {
                    super.onRequestError(re, message);

                    ((BaseActivity)context).hideProgress();

                    // An error that carries a server code is translated through CommonHelper.
                    // Otherwise the raw exception message is shown.
                    if (re.getErrorResponse() != null) {
                        String sError = CommonHelper.getErrorMessage(context, re.getErrorResponse().getErrorCode());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), sError,
                                context.getString(R.string.ok), null, 0, MemberListPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), re.getMessage(),
                                context.getString(R.string.ok), null, 0, MemberListPresenter.this);
                    }

                }
            }.execute(groupService.getMemberList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));

        }else{
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, MemberListPresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int action) {

        // Action 0 closes the dialog. Other values are ignored.
        if (action == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int action) {

    }
}
