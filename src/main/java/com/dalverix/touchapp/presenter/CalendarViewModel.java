/*
 * Fetches calendar data for one date through the injected calendar service and delivers it to a
 * callback, or shows an alert on failure or when offline. It keeps no request object: every id is
 * read from the current user, and from CommonHelper, at the moment loadCalendar is called. The
 * request flow is connectivity check, progress indicator, then an ApiObserver that hides progress
 * and either forwards the response or shows an alert.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.CalanderResponse;
import com.dalverix.touchapp.model.state.CalanderServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class CalendarViewModel extends BaseViewModel implements OnItemActionListener {
    /**
     * This is fixed at construction and must be a BaseActivity for the progress calls.
     */
    private final Context context;
    /**
     * Package-visible so CalendarMembersInjector can set it. loadCalendar dereferences it.
     */
    @Inject
    CalanderServiceInterface calendarService;


    /**
     * No request is prepared here; the constructor only stores the context and registers this
     * object with the application graph.
     */
    public CalendarViewModel(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);

    }

    /**
     * The service gets the user's role detail id, CommonHelper's current role detail id, the
     * organization id, the date string unchanged and the academic year id, in that order. The date
     * is not checked or formatted here.
     */
    public void loadCalendar(final ResponseCallback<CalanderResponse> callback, View view, String date) {
        // When offline, nothing is sent and the callback is not called.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<CalanderResponse>(context) {
                @Override
                protected void onSuccess(CalanderResponse calander) {
                    ((BaseActivity) CalendarViewModel.this.context).hideProgress();
                    if (callback != null) {
                        callback.getResponse(calander);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException ex, String message) {
                    super.onRequestError(ex, message);
                    ((BaseActivity) CalendarViewModel.this.context).hideProgress();
                    // A status from the error body is mapped through CommonHelper.getErrorMessage.
                    // Without an error body, the exception message is shown.
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(CalendarViewModel.this.context, status);
                        CustomToast.showDialog(CalendarViewModel.this.context, CalendarViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, CalendarViewModel.this.context.getString(R.string.ok), null, 0, CalendarViewModel.this);
                    } else {
                        CustomToast.showDialog(CalendarViewModel.this.context, CalendarViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), CalendarViewModel.this.context.getString(R.string.ok), null, 0, CalendarViewModel.this);
                    }
                }
            }.execute(calendarService.getCalander(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), CommonHelper.getCurrentRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(), date, ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);

        }
    }

    /**
     * Code 0 is used by every dialog this class shows, so each one closes here.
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
