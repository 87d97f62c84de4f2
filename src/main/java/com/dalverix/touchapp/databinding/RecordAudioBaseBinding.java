/*
 * Holds twenty view references for an audio recording screen: a Chronometer, a SeekBar, a
 * ProgressBar, nine image views (three of them AppCompatImageView), four LinearLayouts, a
 * RelativeLayout root and three TextViews. A subclass resolves the views and passes them to the
 * protected constructor, which assigns each to a public final field. The class binds no variables
 * and holds no state beyond these references.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class RecordAudioBaseBinding extends ViewDataBinding {
    public final Chronometer chronometerTimer;
    public final ImageView imgBackRecording;
    public final ImageView imgDeleteRecording;
    public final ImageView imgPostRecording;
    public final AppCompatImageView imgRecordPlayPause;
    public final AppCompatImageView imgRecordPlayStart;
    public final ImageView imgRecordStart;
    public final ImageView imgRecordStop;
    public final ImageView imgRecordWave;
    /**
     * Filled from the layout id imgTiltleRecord, spelled differently from this field, so searching
     * for one name does not find the other.
     */
    public final AppCompatImageView imgTitleRecord;
    public final LinearLayout loutBottomView;
    public final LinearLayout loutDeleteRecording;
    public final LinearLayout loutPostRecording;
    public final LinearLayout loutTopView;
    /**
     * Receives slot 0 of the subclass's bindings array, the layout's outermost view.
     */
    public final RelativeLayout rootLayout;
    public final SeekBar seekBar;
    public final TextView txtDelete;
    public final TextView txtDone;
    public final TextView titleText;
    public final ProgressBar voiceProgressBar;
    /**
     * The parameter order differs from the field order: rootLayout is followed by voiceProgressBar
     * before seekBar. Many parameters share a type (six plain ImageViews, four LinearLayouts,
     * three TextViews), so a swapped argument compiles and places a view in the wrong field; only
     * position tells them apart.
     */
    protected RecordAudioBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Chronometer chronometerTimer
        , ImageView imgBackRecording
        , ImageView imgDeleteRecording
        , ImageView imgPostRecording
        , AppCompatImageView imgRecordPlayPause
        , AppCompatImageView imgRecordPlayStart
        , ImageView imgRecordStart
        , ImageView imgRecordStop
        , ImageView imgRecordWave
        , AppCompatImageView imgTitleRecord
        , LinearLayout loutBottomView
        , LinearLayout loutDeleteRecording
        , LinearLayout loutPostRecording
        , LinearLayout loutTopView
        , RelativeLayout rootLayout
        , ProgressBar voiceProgressBar
        , SeekBar seekBar
        , TextView txtDelete
        , TextView txtDone
        , TextView titleText
    ) {
        // localFieldCount is passed through; the subclass passes 0 because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.chronometerTimer = chronometerTimer;
        this.imgBackRecording = imgBackRecording;
        this.imgDeleteRecording = imgDeleteRecording;
        this.imgPostRecording = imgPostRecording;
        this.imgRecordPlayPause = imgRecordPlayPause;
        this.imgRecordPlayStart = imgRecordPlayStart;
        this.imgRecordStart = imgRecordStart;
        this.imgRecordStop = imgRecordStop;
        this.imgRecordWave = imgRecordWave;
        this.imgTitleRecord = imgTitleRecord;
        this.loutBottomView = loutBottomView;
        this.loutDeleteRecording = loutDeleteRecording;
        this.loutPostRecording = loutPostRecording;
        this.loutTopView = loutTopView;
        this.rootLayout = rootLayout;
        this.voiceProgressBar = voiceProgressBar;
        this.seekBar = seekBar;
        this.txtDelete = txtDelete;
        this.txtDone = txtDone;
        this.titleText = titleText;
    }
}
