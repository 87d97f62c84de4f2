/*
 * Bundles a list of PDF file details with a source label and an add-or-remove flag, so they can be
 * passed around as one mutable value. It does not implement Serializable, so Java serialization
 * cannot write it as it stands, and the flag reads false until it is set.
 */
package com.dalverix.touchapp.model.entity.assignment;

import com.dalverix.touchapp.model.entity.other.PdfFileDetail;

import java.util.List;

public class SelectedPdfList {

    private List<PdfFileDetail> pdfDetailList;
    private String from;
    private boolean chkAddRemove;

    public List<PdfFileDetail> getPdfDetailList() {
        return pdfDetailList;
    }

    public void setPdfDetailList(List<PdfFileDetail> pdfDetailList) {
        this.pdfDetailList = pdfDetailList;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isChkAddRemove() {
        return chkAddRemove;
    }

    public void setChkAddRemove(boolean chkAddRemove) {
        this.chkAddRemove = chkAddRemove;
    }
}
