/*
 * Loads and edits profiles for teacher, student and parent roles, uploads a profile image and
 * requests a mobile OTP, all through the injected profile service. A single EditProfileRequest,
 * prefilled in the constructor with the current user's role detail id and exposed by getRequest(),
 * is filled by the screen. The three update methods and sendOtpOnMobile send that object, and the
 * image upload reads its path from it. The load methods instead take ids as arguments and add
 * organization and academic year from the current user. Each call checks connectivity and shows a
 * loading indicator, then on reply hides it and passes the result to a callback or shows an alert.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.EditProfileRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.model.state.MyProfileServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request methods cast the context to BaseActivity for the loading indicator, so it must be such
 * an activity. The constructor also needs a current user in ClassConnectApp's event state.
 */
public class ProfilePresenter extends BaseViewModel implements OnItemActionListener {
    private Context context;
    /**
     * The field is package-private so ProfilePresenterMembersInjector, in the same package, can
     * assign it. It is null until injection has run.
     */
    @Inject
    MyProfileServiceInterface profileService;
    /**
     * Shared edit payload reused across calls; fields set for one update stay set for the next.
     */
    private EditProfileRequest request;

    /**
     * getCurrentUser() is dereferenced at once, so building this presenter before a user is stored
     * throws NullPointerException. LoginPresenter.login stores the user on success.
     */
    public ProfilePresenter(Context context) {
        this.context = context;
        this.request = new EditProfileRequest();
        // Both the logged-in and the target role detail id start as the current user's value. They
        // name the same user unless the screen changes one through getRequest().
        this.request.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        this.request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * Fetches a teacher profile for the given userRoleId and acedmicYearId; the shared request is
     * not used.
     */
    public void loadTeacherProfile(final ResponseCallback<MyProfileResponse> callback, View view, int userRoleId, int acedmicYearId) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);
            ApiObserver<MyProfileResponse> observer = new ApiObserver<MyProfileResponse>(this.context) {
                @Override
                protected void onSuccess(MyProfileResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    // A null callback is allowed; the loader is still hidden and the profile is
                    // dropped.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    // A server error body is turned into a message from its code through
                    // CommonHelper.getErrorMessage; without one, the exception's message is shown.
                    // The loading indicator is hidden first in both cases.
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            // Organization id and current academic year id are read from the current user when the
            // call is made. Both the explicit acedmicYearId argument and the user's current
            // academic year are sent, and they may differ.
            observer.execute(this.profileService.getProfileOfTeacher(userRoleId, acedmicYearId, ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
            return;
        }
        // Offline path: no loading indicator is shown and no request is made, only an alert with
        // the connection message.
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Same flow as loadTeacherProfile, sent to getProfileOfStudent with the same four values.
     */
    public void loadStudentProfile(final ResponseCallback<MyProfileResponse> callback, View view, int userRoleId, int acedmicYearId) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);

            ApiObserver<MyProfileResponse> observer = new ApiObserver<MyProfileResponse>(this.context) {
                @Override
                protected void onSuccess(MyProfileResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            // The same two current-user values as the teacher call are appended after the caller's
            // two ids.
            observer.execute(this.profileService.getProfileOfStudent(userRoleId, acedmicYearId, ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Same flow again, sent to getProfileOfParent.
     */
    public void loadParentProfile(final ResponseCallback<MyProfileResponse> callback, View view, int userRoleId, int acedmicYearId) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);
            ApiObserver<MyProfileResponse> observer = new ApiObserver<MyProfileResponse>(this.context) {
                @Override
                protected void onSuccess(MyProfileResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            observer.execute(this.profileService.getProfileOfParent(userRoleId, acedmicYearId, ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Uploads the image whose local path is held in the shared request's profileImageUrl, along
     * with userRoleId and roleId, and passes the UploadImageResponse to the callback.
     */
    public void uploadProfileImage(final ResponseCallback<UploadImageResponse> callback, View view, int userRoleId, String roleId) {
        // roleId travels as a text/plain part. It is wrapped before any check, so this step runs
        // even when the method then stops for a blank path or no network.
        RequestBody roleIdd = RequestBody.create(MediaType.parse("text/plain"), roleId);
        // A blank image path stops here with the image error alert, before the file part is built
        // or the network is checked.
        if (StringUtils.isBlank(getRequest().getProfileImageUrl())) {
            CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_image), this.context.getString(R.string.ok), null, 0, this);
            return;
        }
        // The locally picked image is sent as the multipart "file" part
        File file = new File(getRequest().getProfileImageUrl());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's filename comes from file.getName(), so a path ending in /photo.jpg yields the
        // filename photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Connectivity is checked only after the multipart parts exist; when offline they are
        // discarded and only the connection alert is shown.
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);

            ApiObserver<UploadImageResponse> observer = new ApiObserver<UploadImageResponse>(this.context) {
                @Override
                protected void onSuccess(UploadImageResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };

            // The image part, the numeric userRoleId and the text roleId part are passed to the
            // service in that order.
            observer.execute(this.profileService.uploadImage(body, userRoleId, roleIdd));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Sends the shared request as a student profile update. Only the role detail ids are preset,
     * so the screen must fill the edit fields through getRequest() first.
     */
    public void updateStudentProfile(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);
            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(this.context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        // The BaseResponse goes to the callback as received; checking its content
                        // is left to the caller.
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            observer.execute(this.profileService.updateStudentProfile(this.request));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Parent version of updateStudentProfile, sending the same shared request object.
     */
    public void updateParentProfile(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);

            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(this.context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            observer.execute(this.profileService.updateParentProfile(this.request));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Teacher version, also sending the shared request object.
     */
    public void updateTeacherProfile(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);

            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(this.context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            observer.execute(this.profileService.updateTeacherProfile(this.request));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Asks the service to send an OTP using the shared request, so whatever fields that call needs
     * must already be set through getRequest().
     */
    public void sendOtpOnMobile(final ResponseCallback<BaseResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);

            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(this.context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) ProfilePresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(ProfilePresenter.this.context, error.getErrorResponse().getCode()), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    } else {
                        CustomToast.showAlertDialog(ProfilePresenter.this.context, ProfilePresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), ProfilePresenter.this.context.getString(R.string.ok), null, 0, ProfilePresenter.this);
                    }
                }
            };
            observer.execute(this.profileService.sendOtpOnMobile(this.request));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Returns the live shared request, so the caller's edits are seen by the next update, upload
     * or OTP call.
     */
    public EditProfileRequest getRequest() {
        return this.request;
    }

    /**
     * Position 0 dismisses the alert and other positions are ignored.
     */
    @Override
    public void onItemAction(CustomToast customToast, int position) {
        if (position == 0) {
            customToast.dismiss();
        }
    }

    /**
     * Long presses on dialog items are not handled.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int position) {
    }
}
