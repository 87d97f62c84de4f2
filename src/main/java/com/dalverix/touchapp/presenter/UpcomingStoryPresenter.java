/*
 * Fetches upcoming stories for the signed-in user with a single request prepared at construction.
 * That request holds the current user's ids, fixed filter values and a sort order string from
 * resources. loadUpcomingStories sends it, passes the reply to a ResponseCallback, and on failure
 * shows an alert with this presenter as listener.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.UpcomningStoryRequest;
import com.dalverix.touchapp.model.entity.response.UpcomningStoryResponse;
import com.dalverix.touchapp.model.state.UpcomningStoryServicesInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * presenter for up coming story fragment
 */
public class UpcomingStoryPresenter extends BaseViewModel implements OnItemActionListener {

    private Context context;
    @Inject
    UpcomningStoryServicesInterface service;
    /**
     * Package-private and built once, so code in this package can change it between calls, and
     * every call sends its current state.
     */
    UpcomningStoryRequest request;

    public UpcomingStoryPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        request = new UpcomningStoryRequest();
        // userRoleDetailId is always the signed-in user's own id; only the logged-in id below
        // switches to the child's id for parents.
        request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        request.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
        // A null role name makes equals throw here, during construction.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            request.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
        } else {
            request.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        }
        // Fixed filters: activity list "All", group type "group" and an empty group list, with the
        // sort order read from a string resource.
        request.setFilterActivityList("All");
        request.setFilterGroupType("group");
        request.setFilterGroupList("");
        request.setSortOrder(context.getString(R.string.desc_order));
        request.setRequestFromApp(true);
    }

    /**
     * api call for upcoming stories
     *
     * @param callback call back for upcoming story call
     */
    public void loadUpcomingStories(final ResponseCallback<UpcomningStoryResponse> callback) {
        // No progress dialog is shown here, yet success and error both hide one; the offline
        // branch neither shows nor hides it.
        if (NetworkUtils.isNetworkAvailable(context)) {
            new ApiObserver<UpcomningStoryResponse>(context) {
                @Override
                protected void onSuccess(UpcomningStoryResponse responseObj) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(responseObj);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getErrorResponse() != null) {
                        String strError = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, UpcomingStoryPresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, UpcomingStoryPresenter.this);
                    }
                }
            }.execute(service.getAllFutureStoty(request));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, UpcomingStoryPresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int action) {
        // Action 0 closes the alert; other actions are ignored.
        if (action == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int action) {

    }
}
