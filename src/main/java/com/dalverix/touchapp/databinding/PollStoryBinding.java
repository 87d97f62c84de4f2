/*
 * Binds a StoryPollListResponse to a poll detail layout, two-way for the poll name and one-way for
 * the question. setPollResponse, or setVariable with id 86, stores the response, sets bit 0x1,
 * notifies the property change and requests a rebind. executeBindings then reads pollDetail's name
 * and question, checking for null at each step, and writes them into two text views. On any pass
 * that follows invalidateAll (bit 0x2) it also attaches pollNameListener, so edits to the name
 * view are written back into pollDetail. The pollResponse field and the view fields are inherited;
 * the views are resolved once from a 28-slot bindings array.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.PollStoryResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;

public class PollStoryBinding extends PollDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 through 3 have no id entry in this table; ids 4 through 27 each name one slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.polldetailscrollview, 4);
        sViewsWithIds.put(R.id.pollStatus, 5);
        sViewsWithIds.put(R.id.layoutPollName, 6);
        sViewsWithIds.put(R.id.txtpollname, 7);
        sViewsWithIds.put(R.id.layoutPollType, 8);
        sViewsWithIds.put(R.id.txtpolltype, 9);
        sViewsWithIds.put(R.id.pollType, 10);
        sViewsWithIds.put(R.id.layoutStartDate, 11);
        sViewsWithIds.put(R.id.txtstartdate, 12);
        sViewsWithIds.put(R.id.startdate, 13);
        sViewsWithIds.put(R.id.layoutEndDate, 14);
        sViewsWithIds.put(R.id.txtenddate, 15);
        sViewsWithIds.put(R.id.enddate, 16);
        sViewsWithIds.put(R.id.layoutpollQuestion, 17);
        sViewsWithIds.put(R.id.txtQuestion, 18);
        sViewsWithIds.put(R.id.layoutOptionLabel, 19);
        sViewsWithIds.put(R.id.layoutOption, 20);
        sViewsWithIds.put(R.id.piechart, 21);
        sViewsWithIds.put(R.id.pollColorLayout, 22);
        sViewsWithIds.put(R.id.option1Layout, 23);
        sViewsWithIds.put(R.id.option2Layout, 24);
        sViewsWithIds.put(R.id.option3Layout, 25);
        sViewsWithIds.put(R.id.option4Layout, 26);
        sViewsWithIds.put(R.id.option5Layout, 27);
    }
    /**
     * Taken from slot 2 in the constructor; executeBindings writes the poll name into it, and
     * pollNameListener reads the edited text back from it.
     */
    private final TextView pollNameView;
    // Writes text edited in the poll name view back into pollResponse.pollDetail.pollName
    private InverseBindingListener pollNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has attached it; the text is read
            // first and written only when pollResponse and its pollDetail are both non-null.
            String pollNameVal = TextViewBindingAdapter.getTextString(pollNameView);
            // localize variables for thread safety
            // pollResponse != null
            boolean pollResponseNotNull = false;
            // pollResponse.pollDetail
            PollStoryResponse pollResponsePollDetail = null;
            // pollResponse.pollDetail != null
            boolean pollResponsePollDetailNotNull = false;
            // pollResponse
            StoryPollListResponse pollResponse = PollStoryBinding.this.pollResponse;
            pollResponseNotNull = (pollResponse) != (null);
            // If pollResponse is null the edit is dropped without an exception, and the same
            // happens below when pollDetail is null.
            if (pollResponseNotNull) {
                pollResponsePollDetail = (pollResponse.getPollDetail());
                pollResponsePollDetailNotNull = (pollResponsePollDetail) != (null);
                if (pollResponsePollDetailNotNull) {
                    // Only the model is written; this listener sets no dirty bit, so the view is
                    // not rebound from the new value by this call.
                    pollResponsePollDetail.setPollName(pollNameVal);
                }
            }
        }
    };
    // 0x1: pollResponse changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;
    public PollStoryBinding(DataBindingComponent bindingComponent, View root) {
        // 28 covers slots 0 through 27: four without an id entry and the 24 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PollStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the response is not observed; only setPollResponse and
        // invalidateAll mark this binding dirty.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[0]
                , (com.github.mikephil.charting.charts.PieChart) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
        );
        // Slot 2 is kept in this class's own field because both executeBindings and
        // pollNameListener use it.
        this.pollNameView = (android.widget.TextView) bindings[2];
        this.pollNameView.setTag(null);
        this.pollColorLayout.setTag(null);
        this.questionText.setTag(null);
        this.optionLayout.setTag(null);
        // Marks root as belonging to this binding after the tags on the held views are cleared.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 triggers both the text update (tested with mask 0x3) and the watcher
                // attachment (mask 0x2) on the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setPollResponse(StoryPollListResponse PollResponse) {
        // A null response is accepted; the next pass then sets both text views to null text.
        this.pollResponse = PollResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 86 is the same id setVariable accepts; listeners on this binding hear of the change, and
        // super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because no field is observed (localFieldCount is 0).
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pollName = null;
        java.lang.String pollQuestion = null;
        // localize variables for thread safety
        // pollResponse.pollDetail
        PollStoryResponse pollResponsePollDetail = null;
        // pollResponse
        StoryPollListResponse pollResponse = this.pollResponse;
        // pollResponse != null
        boolean pollResponseNotNull = false;
        // pollResponse.pollDetail != null
        boolean pollResponsePollDetailNotNull = false;

        // Mask 0x3 fires on either bit. Example: after setPollResponse alone, dirtyFlags is 0x1,
        // so the texts are rebound but the watcher block (0x2) is skipped; after invalidateAll it
        // is 0x2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            pollResponseNotNull = (pollResponse) != (null);

            if (pollResponseNotNull) {
                // read pollResponse.pollDetail
                pollResponsePollDetail = pollResponse.getPollDetail();

                // read pollResponse.pollDetail != null
                pollResponsePollDetailNotNull = (pollResponsePollDetail) != (null);


                // If pollDetail is null, pollName and pollQuestion stay null and the texts are
                // cleared rather than left showing the previous values.
                if (pollResponsePollDetailNotNull) {
                    // read pollResponse.pollDetail.pollName
                    pollName = pollResponsePollDetail.getPollName();
                    // read pollResponse.pollDetail.pollQuestion
                    pollQuestion = pollResponsePollDetail.getPollQuestion();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so a value that came from the listener does not loop back into the view.
            TextViewBindingAdapter.setText(this.pollNameView, pollName);
            TextViewBindingAdapter.setText(this.questionText, pollQuestion);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passing null for the three callbacks leaves pollNameListener as the only hook the
            // adapter installs on the view.
            TextViewBindingAdapter.setTextWatcher(this.pollNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pollNameListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 86:
                // The cast throws ClassCastException if id 86 comes with any other type; null
                // passes through to setPollResponse.
                setPollResponse((StoryPollListResponse) variable);
                return true;
        }
        // false tells the caller that this layout has no variable with that id.
        return false;
    }
}
