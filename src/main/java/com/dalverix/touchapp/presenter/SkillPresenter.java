/*
 * Fetches skill data and assigns skills, handing each result to a view callback: paged skill
 * lists, the organization's skills, one skill's detail, and assigning a skill to a user. Each of
 * the four calls checks connectivity, shows the activity's progress dialog, runs the service call
 * through an ApiObserver, and hides the dialog on success or failure. Failures and offline
 * attempts become a CustomToast alert whose OK action this class dismisses. The only value read
 * from the current user is the academic year, used by the skill list and assignment calls.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;
import com.dalverix.touchapp.model.entity.response.SkillListResponse;
import com.dalverix.touchapp.model.state.SkillServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * This presenter will allow all actions related to Skill
 */
public class SkillPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Set through the application's graph in the constructor; all four calls go through it.
     */
    @Inject
    SkillServiceInterface skillService;
    /**
     * Must be a BaseActivity, because online calls cast it to show and hide the progress dialog;
     * otherwise they throw ClassCastException.
     */
    private Context context;

    /**
     * No request object is kept between calls; every argument arrives per call. visit(this) must
     * fill skillService before any load method runs.
     */
    public SkillPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * This method will be called for getting Skill List
     *
     * @param callback: For setting Response in View
     */
    public void loadSkillList(final ResponseCallback<SkillListResponse> callback, View view, int start, int limit) {
        // Offline, the alert is the only result: no dialog is shown, no request is made, and the
        // callback is not called.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // The typed anonymous subclass routes a SkillListResponse to onSuccess and any failure
            // to onRequestError.
            ApiObserver observer = new ApiObserver<SkillListResponse>(context) {

                @Override
                protected void onSuccess(SkillListResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A null callback is accepted; the response is then dropped after the dialog
                    // is hidden.
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    // The base error handling runs before the dialog is hidden and the alert is
                    // chosen.
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    // A server error body yields a message looked up from its error code through
                    // CommonHelper; without one, the exception's message is shown as is.
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, SkillPresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, SkillPresenter.this);
                    }
                }
            };
            // start and limit page the list and are passed through unchecked, together with the
            // current user's academic year read at call time.
            observer.execute(skillService.getSkillList(start, limit, ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            // Action id 0 lets onItemAction dismiss this offline alert when OK is pressed.
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * This method will be called for getting Skill List of the organization
     *
     * @param callback: For setting Response in View
     */
    public void loadSkillsOfOrganization(final ResponseCallback<SkillListResponse> callback, View view, int start, int limit) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            ApiObserver observer = new ApiObserver<SkillListResponse>(context) {

                @Override
                protected void onSuccess(SkillListResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, SkillPresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, SkillPresenter.this);
                    }
                }
            };
            // Unlike loadSkillList, this request sends only start and limit, without an academic
            // year.
            observer.execute(skillService.getSkillsOfOrganization(start, limit));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * This method will be called for getting Skill Detail
     *
     * @param callback: For setting Response in View
     */
    public void loadSkillDetail(final ResponseCallback<SkillDetailResponse> callback, View view, int skillId, int organizationId, int currentAcademicYearId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            ApiObserver observer = new ApiObserver<SkillDetailResponse>(context) {

                @Override
                protected void onSuccess(SkillDetailResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, SkillPresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, SkillPresenter.this);
                    }
                }
            };
            // All three ids come from the caller; nothing is read from the current user here.
            observer.execute(skillService.getSkillDetail(skillId, organizationId, currentAcademicYearId));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * This method is used for assign the Skill to User
     *
     * @param callback: For setting Response in View
     */
    public void assignSkill(final ResponseCallback<BaseResponse> callback, View view, int skillId, int userRoleDetailId, int organizationId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            ApiObserver observer = new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    // Only success reaches the callback; a failed assignment is reported to the
                    // user by the alert alone.
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, SkillPresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, SkillPresenter.this);
                    }
                }
            };
            // The caller picks the skill, user and organization; the academic year is the current
            // user's, read at call time.
            observer.execute(skillService.assignSkillToUser(skillId, userRoleDetailId, organizationId,
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    @Override
    public void onItemAction(CustomToast customToast, int actionId) {
        // Every alert from this class uses action id 0, which dismisses it; other ids fall through
        // with no effect.
        switch (actionId) {
            case 0:
                customToast.dismiss();
                break;
        }
    }

    /**
     * Long presses on the alert are not handled.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int actionId) {

    }
}
