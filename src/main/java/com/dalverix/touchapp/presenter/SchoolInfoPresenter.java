/*
 * Loads school information for the signed-in user: the school's detail record, its faculty list,
 * and the gallery album list and album detail. The first two build their query from the current
 * user's role detail id and organization id in the app's event state. The gallery methods send the
 * caller's GalleryAlbumRequest unchanged. Each method checks connectivity, shows the activity's
 * progress and runs the service call through an ApiObserver, which hides the progress on success
 * or request error and then either passes the result to the callback or shows an alert. Unlike
 * PasswordPresenter and RegistrationPresenter, it does not extend BaseViewModel and keeps no
 * request objects of its own.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.GalleryAlbumRequest;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumDetailResponse;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumResponse;
import com.dalverix.touchapp.model.entity.response.SchoolFacultyResponse;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;
import com.dalverix.touchapp.model.state.SchoolInfoServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * Receives the action events of every alert it shows, through onItemAction.
 */
public class SchoolInfoPresenter implements OnItemActionListener {

    /**
     * Set by injection; each load method calls it, so it must be filled before any of them runs.
     */
    @Inject
    SchoolInfoServiceInterface schoolInfoService;
    /**
     * Final, so one presenter stays tied to one context; every network path casts it to
     * BaseActivity.
     */
    private final Context context;

    /**
     * Passes this presenter to the application's graph; nothing else is set up, because the
     * requests are built per call.
     */
    public SchoolInfoPresenter(Context context) {

        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * Fetches the school detail record for the current user's role detail id and organization and
     * hands it to the callback on success.
     */
    public void getSchoolInfoDetails(final ResponseCallback<SchoolInfoDetailResponse> callback,
                                     CoordinatorLayout coordinatorLayout) {

        // Offline calls send nothing, show no progress and never reach the callback; only the
        // connection alert appears.
        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);

            ApiObserver<SchoolInfoDetailResponse> apiObserver = new ApiObserver<SchoolInfoDetailResponse>
                    (context) {
                @Override
                protected void onSuccess(SchoolInfoDetailResponse bean) {
                    ((BaseActivity) context).hideProgress();
                    // A null callback is allowed; the response is then dropped after the progress
                    // is hidden.
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    // Base handling runs before the progress is hidden.
                    super.onRequestError(e, serverMessage);

                    ((BaseActivity) context).hideProgress();

                    // A parsed server error gives a code, which CommonHelper turns into display
                    // text; without one, the exception's message is shown.
                    if (e.getErrorResponse() != null) {

                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, SchoolInfoPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, SchoolInfoPresenter.this);
                    }
                }
            };
            // Requires a current user in the event state; the role detail id comes first and the
            // organization id second in the call.
            apiObserver.execute(schoolInfoService.getSchoolInfoDetails(ClassConnectApp
                    .getEventState()
                    .getCurrentUser()
                    .getUserRoleDetailId
                            (), ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));
        } else {
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Fetches the faculty list with the same two session ids as getSchoolInfoDetails, and the same
     * progress, callback and alert handling.
     */
    public void getFacultyList(final ResponseCallback<SchoolFacultyResponse> callback,
                               RelativeLayout relativeLayout) {

        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);
            ApiObserver<SchoolFacultyResponse> apiObserver = new ApiObserver<SchoolFacultyResponse>
                    (context) {

                @Override
                protected void onSuccess(SchoolFacultyResponse bean) {
                    ((BaseActivity) context).hideProgress();
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    // Same order as the other error paths: base handling, hide progress, then the
                    // alert.
                    super.onRequestError(e, serverMessage);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorResponse() != null) {

                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, SchoolInfoPresenter.this);

                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, SchoolInfoPresenter.this);

                    }
                }
            };
            // The id order matches getSchoolInfoDetails: role detail id, then organization id.
            apiObserver.execute(schoolInfoService.getOrganizationFacultyDetailList(ClassConnectApp
                    .getEventState()
                    .getCurrentUser().getUserRoleDetailId(), ClassConnectApp.getEventState()
                    .getCurrentUser()
                    .getOrganizationId()));
        } else {
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Unlike the two methods above, it takes its query from the caller, so the request must be
     * filled before this call.
     */
    public void getGalleryAlbumList(final ResponseCallback<OrganizationGalleryAlbumResponse>
                                            callback, GalleryAlbumRequest request) {

        // Without a connection the request is never sent, and the callback is not called.
        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);
            ApiObserver<OrganizationGalleryAlbumResponse> apiObserver = new ApiObserver<OrganizationGalleryAlbumResponse>
                    (context) {

                @Override
                protected void onSuccess(OrganizationGalleryAlbumResponse bean) {

                    ((BaseActivity) context).hideProgress();
                    // Only a successful response reaches the callback; errors end in an alert
                    // instead.
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    super.onRequestError(e, serverMessage);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorResponse() != null) {

                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, SchoolInfoPresenter.this);

                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, SchoolInfoPresenter.this);

                    }
                }
            };
            // Passes the caller's request object straight to the service, without adding session
            // ids.
            apiObserver.execute(schoolInfoService.getOrganizationGalleryAlbumList(request));
        } else {
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Fetches one album's detail using the caller's GalleryAlbumRequest, the same request type as
     * the album list.
     */
    public void getGalleryAlbumDetail(final ResponseCallback<OrganizationGalleryAlbumDetailResponse> callback,
                                      GalleryAlbumRequest request) {

        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);
            ApiObserver<OrganizationGalleryAlbumDetailResponse> apiObserver = new
                    ApiObserver<OrganizationGalleryAlbumDetailResponse>(context) {

                        @Override
                        protected void onSuccess(OrganizationGalleryAlbumDetailResponse bean) {
                            ((BaseActivity) context).hideProgress();
                            if (callback != null)
                                callback.getResponse(bean);
                        }

                        @Override
                        protected void onRequestError(RetrofitException e, String serverMessage) {
                            // Error handling matches the album list: base handling, hide progress,
                            // then an alert from the mapped server code or the exception message.
                            super.onRequestError(e, serverMessage);

                            ((BaseActivity) context).hideProgress();

                            if (e.getErrorResponse() != null) {

                                String errorMessage = CommonHelper.getErrorMessage(context,
                                        e.getErrorResponse
                                                ().getErrorCode());
                                CustomToast.showDialog(context, context.getString(R
                                                .string.dialog_title_alert),
                                        errorMessage, context.getString(R
                                                .string.ok), null, 0, SchoolInfoPresenter
                                                .this);

                            } else {
                                CustomToast.showDialog(context, context.getString(R
                                                .string.dialog_title_alert),
                                        e.getMessage(), context.getString(R
                                                .string.ok), null, 0, SchoolInfoPresenter.this);

                            }
                        }
                    };
            // As with the album list, no session values are added to the request here.
            apiObserver.execute(schoolInfoService.getOrganizationGalleryAlbumDetail(request));
        } else {
            // Offline alert with the same title, button and listener as the request errors.
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }


    /**
     * Only action index 0 dismisses the alert; other indices leave it open.
     */
    @Override
    public void onItemAction(CustomToast customToast, int i) {
        if (i == 0)
            customToast.dismiss();
    }

    /**
     * Long presses on alert items are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int i) {

    }


}
