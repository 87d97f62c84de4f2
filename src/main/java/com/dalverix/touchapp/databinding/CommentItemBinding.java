/*
 * Fills one comment row from a CommentResponse. setComment stores the response, sets dirty bit 0x2
 * and requests a rebind; executeBindings later reads the owner flag, user detail and comment text
 * and pushes them into the owner icon, name text, comment text and profile image. Bit 0x4 from
 * invalidateAll and bit 0x2 from setComment both pass the 0x6 mask that executeBindings tests, so
 * either triggers a full refresh of the four views. mapBindings collects six views: slot 5 by the
 * btnHide id and the rest from views the layout tags for binding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.CommentAdapter;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.announcement.CommentDetail;
import com.dalverix.touchapp.model.entity.response.CommentResponse;

public class CommentItemBinding extends CommentItemBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the hide button is found by id; slot 5 is passed as the first view argument of the
		// base constructor.
		sViewsWithIds.put(R.id.btnHide, 5);
	}

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x4.
	 */
	private long mDirtyFlags = -1L;


	public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0, the root RelativeLayout, becomes commentLayout.
		super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4]);
		// Clears the binding tags on the five tagged views after mapBindings has read them.
		this.ownerIcon.setTag((Object) null);
		this.commentLayout.setTag((Object) null);
		this.commentText.setTag((Object) null);
		this.nameText.setTag((Object) null);
		this.profileImage.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 is inside executeBindings' 0x6 mask, so the views are refreshed even if no
			// comment was set; in that case every value is null.
			mDirtyFlags = 4L;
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
	public void setComment(CommentResponse comment) {
		// The field is written outside the lock, before the flag, so a rebind uses whichever
		// response is current when it runs.
		this.comment = comment;
		synchronized (this) {
			// The OR keeps a pending invalidateAll bit.
			mDirtyFlags |= 2L;
		}
		// 162 is the comment variable's binding id, the same one setVariable accepts.
		notifyPropertyChanged(162);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The field is read once, so every view in this pass comes from the same response.
		CommentResponse commentResponse = this.comment;

		AnnouncementUserDetail userDetail = null;
		String displayName = null;
		boolean displayNameMissing = false;
		String profileImageURL = null;
		String commentTextValue = null;
		int ownerIconVisibility = 0;
		String nameValue = null;
		// Example: after setComment alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the
		// values are read. With a null response the values stay null and commentOwner stays false,
		// so the icon is hidden and the texts are cleared.
		if ((dirtyFlags & 0x6L) != 0) {
			boolean commentOwner = false;
			CommentDetail commentDetail = null;

			if (commentResponse != null) {
				// read comment.userDetail
				userDetail = commentResponse.getUserDetail();
				// read comment.commentOwner
				commentOwner = commentResponse.isCommentOwner();
				// read comment.commentDetail
				commentDetail = commentResponse.getCommentDetail();
			}
			// Bits 0x40 and 0x20 record which owner branch was taken; no later step in this method
			// tests them.
			if ((dirtyFlags & 0x6L) != 0) {
				if (commentOwner) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}

			if (userDetail != null) {
				// read comment.userDetail.displayName
				displayName = userDetail.getDisplayName();
				// read comment.userDetail.profileImageURL
				profileImageURL = userDetail.getProfileImageURL();
			}
			// VISIBLE for the comment owner, GONE otherwise
			ownerIconVisibility = commentOwner ? 0 : 8;
			// read comment.commentDetail.commentText
			commentTextValue = commentDetail != null ? commentDetail.getCommentText() : null;
			// A null display name sets 0x10, which selects the name-building branch below; 0x8
			// marks the display-name branch.
			displayNameMissing = displayName == null;
			if ((dirtyFlags & 0x6L) != 0) {
				if (displayNameMissing) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
		}
		// without a display name, the name is built from first and last name
		String fullName = null;
		// Example: 0x2 with a null display name becomes 0x12, and 0x12 & 0x10 is nonzero, so
		// fullName is built.
		if ((0x10L & dirtyFlags) != 0) {
			String lastName = null;
			String firstName = null;
			// With userDetail null, both names stay null and reach format as nulls.
			if (userDetail != null) {
				lastName = userDetail.getLastName();
				firstName = userDetail.getFirstName();
			}
			// The pattern comes from the R.string.space resource, with firstName and then lastName
			// as its two arguments.
			fullName = String.format(nameText.getResources().getString(R.string.space), firstName, lastName);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// A non-null displayName is used even when empty; fullName is used only when it is
			// null.
			nameValue = displayNameMissing ? fullName : displayName;
		}
		if ((dirtyFlags & 0x6L) != 0) {

			this.ownerIcon.setVisibility(ownerIconVisibility);
			TextViewBindingAdapter.setText(this.commentText, commentTextValue);
			TextViewBindingAdapter.setText(this.nameText, nameValue);
			// Image loading is passed to CommentAdapter.loadUserImage, which gets a null URL when
			// the response has no user detail.
			CommentAdapter.loadUserImage(this.profileImage, profileImageURL);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 162 returns false and leaves the binding unchanged.
		switch (variableId) {
			case 162:
				// A value of another type throws ClassCastException on this cast.
				setComment((CommentResponse) variable);
				return true;
		}
		return false;
	}
}
