/*
 * Loads the group list for the signed-in user and passes the result to a callback, using alert
 * dialogs for failures. The constructor fills groupService through the application graph and
 * creates an empty GroupDetail. loadGroups sends four ids to the service: three from the current
 * user in the event state, plus the current role detail id from CommonHelper. An ApiObserver
 * carries the reply to the callback, or turns an error into an alert that this presenter later
 * dismisses.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.state.GroupServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class GroupListPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Cast to BaseActivity in both observer callbacks, so it must be one, and its application
     * context must be a ClassConnectApp.
     */
    Context context;

    public GroupListPresenter(Context context){
        this.context = context;
        ((ClassConnectApp)context.getApplicationContext()).getGraph().visit(this);
        groupDetail = new GroupDetail();
    }

    /**
     * Assigned by GroupListPresenter_MembersInjector. It stays null until that runs.
     */
    @Inject
    GroupServiceInterface groupService;
    GroupDetail groupDetail;

    public void loadGroups(ResponseCallback<GroupListResponse> callback) {
        // If the network check fails, groupService is never called and the callback never receives
        // anything.
        if(NetworkUtils.isNetworkAvailable(context)) {

            // The ids are read when the request is built, so the current user must already be
            // stored in the event state.
            new ApiObserver<GroupListResponse>(context) {
                @Override
                protected void onSuccess(GroupListResponse response) {
                    ((BaseActivity)context).hideProgress();
                    // Skipping a null callback lets a caller fire the request without handling the
                    // result.
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException re, String message) {
                    super.onRequestError(re, message);

                    ((BaseActivity)context).hideProgress();

                    // A server error response is mapped to text by its error code. Without one,
                    // the RetrofitException message is used.
                    if (re.getErrorResponse() != null) {
                        String sError = CommonHelper.getErrorMessage(context, re.getErrorResponse().getErrorCode());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), sError,
                                context.getString(R.string.ok), null, 0, GroupListPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), re.getMessage(),
                                context.getString(R.string.ok), null, 0, GroupListPresenter.this);
                    }

                }
            }.execute(groupService.getGroupsList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    CommonHelper.getCurrentRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));

        }else{
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, GroupListPresenter.this);
        }


    }

    @Override
    public void onItemAction(CustomToast dialog, int action) {
        // Only action 0 is handled, and it dismisses the alert that was passed in.
        if (action == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int action) {

    }


}
