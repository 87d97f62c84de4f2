/*
 * Runs the network calls behind the group screens: uploading a group image, creating, loading,
 * updating and deleting a group, and removing or blocking a member, with alert dialogs for
 * failures. The constructor injects the service and seeds a private CreateGroupRequest with the
 * current user's role detail, organization and academic year ids. The screen edits this request
 * through getRequest or replaces it with setRequest. createGroup and updateGroup send it,
 * uploadImage reads its image path, and removeMember and blockMember read the group id from its
 * group detail, so those fields must be set first. When online, each call shows the hosting
 * BaseActivity's progress indicator and hides it in both result handlers.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateGroupRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.GroupDetailResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.model.state.GroupServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * This presenter is the listener for every dialog it shows, so onItemAction decides how they
 * close.
 */
public class GroupPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * GroupPresenterMembersInjector assigns this field from its provider. The field is
     * package-private so that the injector, which lives in the same package, can set it directly.
     */
    @Inject
    GroupServiceInterface service;
    private Context context;
    /**
     * The request is private, so outside code reaches it only through getRequest and setRequest.
     * Each method reads it at call time, so any edit made before a call is what gets sent.
     */
    private CreateGroupRequest request;

    public GroupPresenter(Context context){
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
        // The request is built after the graph visit, and its three ids are read from the current
        // user once, here. By contrast, deleteGroup, removeMember and blockMember read the role
        // detail id fresh on every call.
        request = new CreateGroupRequest();
        request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        request.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        request.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * Uploads the file at the request's image path as a single part and passes the
     * UploadImageResponse to the callback. Nothing from the response is written back into the
     * request here.
     */
    public void uploadImage(final ResponseCallback<UploadImageResponse> callback, View view){

        // The image path must be non-null. There is no blank check here, and new File(null) throws
        // NullPointerException before the connectivity check is reached.
        File file = new File(request.getImagePath());

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part uses the form field name file. The organization id sent with it is read from
        // the current user at call time, not from the request.
        MultipartBody.Part imageFileBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // When offline, only the connectivity alert appears; the part built above is discarded and
        // context is not cast.
        if(NetworkUtils.isNetworkAvailable(context)){

            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<UploadImageResponse>(context) {

                @Override
                protected void onSuccess(UploadImageResponse response) {
                    ((BaseActivity) context).hideProgress();

                    // A null callback is allowed; the response is then ignored once the indicator
                    // is hidden.
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    // The base class error handling runs before the indicator is hidden and a
                    // dialog is picked.
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    // A parsed error body supplies a code that CommonHelper.getErrorMessage turns
                    // into display text; without a body, the exception's message is shown. Every
                    // method below repeats this branch unchanged.
                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.uploadGroupImage(imageFileBody, ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Posts the shared request as it stands, including the three ids seeded by the constructor. It
     * performs no field checks of its own, and the caller receives only a BaseResponse.
     */
    public void createGroup(final ResponseCallback<BaseResponse> callback, View view){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.createGroup(request));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Reads a group by groupId without touching the shared request; the GroupDetailResponse goes
     * straight to the callback. Whatever fills the request's group detail, which removeMember and
     * blockMember read, happens outside this method.
     */
    public void loadGroupDetail(final ResponseCallback<GroupDetailResponse> callback, View view, final int groupId){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<GroupDetailResponse>(context) {

                @Override
                protected void onSuccess(GroupDetailResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.getGroupDetails(groupId));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Same flow as createGroup, but through service.updateGroup. Both send the same shared object,
     * so its contents at call time decide what is sent.
     */
    public void updateGroup(final ResponseCallback<BaseResponse> callback, View view){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.updateGroup(request));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Sends groupId together with the current user's role detail id, which is read now rather than
     * from the request. The shared request is left unchanged after a successful delete.
     */
    public void deleteGroup(final ResponseCallback<BaseResponse> callback, View view, final int groupId){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.deleteGroup(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), groupId));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Three ids are sent: the group id from the request's group detail, memberId, and the current
     * user's role detail id read at call time. The group detail must be set before calling,
     * because its id is read while building the service call.
     */
    public void removeMember(final ResponseCallback<BaseResponse> callback, View view, final int memberId){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.removeMember(request.getGroupDetail().getId(), memberId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Uses the same ids and the same group detail precondition as removeMember, but calls
     * service.blockMember; result handling is unchanged.
     */
    public void blockMember(final ResponseCallback<BaseResponse> callback, View view, final int memberId){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, GroupPresenter.this);
                    }

                }
            }.execute(service.blockMember(request.getGroupDetail().getId(), memberId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    public CreateGroupRequest getRequest() {
        return request;
    }

    /**
     * Replacing the request drops the constructor-seeded ids unless the new object carries them.
     * After that, removeMember and blockMember read the new object's group detail.
     */
    public void setRequest(CreateGroupRequest request) {
        this.request = request;
    }

    /**
     * Position 0 dismisses the dialog; other positions leave it open.
     */
    @Override
    public void onItemAction(CustomToast dlg, int positon) {
        if(positon == 0) {
            dlg.dismiss();
        }
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongAction(CustomToast dlg, int position) {

    }
}
