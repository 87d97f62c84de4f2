/*
 * Loads award lists and award details, and assigns awards, through the injected award service.
 * Results go to caller callbacks and failures appear as alert dialogs. Each request method follows
 * the same steps: check connectivity, show the progress indicator on the hosting BaseActivity,
 * then run the service call inside an ApiObserver. That observer hides progress and either
 * forwards the response or shows an alert. Lookups take their ids as arguments, while assignAward
 * sends the single request built in the constructor, which callers fill through getAwardRequest.
 * Dialog actions with code 0 come back to onItemAction, which dismisses them.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AsignAwardRequest;
import com.dalverix.touchapp.model.entity.response.AwardDetailResponse;
import com.dalverix.touchapp.model.entity.response.AwardListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.state.AwardServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class AwardViewModel extends BaseViewModel implements OnItemActionListener {
    /**
     * AwardMembersInjector can assign this field because it is package-visible. It must be set
     * before any load or assign method runs, since each one dereferences it.
     */
    @Inject
    AwardServiceInterface awardService;
    /**
     * This request is reused by every assignAward call. Only the role detail id and academic year
     * are set here; any other fields come from callers through getAwardRequest.
     */
    private AsignAwardRequest awardRequest;
    private Context context;

    /**
     * The context must be a BaseActivity whose application is ClassConnectApp. The casts in this
     * class throw ClassCastException otherwise.
     */
    public AwardViewModel(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        awardRequest = new AsignAwardRequest();
        // These ids come from the current user at construction time and are not refreshed
        // afterwards.
        awardRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        awardRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * Sends the caller's roleDetailId and academicId, plus the current user's academic year read
     * at call time. For example, with arguments 7 and 3 the service gets 7, 3 and the user's
     * current academic year id.
     */
    public void loadAwardList(final ResponseCallback<AwardListResponse> callback, View view, int roleDetailId, int academicId) {

        // When offline, nothing is sent, progress is not shown and the callback is not called. The
        // connection alert is shown instead.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<AwardListResponse>(context) {
                @Override
                protected void onSuccess(AwardListResponse awardListResponse) {
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    if (callback != null) {
                        callback.getResponse(awardListResponse);
                    }
                }


                @Override
                protected void onRequestError(RetrofitException ex, String message) {
                    // The base error handling runs first. Progress is then hidden so the indicator
                    // does not stay up after the failed call.
                    super.onRequestError(ex, message);
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    // With an error body, the server status is mapped to a message by
                    // CommonHelper.getErrorMessage. Without one, the exception's message is shown
                    // as is.
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(AwardViewModel.this.context, status);
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    } else {
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    }
                }
            }.execute(awardService.getAwardList(roleDetailId, academicId, (ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId())));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Looks up awards by organization. Unlike loadAwardList, it sends no academic year.
     */
    public void loadOrganizationAwards(final ResponseCallback<AwardListResponse> callback, View view, int roleDetailId, int organizationId) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<AwardListResponse>(context) {
                @Override
                protected void onSuccess(AwardListResponse awardListResponse) {
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    // A null callback means the list is discarded once progress is hidden.
                    if (callback != null) {
                        callback.getResponse(awardListResponse);
                    }
                }


                @Override
                protected void onRequestError(RetrofitException ex, String message) {
                    super.onRequestError(ex, message);
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(AwardViewModel.this.context, status);
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    } else {
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    }
                }
            }.execute(awardService.getAwardsOfOrganization(roleDetailId, organizationId));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * The arguments arrive as awardId, currentAcademicYear, roleDetailId and are passed to
     * getAwardDetail in that same order. Swapping them at a call site would not be caught, because
     * all three are ints.
     */
    public void loadAwardDetail(final ResponseCallback<AwardDetailResponse> callback, View view, int awardId, int currentAcademicYear, int roleDetailId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<AwardDetailResponse>(context) {
                @Override
                protected void onSuccess(AwardDetailResponse detailResponse) {
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    // The detail response is forwarded unchanged.
                    if (callback != null) {
                        callback.getResponse(detailResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException ex, String message) {
                    super.onRequestError(ex, message);
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(AwardViewModel.this.context, status);
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    } else {
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    }
                }

            }.execute(awardService.getAwardDetail(awardId, currentAcademicYear, roleDetailId));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Sends awardRequest as it stands, so every field other than the two set in the constructor
     * must be filled through getAwardRequest first. With a null callback, the server reply is
     * discarded after progress is hidden.
     */
    public void assignAward(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    if (callback != null) {
                        callback.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException ex, String message) {
                    // The base observer's error handling runs before the alert is shown.
                    super.onRequestError(ex, message);
                    ((BaseActivity) AwardViewModel.this.context).hideProgress();
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(AwardViewModel.this.context, status);
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    } else {
                        CustomToast.showDialog(AwardViewModel.this.context, AwardViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), AwardViewModel.this.context.getString(R.string.ok), null, 0, AwardViewModel.this);
                    }
                }
            }.execute(awardService.assignAwardToUser(awardRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Every dialog here is shown with code 0, so this closes each of them. Other codes are
     * ignored.
     */
    @Override
    public void onItemAction(CustomToast toast, int code) {
        if (code == 0) {
            toast.dismiss();
        }
    }

    /**
     * Long actions are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast toast, int code) {

    }

    /**
     * Returns the shared request itself, not a copy. Caller changes are therefore what the next
     * assignAward sends.
     */
    public AsignAwardRequest getAwardRequest() {
        return awardRequest;
    }
}
