/*
 * Fills a communication list card from a CommunicationListResponse. setResponse stores the
 * response, sets dirty bit 0x1 and requests a rebind; executeBindings then copies six strings
 * (type, given-on date, user name, description, role name and subject) into six TextViews.
 * invalidateAll sets 0x2, and either bit passes the 0x3 mask that executeBindings tests. Slot 0 is
 * the root CardView, slots 1 to 6 are the bound text views, and slots 7 to 23 are labels, dots and
 * layouts found by id.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.CommunicationListResponse;

public class CommunicationListItemBinding extends CommunicationBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Ids start at slot 7 because slots 0 to 6 hold the root and the six bound text views; the
		// highest slot, 23, gives the array length 24.
		sViewsWithIds.put(R.id.headerLayout, 7);
		sViewsWithIds.put(R.id.imgClose, 8);
		sViewsWithIds.put(R.id.titleLayout, 9);
		sViewsWithIds.put(R.id.lblTitle, 10);
		sViewsWithIds.put(R.id.lblDot, 11);
		sViewsWithIds.put(R.id.routSend, 12);
		sViewsWithIds.put(R.id.lblSendTo, 13);
		sViewsWithIds.put(R.id.lblDot2, 14);
		sViewsWithIds.put(R.id.routRoleName, 15);
		sViewsWithIds.put(R.id.lblRoleName, 16);
		sViewsWithIds.put(R.id.lblDot3, 17);
		sViewsWithIds.put(R.id.routDateLayout, 18);
		sViewsWithIds.put(R.id.lblStartDate, 19);
		sViewsWithIds.put(R.id.lblDot4, 20);
		sViewsWithIds.put(R.id.routCommDesc, 21);
		sViewsWithIds.put(R.id.lbldesc, 22);
		sViewsWithIds.put(R.id.lblDot5, 23);
	}

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x2.
	 */
	private long mDirtyFlags = -1L;


	public CommunicationListItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}

	private CommunicationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order follows the base constructor, not slot order, so a new view must be
		// inserted at the matching parameter position.
		super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[1], (RelativeLayout) bindings[7], (AppCompatImageView) bindings[8], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[22], (RelativeLayout) bindings[21], (RelativeLayout) bindings[18], (RelativeLayout) bindings[15], (RelativeLayout) bindings[12], (RelativeLayout) bindings[9], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
		// Clears the binding tags on the root card and on the six text views that executeBindings
		// writes.
		this.communicationCard.setTag((Object) null);
		this.communicationTypeText.setTag((Object) null);
		this.communicationDateText.setTag((Object) null);
		this.userNameText.setTag((Object) null);
		this.communicationDescriptionText.setTag((Object) null);
		this.roleNameText.setTag((Object) null);
		this.communicationSubjectText.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replacing the flags drops any pending 0x1, but 0x2 alone still passes the 0x3 mask,
			// so the next rebind still rereads the response.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setResponse(CommunicationListResponse response) {
		// The field is written before the flag, outside the lock; a rebind uses whatever response
		// is current when it runs.
		this.response = response;
		synchronized (this) {
			// Example: right after construction the flags are 0x2; if setResponse runs before the
			// rebind, the OR makes them 0x3.
			mDirtyFlags |= 1L;
		}
		// 117 is the response variable's binding id, matched again in setVariable.
		notifyPropertyChanged(117);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The field is read once, so all six texts in this pass come from the same response.
		CommunicationListResponse response = this.response;

		String responseCommunicationType = null;
		String responseCommunicationGivenOn = null;
		String responseUserName = null;
		String responseCommunicationDescription = null;
		String responseRoleName = null;
		String responseCommunicationSubject = null;

		// With a null response all six strings stay null, so every TextView below is given null
		// text.
		if ((dirtyFlags & 0x3L) != 0) {

			if (response != null) {
				// read response.communicationType
				responseCommunicationType = response.getCommunicationType();
				// read response.communicationGivenOn
				responseCommunicationGivenOn = response.getCommunicationGivenOn();
				// read response.userName
				responseUserName = response.getUserName();
				// read response.communicationDescription
				responseCommunicationDescription = response.getCommunicationDescription();
				// read response.roleName
				responseRoleName = response.getRoleName();
				// read response.communicationSubject
				responseCommunicationSubject = response.getCommunicationSubject();
			}
		}
		// This tests the same mask again; this block writes the values the block above read.
		if ((dirtyFlags & 0x3L) != 0) {

			// TextViewBindingAdapter.setText skips the write when the new text equals the current
			// one.
			TextViewBindingAdapter.setText(this.communicationTypeText, responseCommunicationType);
			TextViewBindingAdapter.setText(this.communicationDateText, responseCommunicationGivenOn);
			TextViewBindingAdapter.setText(this.userNameText, responseUserName);
			TextViewBindingAdapter.setText(this.communicationDescriptionText, responseCommunicationDescription);
			TextViewBindingAdapter.setText(this.roleNameText, responseRoleName);
			TextViewBindingAdapter.setText(this.communicationSubjectText, responseCommunicationSubject);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 117 is accepted; a value that is not a CommunicationListResponse throws
		// ClassCastException on the cast.
		switch (variableId) {
			case 117:
				setResponse((CommunicationListResponse) variable);
				return true;
		}
		return false;
	}
}
