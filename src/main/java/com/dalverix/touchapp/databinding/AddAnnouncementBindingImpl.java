/*
 * Binds an Announcement object two ways to four text fields of an announcement form.
 * executeBindings copies the announcement's title, description, start date and start time into the
 * fields, and four InverseBindingListener fields copy each field's typed text back through the
 * matching setter. Setters and observable callbacks only set bits in mDirtyFlags under the
 * instance lock and then ask for a rebind. executeBindings later takes and clears those bits in
 * one locked step and decides from them what to push. The presenter passed to setViewModel is
 * stored, but executeBindings never reads it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.announcement.Announcement;
import com.dalverix.touchapp.presenter.AnnouncementPresenter;

public class AddAnnouncementBindingImpl extends AnnouncementBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and maps only the views found
     * in this layout itself.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 23 of the bindings array; slots 0 to 5 are not listed here and
     * are found by mapBindings from view tags, which is why the constructor passes 24 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addNewAssignmentScrollView, 6);
        sViewsWithIds.put(R.id.annoucementsubject, 7);
        sViewsWithIds.put(R.id.btnUploadImage, 8);
        sViewsWithIds.put(R.id.preview, 9);
        sViewsWithIds.put(R.id.ivRemove, 10);
        sViewsWithIds.put(R.id.btnPdfSelect, 11);
        sViewsWithIds.put(R.id.loutAttachmentView, 12);
        sViewsWithIds.put(R.id.view_filelist_image, 13);
        sViewsWithIds.put(R.id.txtFilename, 14);
        sViewsWithIds.put(R.id.cancleFile, 15);
        sViewsWithIds.put(R.id.loutTime, 16);
        sViewsWithIds.put(R.id.txtinputloutstartdate, 17);
        sViewsWithIds.put(R.id.txtInputLoutStartTime, 18);
        sViewsWithIds.put(R.id.txtinputloutdescription, 19);
        sViewsWithIds.put(R.id.allowCommentLayout, 20);
        sViewsWithIds.put(R.id.textCommentVisible, 21);
        sViewsWithIds.put(R.id.addComment, 22);
        sViewsWithIds.put(R.id.btnAddGroup, 23);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener linkEditandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of linkEdit once executeBindings has attached it. It reads
        // mAnnouncement into a local once so the null check and the setter see the same reference;
        // with no announcement set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of announcement.title
            //         is announcement.setTitle(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(linkEdit);
            // localize variables for thread safety
            // announcement
            Announcement announcement = mAnnouncement;
            // announcement != null
            boolean announcementJavaLangObjectNull = false;


            announcementJavaLangObjectNull = (announcement) != (null);
            if (announcementJavaLangObjectNull) {




                announcement.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Fires for contentEdit; as with the other three listeners, the text is dropped while
     * mAnnouncement is null.
     */
    private InverseBindingListener contentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of announcement.description
            //         is announcement.setDescription(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // announcement != null
            boolean announcementJavaLangObjectNull = false;
            // announcement
            com.dalverix.touchapp.model.entity.announcement.Announcement announcement = mAnnouncement;


            announcementJavaLangObjectNull = (announcement) != (null);
            if (announcementJavaLangObjectNull) {




                announcement.setDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pairs descriptionEdit with the start date, not the description; changing any pairing means
     * editing both the listener and the matching setText line in executeBindings.
     */
    private InverseBindingListener descriptionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of announcement.startDate
            //         is announcement.setStartDate(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            // announcement != null
            boolean announcementJavaLangObjectNull = false;
            // announcement
            com.dalverix.touchapp.model.entity.announcement.Announcement announcement = mAnnouncement;


            announcementJavaLangObjectNull = (announcement) != (null);
            if (announcementJavaLangObjectNull) {




                announcement.setStartDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pairs titleEdit with the start time; the same null rule applies as for the other listeners.
     */
    private InverseBindingListener titleEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of announcement.startTime
            //         is announcement.setStartTime(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleEdit);
            // localize variables for thread safety
            // announcement != null
            boolean announcementJavaLangObjectNull = false;
            // announcement
            com.dalverix.touchapp.model.entity.announcement.Announcement announcement = mAnnouncement;


            announcementJavaLangObjectNull = (announcement) != (null);
            if (announcementJavaLangObjectNull) {




                announcement.setStartTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * Bit 0x1 marks a presenter field change, 0x2 a new announcement, and 0x4 a full pass that
     * also attaches the text watchers.
     */
    private long mDirtyFlags = -1L;

    public AddAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the number of view slots, one past the highest index, 23, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AddAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one onFieldChange handles. Each
        // cast relies on the view at that slot having the listed class, so changing a view's class
        // in the layout needs the cast changed too.
        super(bindingComponent, root, 1
                , (Switch) bindings[22]
                , (ScrollView) bindings[6]
                , (RelativeLayout) bindings[20]
                , (TextInputLayout) bindings[7]
                , (Button) bindings[23]
                , (LinearLayout) bindings[11]
                , (AppCompatButton) bindings[8]
                , (AppCompatImageView) bindings[15]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[9]
                , (TextView) bindings[21]
                , (Toolbar) bindings[1]
                , (TextView) bindings[14]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[17]
                , (AppCompatImageView) bindings[13]
        );
        // Clears the tags that mapBindings used to find slots 0 to 5.
        this.titleEdit.setTag(null);
        this.descriptionEdit.setTag(null);
        this.contentEdit.setTag(null);
        this.linkEdit.setTag(null);
        this.layoutBottom.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which both fills the fields and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, because 0x4 alone already passes both the 0x6 and
            // the 0x4 tests in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; executeBindings clears all of them at the start of
            // its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AnnouncementPresenter ViewModel) {
        // Only stores the presenter. It sets no dirty bit, registers nothing and requests no
        // rebind, and executeBindings does not read the field.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAnnouncement(Announcement Announcement) {
 // Bit 0x2 makes the next pass copy the new announcement's four values into the fields; passing
 // null makes that pass set all four fields to null text.
 this.mAnnouncement = Announcement;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 60 is the same id that setVariable routes to this method.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other slot id is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeAddAnnouncementViewModel((AnnouncementPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddAnnouncementViewModel(AnnouncementPresenter ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false and cause no rebind. Bit
        // 0x1 lies outside the 0x6 mask, so such a change alone does not rewrite the fields.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addAnnouncementViewModelAddAnnoucementRequestContent = null;
        // Read once into a local, so both blocks below work on one announcement even if
        // setAnnouncement runs meanwhile.
        Announcement announcement = mAnnouncement;
        java.lang.String addAnnouncementViewModelAddAnnoucementRequestDescription = null;
        java.lang.String addAnnouncementViewModelAddAnnoucementRequestTitle = null;
        java.lang.String addAnnouncementViewModelAddAnnoucementRequestLinkurl = null;

        // Reads values only on a new announcement (0x2) or a full pass (0x4). For example, flags
        // 0x2 give 0x2 & 0x6 = 0x2, so the getters run, while flags 0x1 give 0 and nothing is
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null announcement the four locals stay null, and the fields below receive
                // null text.
                if (announcement != null) {
                    // read announcement.description
                    addAnnouncementViewModelAddAnnoucementRequestContent = announcement.getDescription();
                    // read announcement.startDate
                    addAnnouncementViewModelAddAnnoucementRequestDescription = announcement.getStartDate();
                    // read announcement.startTime
                    addAnnouncementViewModelAddAnnoucementRequestTitle = announcement.getStartTime();
                    // read announcement.title
                    addAnnouncementViewModelAddAnnoucementRequestLinkurl = announcement.getTitle();
                }
        }
        // By content, linkEdit gets the title, titleEdit the start time, descriptionEdit the start
        // date and contentEdit the description, mirroring the listeners. setText leaves a field
        // alone when its text already matches, so a rebind that carries back what the user just
        // typed does not reset the field.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.contentEdit, addAnnouncementViewModelAddAnnoucementRequestContent);
            TextViewBindingAdapter.setText(this.descriptionEdit, addAnnouncementViewModelAddAnnoucementRequestDescription);
            TextViewBindingAdapter.setText(this.linkEdit, addAnnouncementViewModelAddAnnoucementRequestLinkurl);
            TextViewBindingAdapter.setText(this.titleEdit, addAnnouncementViewModelAddAnnoucementRequestTitle);
        }
        // Only a full pass (0x4) attaches the watchers. That happens from the constructor's
        // invalidateAll and from any later invalidateAll, not on each announcement change.
        if ((dirtyFlags & 0x4L) != 0) {
            // only the inverse listeners are attached, no extra text watchers
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;

            // Each call links a field to the listener that writes into the matching announcement
            // setter, in the same pairings as the setText calls above.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, beforeTextChanged, onTextChanged, afterTextChanged
                    , contentEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, beforeTextChanged, onTextChanged, afterTextChanged
                    , descriptionEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.linkEdit, beforeTextChanged, onTextChanged, afterTextChanged
                    , linkEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, beforeTextChanged, onTextChanged, afterTextChanged
                    , titleEditandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 60 is the only id this binding accepts; any other id, including one for the presenter,
        // returns false.
        switch (variableId) {
            case 60:
                setAnnouncement((Announcement) variable);
                return true;
        }
        return false;
    }
}
