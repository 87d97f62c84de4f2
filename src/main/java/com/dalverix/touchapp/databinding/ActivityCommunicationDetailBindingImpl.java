/*
 * Binds one communication's detail screen. The layout's views are mapped into the inherited view
 * fields, and fields of a TwoWayCommunicationResponse are then copied into eight of them.
 * setResponse stores the response, marks it dirty and asks for a rebind, while invalidateAll marks
 * everything dirty. executeBindings later takes and clears the dirty bits under this object's
 * lock, reads the response outside the lock, and pushes text and the avatar URL into the views.
 * Bit 0x1 means the response changed and bit 0x2 means a full rebind, and either bit leads to the
 * same full refresh.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.response.CommunicationListResponse;
import com.dalverix.touchapp.model.entity.response.TwoWayCommunicationResponse;

public class ActivityCommunicationDetailBindingImpl extends FragmentCommunicationDetailBinding {

    /**
     * No included layouts, so mapBindings gets null and creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot in the bindings array. Slots 9 to 40 come from here.
     * Slots 0 to 8 are not listed; they are the nine views whose binding tags the constructor
     * clears, and mapBindings finds them through those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScollView, 9);
        sViewsWithIds.put(R.id.routChatDataView, 10);
        sViewsWithIds.put(R.id.mainLayoutCommunication, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.remarklayout, 13);
        sViewsWithIds.put(R.id.textRemark, 14);
        sViewsWithIds.put(R.id.lblDot1, 15);
        sViewsWithIds.put(R.id.descriptionlayout, 16);
        sViewsWithIds.put(R.id.lblDescription, 17);
        sViewsWithIds.put(R.id.lblDot, 18);
        sViewsWithIds.put(R.id.layoutShortby, 19);
        sViewsWithIds.put(R.id.textShortby, 20);
        sViewsWithIds.put(R.id.lblDot2, 21);
        sViewsWithIds.put(R.id.layoutRoleName, 22);
        sViewsWithIds.put(R.id.lblRoleName, 23);
        sViewsWithIds.put(R.id.lblDot3, 24);
        sViewsWithIds.put(R.id.layoutDate, 25);
        sViewsWithIds.put(R.id.lblDate, 26);
        sViewsWithIds.put(R.id.lblDot4, 27);
        sViewsWithIds.put(R.id.informationLayout, 28);
        sViewsWithIds.put(R.id.txtTitleTotalReplay, 29);
        sViewsWithIds.put(R.id.lblDot6, 30);
        sViewsWithIds.put(R.id.textLastReply, 31);
        sViewsWithIds.put(R.id.lblDot7, 32);
        sViewsWithIds.put(R.id.views, 33);
        sViewsWithIds.put(R.id.recyclerViewForChat, 34);
        sViewsWithIds.put(R.id.routNoCommunicationdetailFound, 35);
        sViewsWithIds.put(R.id.imgNoCommunication, 36);
        sViewsWithIds.put(R.id.txtFeedbackFound, 37);
        sViewsWithIds.put(R.id.bottomView, 38);
        sViewsWithIds.put(R.id.addCommunicationtext, 39);
        sViewsWithIds.put(R.id.sendImageButton, 40);
    }

    /**
     * Dirty bits: 0x1 is set by setResponse and 0x2 by invalidateAll. The field starts as all
     * ones, and the constructor's invalidateAll replaces that with 0x2 before any bind runs.
     */
    private long mDirtyFlags = -1L;


    public ActivityCommunicationDetailBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the length of the bindings array, one slot for each index 0 to 40 used below; it
        // must grow if the layout gains another mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityCommunicationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, because the response is read once per bind and never
        // observed. Changes made inside an already set response therefore show only after another
        // setResponse or invalidateAll. The casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (EditText) bindings[39]
                , (RelativeLayout) bindings[38]
                , (CardView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[16]
                , (AppCompatImageView) bindings[36]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[32]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[11]
                , (NestedScrollView) bindings[9]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[34]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[35]
                , (AppCompatImageView) bindings[40]
                , (TextView) bindings[31]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[37]
                , (TextView) bindings[4]
                , (TextView) bindings[29]
                , (TextView) bindings[6]
                , (ImageView) bindings[8]
                , (View) bindings[33]
        );
        // Clears the binding tags that mapBindings used to find these nine views; setRootTag then
        // ties this binding to the root view.
        this.txtCommunicationDate.setTag(null);
        this.txtCommunicationDescription.setTag(null);
        this.mainLayout.setTag(null);
        this.txtCommunicationSubject.setTag(null);
        this.txtLastReplyOn.setTag(null);
        this.txtUserName.setTag(null);
        this.txtRoleName.setTag(null);
        this.txtTotalReplies.setTag(null);
        this.imgUserProfile.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if setResponse is never called;
        // with no response, every text is null and the reply count shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only written under this object's lock, matching the locked reads in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit waits for executeBindings, which clears all of them at
        // once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponse(@android.support.annotation.Nullable TwoWayCommunicationResponse Response) {
        // The response is stored before bit 0x1 is set, so a bind that takes the bit also sees the
        // new value. 102 is the binding id that setVariable maps to this setter, and
        // notifyPropertyChanged(102) reports the change to listeners on this binding.
        this.mResponse = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during the bind
        // sets a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TwoWayCommunicationResponse response = mResponse;
        String textShortbyAndroidStringTvBinder = null;
        String descriptionCommunicationDescription = null;
        String roleNameCommunicationListResponse = null;
        String lblDescriptionXmlAndroidStringCommunicationdescription = null;
        String androidDatabindingInverseRefResponseCommunicationDetailGetRoleName = null;
        String androidStringImgUrl = null;
        String userNameCommunicationListResponse = null;
        String androidStringTotalrepliesResponseTo0Int = null;
        CommunicationListResponse communicationDetailCommunicationListResponse = null;
        int totalrepliesResponseTotalReplaiesInt = 0;

        // The reads are null-guarded at two levels. A null response leaves the detail null and the
        // count at 0, and a response with a null detail still supplies the count. Example: a
        // response with totalReplaies 5 and no detail blanks the seven texts and shows "5" as the
        // reply total.
        if ((dirtyFlags & 0x3L) != 0) {
            if (response != null) {
                // read response.communicationDetail
                communicationDetailCommunicationListResponse = response.getCommunicationDetail();
                // read response.totalReplaies
                totalrepliesResponseTotalReplaiesInt = response.getTotalReplaies();
            }


            if (communicationDetailCommunicationListResponse != null) {
                // read response.communicationDetail.roleName
                androidDatabindingInverseRefResponseCommunicationDetailGetRoleName = communicationDetailCommunicationListResponse.getRoleName();
                // read response.communicationDetail.userName
                userNameCommunicationListResponse = communicationDetailCommunicationListResponse.getUserName();
                // read response.communicationDetail.communicationSubject
                textShortbyAndroidStringTvBinder = communicationDetailCommunicationListResponse.getCommunicationSubject();
                // read response.communicationDetail.userImageUrl
                androidStringImgUrl = communicationDetailCommunicationListResponse.getUserImageUrl();
                // read response.communicationDetail.communicationGivenOn
                lblDescriptionXmlAndroidStringCommunicationdescription = communicationDetailCommunicationListResponse.getCommunicationGivenOn();
                // read response.communicationDetail.communicationDescription
                descriptionCommunicationDescription = communicationDetailCommunicationListResponse.getCommunicationDescription();
                // read response.communicationDetail.lastReplyOn
                roleNameCommunicationListResponse = communicationDetailCommunicationListResponse.getLastReplyOn();
            }


            // read `` + response.totalReplaies
            androidStringTotalrepliesResponseTo0Int = "" + totalrepliesResponseTotalReplaiesInt;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each value reaches its view by its getter, not by the local variable's name:
            // communicationGivenOn goes to the date view, lastReplyOn to the last-reply view,
            // communicationSubject to the subject view and roleName to the role view.
            TextViewBindingAdapter.setText(this.txtCommunicationDate, lblDescriptionXmlAndroidStringCommunicationdescription);
            TextViewBindingAdapter.setText(this.txtCommunicationDescription, descriptionCommunicationDescription);
            TextViewBindingAdapter.setText(this.txtCommunicationSubject, textShortbyAndroidStringTvBinder);

            TextViewBindingAdapter.setText(this.txtLastReplyOn, roleNameCommunicationListResponse);
            TextViewBindingAdapter.setText(this.txtUserName, userNameCommunicationListResponse);
            TextViewBindingAdapter.setText(this.txtRoleName, androidDatabindingInverseRefResponseCommunicationDetailGetRoleName);
            TextViewBindingAdapter.setText(this.txtTotalReplies, androidStringTotalrepliesResponseTo0Int);
            // The avatar goes through ClassStoryAdapter.loadUserAvatar with the user image URL,
            // which is null whenever the response or its detail is null.
            ClassStoryAdapter.loadUserAvatar(this.imgUserProfile, androidStringImgUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 102:
                setResponse((TwoWayCommunicationResponse) variable);
                return true;
        }
        return false;
    }
}
