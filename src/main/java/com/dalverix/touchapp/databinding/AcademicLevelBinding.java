/*
 * Binds an AcademicLevelDetails to its card, filling three text views: board and medium joined
 * with a dash, the standard, and the subject. The setter records a change in a dirty-flag word and
 * queues a rebind. executeBindings later takes and clears those flags under the object lock and,
 * if either bit is set, reads the details and writes all three texts.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails;

public class AcademicLevelBinding extends AbstractAcademicLevelBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Bit 0 marks a new academic level and bit 1 a full invalidation. Starting at -1 sets every bit,
   * so hasPendingBindings reports work until the constructor's invalidateAll narrows the flags to
   * 2.
   */
  private long mDirtyFlags = -1L;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.routMainView, 4);
  }

  public AcademicLevelBinding(DataBindingComponent bindingComponent, View root) {
    // Resolves five view slots. Slot 4 comes from the id map above, and the others are found by
    // tags in the layout.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AcademicLevelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.support.v7.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the lookup tags on the views found by tag, now that those views are held in fields.
    this.cardView.setTag(null);
    this.boardAndMediumText.setTag(null);
    this.standardText.setTag(null);
    this.subjectText.setTag(null);
    setRootTag(root);
    // Runs last, so every field is assigned before the first rebind is queued.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
     synchronized(this) {
            // Assigns rather than ORs the flags, so a full pass absorbs any single pending change.
            mDirtyFlags = 2L;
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
  public void setAcademicLevel(AcademicLevelDetails academicLevel) {
    this.academicLevel = academicLevel;
    synchronized(this) {
      // ORs in bit 0 so that a pending full invalidation is kept.
      mDirtyFlags |= 1L;
    }
    // BR id of the academic level variable
    notifyPropertyChanged(10);
    // Queues the rebind rather than binding at once, so several changes before the next frame are
    // applied in one pass. executePendingBindings forces it.
    super.requestRebind();
  }

  @Override
  protected void executeBindings(){
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and resets the flags under the lock, so a change made while this pass runs
        // marks a new pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String academicLevelStandardName = null;
    com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails academicLevel = this.academicLevel;
    java.lang.String academicLevelSubjectName = null;
    java.lang.String academicLevelMediumName = null;
    java.lang.String academicLevelBoardName = null;
    java.lang.String boardAndMedium = null;

    // A null academic level still enters this block. The four names stay null, and Java
    // concatenation gives "null - null" for the board text while standard and subject are set to
    // null. With board State and medium English, the text is "State - English".
    if ((dirtyFlags & 0x3L) != 0) {
                if (academicLevel != null) {
                    // read academicLevel.standardName
                    academicLevelStandardName = academicLevel.getStandardName();
                    // read academicLevel.mediumName
                    academicLevelMediumName = academicLevel.getMediumName();
                    // read academicLevel.subjectName
                    academicLevelSubjectName = academicLevel.getSubjectName();
                    // read academicLevel.boardName
                    academicLevelBoardName = academicLevel.getBoardName();
                }

                    // read (academicLevel.boardName) + " - "
                    boardAndMedium = academicLevelBoardName + " - ";

                    // read ((academicLevel.boardName) + " - ") + (academicLevel.mediumName)
                    boardAndMedium = boardAndMedium + academicLevelMediumName;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.boardAndMediumText, boardAndMedium);
        TextViewBindingAdapter.setText(this.standardText, academicLevelStandardName);
        TextViewBindingAdapter.setText(this.subjectText, academicLevelSubjectName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so no field change can arrive here.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 10, the same id the setter announces, is accepted. A value of another type
            // at this id throws ClassCastException at the cast.
            case 10:
                setAcademicLevel((AcademicLevelDetails) variable);
                return true;
        }
        return false;
    }
}
