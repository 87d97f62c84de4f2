/*
 * Declares the container, the name, date and size texts, the image and the inner layout of one PDF
 * file row, and the PdfFileDetail slot set through setPdfFileDetail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.other.PdfFileDetail;

public abstract class PdfFileItemBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final TextView nameText;

  public final TextView dateText;

  public final TextView sizeText;

  public final AppCompatImageView pdfImage;

  public final RelativeLayout pdfLayout;
  /**
   * Protected so an implementation of setPdfFileDetail can store the file and read it when
   * binding. Java leaves it null until assigned.
   */
  protected PdfFileDetail pdfFile;

  protected PdfFileItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, TextView nameText, TextView dateText,
      TextView sizeText, AppCompatImageView pdfImage, RelativeLayout pdfLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.pdfImage = pdfImage;
        this.pdfLayout = pdfLayout;
  }

  public abstract void setPdfFileDetail(PdfFileDetail pdfFile);
}
