/*
 * Fetches the announcement groups for the signed-in user and passes them to a callback, with a
 * progress indicator and alert dialogs around the request. The constructor fills
 * announcementService through the application graph. loadAnnouncementGroups then reads the user,
 * organization and academic-year ids from the shared event state and gives the service call to an
 * ApiObserver. That observer sends success to the callback and failure to an alert. The presenter
 * is also the listener for every alert it opens, so onItemAction is what closes them.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class AnnouncementGroupPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Set by AnnouncementGroupPresenter_MembersInjector. loadAnnouncementGroups dereferences it,
     * so injection must have run before the first load.
     */
    @Inject
    AnnouncementServiceInterface announcementService;
    private CreateOrganizationRequest createOrganizationRequest;
    /**
     * Must be a BaseActivity, because the progress and error paths cast it. Its application
     * context must be a ClassConnectApp.
     */
    private Context context;

    public AnnouncementGroupPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp)context.getApplicationContext()).getGraph().visit(this);
        createOrganizationRequest = new CreateOrganizationRequest();
    }

    public void loadAnnouncementGroups(ResponseCallback<GroupListResponse> callback, View view) {
        // With no network, nothing is sent and the callback is never called. The user only sees
        // the internet-connection alert from the else branch.
        if(NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity)context).showProgress(context, null);

            // The request ids are read from the current user in the event state. A user must
            // already be stored there, as login does, or the getter chain throws before the
            // request starts.
            new ApiObserver<GroupListResponse>(context) {
                @Override
                protected void onSuccess(GroupListResponse response) {
                    ((BaseActivity)context).hideProgress();
                    // A null callback is allowed; the response is then dropped once the progress
                    // indicator is hidden.
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException re, String message) {
                    super.onRequestError(re, message);

                    ((BaseActivity)context).hideProgress();

                    // If the server sent a structured error, its code is turned into a message by
                    // CommonHelper. Otherwise the exception's own message is shown.
                    if (re.getErrorResponse() != null) {
                        String sError = CommonHelper.getErrorMessage(context, re.getErrorResponse().getErrorCode());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), sError,
                                context.getString(R.string.ok), null, 0, AnnouncementGroupPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), re.getMessage(),
                                context.getString(R.string.ok), null, 0, AnnouncementGroupPresenter.this);
                    }

                }
            }.execute(announcementService.getGroupList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));

        }else{
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, AnnouncementGroupPresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int action) {

        // Action 0 closes the dialog and any other value leaves it open. Every alert here is
        // opened with this presenter as its listener.
        if (action == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int action) {

    }
}
