/*
 * Binds six text fields of the poll form, in both directions, to the CreateNewPollRequest reached
 * through a PollPresenter. setPollData registers the presenter as observed field 0, stores it and
 * sets a dirty bit. The base class then calls executeBindings, which walks pollData to its
 * request, copies six strings into the edits and, on the first pass, attaches six inverse
 * listeners. Each listener walks the same chain on every text change and writes its edit's text
 * into the request returned at that moment. A presenter notification with field id 0 also sets the
 * dirty bit, so the edits are refreshed from the request. The dirty-bit long, guarded by the
 * instance lock, is the state shared by the setter, the change callback and the rebind pass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.CreateNewPollRequest;
import com.dalverix.touchapp.presenter.PollPresenter;

public class CreatePollBinding extends PollFormBinding {

    /**
     * There are no included layouts, so mapBindings resolves only the tagged views and the ids in
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies endDateEdit's text into the request's temporary end date. If the presenter or its
     * request is null, the text is kept only in the view.
     */
    private InverseBindingListener endDateChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pollTempEndDateGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(endDateEdit);
            PollPresenter pollData = CreatePollBinding.this.pollData;
            boolean pollRequestJavaLangObjectNull;
            pollRequestJavaLangObjectNull = (pollData != null) ? true : false;
            // The request is fetched again on each change rather than cached, so edits go to
            // whatever getPollRequest returns at that moment.
            CreateNewPollRequest pollRequest = null;
            if (pollRequestJavaLangObjectNull) {
                pollRequest = pollData.getPollRequest();
            }
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (pollRequest != null) ? true : false;
            if (groupJavaLangObjectNull) {
                pollRequest.setPollTempEndDate(pollTempEndDateGroupDataBindingCapacity);
            }
        }
    };
    /**
     * Copies pollNameEdit's text into the request's poll name, using the same null checks as the
     * end-date listener.
     */
    private InverseBindingListener pollNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pollNameRequiredGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(pollNameEdit);
            PollPresenter pollData = CreatePollBinding.this.pollData;
            boolean pollRequestJavaLangObjectNull;
            pollRequestJavaLangObjectNull = (pollData != null) ? true : false;
            CreateNewPollRequest pollRequest = null;
            if (pollRequestJavaLangObjectNull) {
                pollRequest = pollData.getPollRequest();
            }
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (pollRequest != null) ? true : false;
            if (groupJavaLangObjectNull) {
                pollRequest.setPollName(pollNameRequiredGroupDataBindingCapacity);
            }
        }
    };
    /**
     * Copies pollQuestionEdit's text into the request's poll question; nothing is stored while the
     * presenter or request is null.
     */
    private InverseBindingListener questionChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pollQuestionGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(pollQuestionEdit);
            PollPresenter pollData = CreatePollBinding.this.pollData;
            boolean pollRequestJavaLangObjectNull;
            pollRequestJavaLangObjectNull = (pollData != null) ? true : false;
            CreateNewPollRequest pollRequest = null;
            if (pollRequestJavaLangObjectNull) {
                pollRequest = pollData.getPollRequest();
            }
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (pollRequest != null) ? true : false;
            if (groupJavaLangObjectNull) {
                pollRequest.setPollQuestion(pollQuestionGroupDataBindingCapacity);
            }
        }
    };
    /**
     * Copies startDateEdit's text into the request's temporary start date, the value
     * executeBindings reads back into startDateEdit.
     */
    private InverseBindingListener startDateChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pollTempStartDateGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(startDateEdit);
            PollPresenter pollData = CreatePollBinding.this.pollData;
            boolean pollRequestJavaLangObjectNull;
            pollRequestJavaLangObjectNull = (pollData != null) ? true : false;
            CreateNewPollRequest pollRequest = null;
            if (pollRequestJavaLangObjectNull) {
                pollRequest = pollData.getPollRequest();
            }
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (pollRequest != null) ? true : false;
            if (groupJavaLangObjectNull) {
                pollRequest.setPollTempStartDate(pollTempStartDateGroupDataBindingCapacity);
            }
        }
    };
    /**
     * Copies endTimeEdit's text into the request's end time.
     */
    private InverseBindingListener endTimeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pollEndTimeGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(endTimeEdit);
            PollPresenter pollData = CreatePollBinding.this.pollData;
            boolean pollRequestJavaLangObjectNull;
            pollRequestJavaLangObjectNull = (pollData != null) ? true : false;
            CreateNewPollRequest pollRequest = null;
            if (pollRequestJavaLangObjectNull) {
                pollRequest = pollData.getPollRequest();
            }
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (pollRequest != null) ? true : false;
            if (groupJavaLangObjectNull) {
                pollRequest.setPollEndTime(pollEndTimeGroupDataBindingCapacity);
            }
        }
    };
    /**
     * Copies startTimeEdit's text into the request's start time.
     */
    private InverseBindingListener startTimeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pollStartTimeGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(startTimeEdit);
            PollPresenter pollData = CreatePollBinding.this.pollData;
            boolean pollRequestJavaLangObjectNull;
            pollRequestJavaLangObjectNull = (pollData != null) ? true : false;
            CreateNewPollRequest pollRequest = null;
            if (pollRequestJavaLangObjectNull) {
                pollRequest = pollData.getPollRequest();
            }
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (pollRequest != null) ? true : false;
            if (groupJavaLangObjectNull) {
                pollRequest.setPollStartTime(pollStartTimeGroupDataBindingCapacity);
            }
        }
    };
    // bit 0: poll data changed, bit 1: listeners not yet attached
    private long mDirtyFlags = -1;

    static
    {
        // Slots 8 to 38 come from view ids. Slots 0 to 7 (the root layout, the toolbar and the six
        // bound edits) come from binding tags, matching the eight setTag(null) calls in the
        // constructor. The option edits, the switch and the buttons get only a slot here, so their
        // contents are not bound to the request.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createPollScrollView, 8);
        sViewsWithIds.put(R.id.addpolllinear, 9);
        sViewsWithIds.put(R.id.txtInputLoutPollName, 10);
        sViewsWithIds.put(R.id.loutPollType, 11);
        sViewsWithIds.put(R.id.radiopolltype, 12);
        sViewsWithIds.put(R.id.radioondue, 13);
        sViewsWithIds.put(R.id.radioquick, 14);
        sViewsWithIds.put(R.id.loutDate, 15);
        sViewsWithIds.put(R.id.l_startdate, 16);
        sViewsWithIds.put(R.id.l_duedate, 17);
        sViewsWithIds.put(R.id.loutTime, 18);
        sViewsWithIds.put(R.id.txtInputLoutStartTime, 19);
        sViewsWithIds.put(R.id.txtInputLoutEndTime, 20);
        sViewsWithIds.put(R.id.text4, 21);
        sViewsWithIds.put(R.id.text5, 22);
        sViewsWithIds.put(R.id.addpolloption1, 23);
        sViewsWithIds.put(R.id.text6, 24);
        sViewsWithIds.put(R.id.addpolloption2, 25);
        sViewsWithIds.put(R.id.text7, 26);
        sViewsWithIds.put(R.id.addpolloption3, 27);
        sViewsWithIds.put(R.id.text8, 28);
        sViewsWithIds.put(R.id.addpolloption4, 29);
        sViewsWithIds.put(R.id.text9, 30);
        sViewsWithIds.put(R.id.addpolloption5, 31);
        sViewsWithIds.put(R.id.linearoption, 32);
        sViewsWithIds.put(R.id.minuspollnewoption, 33);
        sViewsWithIds.put(R.id.addpollnewoption, 34);
        sViewsWithIds.put(R.id.allowCommentLayout, 35);
        sViewsWithIds.put(R.id.textCommentVisible, 36);
        sViewsWithIds.put(R.id.addComment, 37);
        sViewsWithIds.put(R.id.addpollnext, 38);
    }

    public CreatePollBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 39 must stay greater than the highest slot, 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the PollPresenter registered in setPollData; the count of 1 passed to
        // the base constructor provides exactly this one slot.
        switch (localFieldId) {
        case 0 :
            return onPollDataChanged((PollPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0 and returns true, which lets the base class schedule a rebind. A
     * notification for any single property id returns false and leaves the edits unchanged.
     */
    private boolean onPollDataChanged(PollPresenter PollData, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property of the observed object changed
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 rather than OR-ing it in; the 0x3 tests in executeBindings still
                // refresh all six edits.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPollData(PollPresenter PollData) {
        // Moves observation of slot 0 to this presenter and drops any previous one; a null
        // presenter leaves nothing observed. The request inside is not registered, so direct
        // changes to it appear only after a field-id-0 notification or another setPollData.
        updateRegistration(0, PollData);
        this.pollData = PollData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the pollData variable
        notifyPropertyChanged(91);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsGroupDataBindingCapacity = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a bit set by the change callback
            // during this pass stays for the next pass.
            dirtyFlagsGroupDataBindingCapacity = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all six values come from the same presenter reference even if setPollData
        // runs meanwhile.
        PollPresenter pollData = CreatePollBinding.this.pollData;
        String pollTempStartDateGroupDataBindingCapacity = null;
        String pollNameRequiredGroupDataBindingCapacity = null;
        String pollQuestionGroupDataBindingCapacity = null;
        String pollTempEndDateGroupDataBindingCapacity = null;
        String pollEndTimeGroupDataBindingCapacity = null;
        String pollStartTimeGroupDataBindingCapacity = null;
        // Example: the presenter notifies with field id 0, so the flags become 1; 1 & 3 is nonzero
        // and the six getters run. A null presenter or null request leaves all six strings null,
        // which empties the edits.
        if ((dirtyFlagsGroupDataBindingCapacity & 0x3L) != 0) {
            CreateNewPollRequest pollRequestJavaLangObjectNull = null;
            boolean pollRequestJavaLangObjectNull0;
            pollRequestJavaLangObjectNull0 = (pollData != null) ? true : false;
            if (pollRequestJavaLangObjectNull0) {
                pollRequestJavaLangObjectNull = pollData.getPollRequest();
            }
            boolean pollRequestJavaLangObjectNull1;
            pollRequestJavaLangObjectNull1 = (pollRequestJavaLangObjectNull != null) ? true : false;
            if (pollRequestJavaLangObjectNull1) {
                // read pollData.pollRequest.pollTempStartDate
                pollTempStartDateGroupDataBindingCapacity = pollRequestJavaLangObjectNull.getPollTempStartDate();
                // read pollData.pollRequest.pollName
                pollNameRequiredGroupDataBindingCapacity = pollRequestJavaLangObjectNull.getPollName();
                // read pollData.pollRequest.pollQuestion
                pollQuestionGroupDataBindingCapacity = pollRequestJavaLangObjectNull.getPollQuestion();
                // read pollData.pollRequest.pollTempEndDate
                pollTempEndDateGroupDataBindingCapacity = pollRequestJavaLangObjectNull.getPollTempEndDate();
                // read pollData.pollRequest.pollEndTime
                pollEndTimeGroupDataBindingCapacity = pollRequestJavaLangObjectNull.getPollEndTime();
                // read pollData.pollRequest.pollStartTime
                pollStartTimeGroupDataBindingCapacity = pollRequestJavaLangObjectNull.getPollStartTime();
            }
        }
        if ((dirtyFlagsGroupDataBindingCapacity & 0x3L) != 0) {

            // On the first pass the text is set before the watchers exist, so this fill does not
            // write back into the request.
            TextViewBindingAdapter.setText(this.endDateEdit, pollTempEndDateGroupDataBindingCapacity);
            TextViewBindingAdapter.setText(this.pollNameEdit, pollNameRequiredGroupDataBindingCapacity);
            TextViewBindingAdapter.setText(this.pollQuestionEdit, pollQuestionGroupDataBindingCapacity);
            TextViewBindingAdapter.setText(this.startDateEdit, pollTempStartDateGroupDataBindingCapacity);
            TextViewBindingAdapter.setText(this.endTimeEdit, pollEndTimeGroupDataBindingCapacity);
            TextViewBindingAdapter.setText(this.startTimeEdit, pollStartTimeGroupDataBindingCapacity);
        }
        // Bit 1 comes only from the initial value and invalidateAll. Passes caused by presenter
        // notifications or setPollData (bit 0) skip re-attaching the watchers.
        if ((dirtyFlagsGroupDataBindingCapacity & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.endDateEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, endDateChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.pollNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pollNameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.pollQuestionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, questionChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.startDateEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, startDateChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.endTimeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, endTimeChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.startTimeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, startTimeChangedListener);
        }
    }

    private CreatePollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed field. The casts must follow PollFormBinding's parameter order: for
        // example, bindings[37] becomes addCommentSwitch and bindings[0] becomes rootLayout.
        // Swapping two EditText indexes compiles but binds the wrong field.
        super(bindingComponent, root, 1
            , (Switch) bindings[37]
            , (EditText) bindings[4]
            , (RelativeLayout) bindings[9]
            , (EditText) bindings[2]
            , (ImageView) bindings[34]
            , (Button) bindings[38]
            , (EditText) bindings[23]
            , (EditText) bindings[25]
            , (EditText) bindings[27]
            , (EditText) bindings[29]
            , (EditText) bindings[31]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[35]
            , (ScrollView) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[16]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[33]
            , (RelativeLayout) bindings[0]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[12]
            , (RadioButton) bindings[14]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[24]
            , (TextInputLayout) bindings[26]
            , (TextInputLayout) bindings[28]
            , (TextInputLayout) bindings[30]
            , (TextView) bindings[36]
            , (Toolbar) bindings[1]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[19]
            );
        // These eight views were found through binding tags; clearing the tags leaves them free
        // now that the views are held in fields.
        this.endDateEdit.setTag(null);
        this.pollNameEdit.setTag(null);
        this.pollQuestionEdit.setTag(null);
        this.startDateEdit.setTag(null);
        this.endTimeEdit.setTag(null);
        this.startTimeEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first pass, so the watchers are attached even
        // before any presenter is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 91 must match the id that setPollData passes to notifyPropertyChanged. Other ids return
        // false, and a value that is not a PollPresenter throws ClassCastException.
        switch (variableId) {
            case 91:
                setPollData((PollPresenter) variable);
                return true;
        }
        return false;
    }
}
