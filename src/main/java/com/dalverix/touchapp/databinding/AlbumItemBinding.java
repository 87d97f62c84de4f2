/*
 * Binds a GalleryAlbumData to an album card, writing the album name and an "N Images" count label.
 * The remaining image views and layouts are only resolved, never written here. The setter sets a
 * dirty bit and queues a rebind, and executeBindings takes and clears the bits under the lock
 * before writing both texts. The constructor calls invalidateAll, so the first pass always fills
 * them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.schoolInfo.GalleryAlbumData;

public class AlbumItemBinding extends AbstractAlbumItemBinding {
  private static final IncludedLayouts sIncludes;

  private long mDirtyFlags = -1L;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Maps each id to its slot in the 14-entry bindings array. Slots 0 to 2 are the card and the
    // two bound text views, which are found by tag instead.
    sViewsWithIds.put(R.id.parentView, 3);
    sViewsWithIds.put(R.id.routAlbemDetail, 4);
    sViewsWithIds.put(R.id.imgGallery, 5);
    sViewsWithIds.put(R.id.routNoAlbumFound, 6);
    sViewsWithIds.put(R.id.imgNoImagesDataFound, 7);
    sViewsWithIds.put(R.id.loutAlbumImages, 8);
    sViewsWithIds.put(R.id.imgOne, 9);
    sViewsWithIds.put(R.id.imgTwo, 10);
    sViewsWithIds.put(R.id.imgThree, 11);
    sViewsWithIds.put(R.id.routMoreImages, 12);
    sViewsWithIds.put(R.id.imgMoreImage, 13);
  }

  public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AlbumItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes a slot from the id map. For example, slot 5 (imgGallery) becomes albumImage
    // and slot 13 (imgMoreImage) becomes moreImageButton. The order must match the superclass
    // constructor's parameter list.
    super(bindingComponent, root, 0,
        (android.support.v7.widget.CardView) bindings[0]
        , (android.support.v7.widget.AppCompatImageView) bindings[5]
        , (android.support.v7.widget.AppCompatImageView) bindings[13]
        , (android.support.v7.widget.AppCompatImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.cardView.setTag(null);
    this.albumName.setTag(null);
    this.imageCount.setTag(null);
    setRootTag(root);
    // Leaves the flags at 2 so that the first frame binds even if no album is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
     synchronized(this) {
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
  public void setAlbumData(GalleryAlbumData albumData) {
    this.albumData = albumData;
    synchronized(this) {
      // ORs in bit 0 so that a pending full invalidation is kept.
      mDirtyFlags |= 1L;
    }
    // BR id of the album data variable
    notifyPropertyChanged(164);
    // Queues the rebind for the next frame instead of binding now, so repeated setter calls
    // collapse into one pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings(){
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and resets the flags under the lock, so a change arriving during the pass
        // triggers another one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String albumDataAlbumName = null;
    com.dalverix.touchapp.model.entity.schoolInfo.GalleryAlbumData albumData = this.albumData;
    int albumDataTotalNoOfImages = 0;
    java.lang.String albumDataTotalNoOfImagesImages = null;

    // Runs when either bit is set. With a null album, the name stays null and the count defaults
    // to 0, giving "0 Images". An album with 12 images gives "12 Images".
    if ((dirtyFlags & 0x3L) != 0) {
                if (albumData != null) {
                    // read albumData.albumName
                    albumDataAlbumName = albumData.getAlbumName();
                    // read albumData.totalNoOfImages
                    albumDataTotalNoOfImages = albumData.getTotalNoOfImages();
                }

                    // read ("" + albumData.totalNoOfImages) + " Images"
                    albumDataTotalNoOfImagesImages = ("" + albumDataTotalNoOfImages) + " Images";
    }
    // Uses the same mask as the reading block, so views are only written on a pass that recomputed
    // the values.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.albumName, albumDataAlbumName);
        TextViewBindingAdapter.setText(this.imageCount, albumDataTotalNoOfImagesImages);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to report.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Matches the id announced by setAlbumData. Any other id returns false, telling the
            // caller the variable is not part of this layout.
            case 164:
                setAlbumData((GalleryAlbumData) variable);
                return true;
        }
        return false;
    }
}
