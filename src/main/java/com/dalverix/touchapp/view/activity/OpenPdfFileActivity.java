/*
 * Shows a PDF whose path comes from the launching intent, in one of two modes set by the
 * FILE_EDITABLE extra. In editable mode the library's simple reader opens the document, and single
 * taps on the ReaderView are forwarded to it. In read-only mode a RelativeLayout holds the
 * ReaderView and a floating download button that posts a download notification for the same path.
 * A wrong-password load result shows a password dialog that reopens the file, and onDestroy saves
 * and clears whichever component holds the document; the branches in onCreate, openDocument and
 * onDestroy all depend on the mode flag.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.epapyrus.plugpdf.FileDownloadNotification;
import com.epapyrus.plugpdf.PasswordDialog;
import com.epapyrus.plugpdf.SimpleDocumentReader;
import com.epapyrus.plugpdf.SimpleDocumentReaderListener;
import com.epapyrus.plugpdf.SimpleReaderFactory;
import com.epapyrus.plugpdf.core.viewer.BasePlugPDFDisplay;
import com.epapyrus.plugpdf.core.viewer.DocumentState;
import com.epapyrus.plugpdf.core.viewer.ReaderListener;
import com.epapyrus.plugpdf.core.viewer.ReaderView;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.CommonHelper;
import com.github.clans.fab.FloatingActionButton;

public class OpenPdfFileActivity extends BaseActivity {
    private Context context;
    private String fileName = "";
    private String filePath;
    /**
     * Stays true when the activity starts with no extras at all; once extras exist, a missing
     * FILE_EDITABLE key makes it false instead (see readIntentExtras).
     */
    private boolean fileEditable = true;
    private FileDownloadNotification downloadNotification;
    private FloatingActionButton downloadButton;
    private SimpleDocumentReader documentReader;
    private ReaderView readerView;
    private RelativeLayout container;
    /**
     * Given to the simple viewer factory; it only logs each open result and takes no other action
     * on it.
     */
    final private SimpleDocumentReaderListener openListener = open -> logOpenState(open);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before the mode checks below, because filePath and fileEditable are only set
        // here.
        readIntentExtras();

        /* create file download notification instance */
        downloadNotification = new FileDownloadNotification(context);

        /* Create document viewer instance */
        documentReader = SimpleReaderFactory.createSimpleViewer(this, openListener);
        /* Create ReaderView instance that used to enjoy ebook. */
        readerView = new ReaderView(this);
        // Only read-only mode builds its own layout here, and the container must exist before the
        // block further down adds the ReaderView and the button to it.
        if (!fileEditable) {
            container = new RelativeLayout(this);
            setContentView(container);
        }

        /* Set up the callback method for getting reader status base. */
        readerView.setReaderListener(new ReaderListener() {
            @Override
            public void onDoubleTapUp(MotionEvent e) {

            }

            @Override
            public void onSingleTapUp(MotionEvent e) {
                // Only single taps are forwarded to the simple reader; every other reader event is
                // ignored.
                documentReader.onSingleTapUp(e);
            }

            @Override
            public void onSearchFinish(boolean didFindPage) {

            }

            @Override
            public void onChangeDisplayMode(BasePlugPDFDisplay.PageDisplayMode displayMode, int pageNumber) {

            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public void onGoToPage(int destPageIndex, int sourcePageIndex) {

            }

            @Override
            public void onChangeZoom(double scaleFactor) {

            }

            @Override
            public void onScroll(int dx, int dy) {

            }

            @Override
            public void onLoadFinish(DocumentState.OPEN open) {
                // Only the wrong-password state is handled: the dialog calls openDocument again
                // with the typed password and the same filePath.
                if (open == DocumentState.OPEN.WRONG_PASSWD) {
                    new PasswordDialog(OpenPdfFileActivity.this) {
                        @Override
                        public void onInputtedPassword(String inputedPasswd) {
                            openDocument(filePath, inputedPasswd);
                        }
                    }.show();
                }
            }
        });
        // Any exception while opening shows a toast and leaves through onBackPressed; a null or
        // empty path skips opening entirely, and the screen stays up with nothing loaded.
        try {
            /* Request to read document that uses as target. */
            if (filePath != null && filePath.length() > 0) {
                openDocument(filePath, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.showToast(context, context.getString(R.string.toast_plug_pdf_error), 0);
            onBackPressed();
        }

        if (!fileEditable) {
            downloadButton = new FloatingActionButton(this);
            downloadButton.setImageResource(R.drawable.ic_white_download);
            downloadButton.setButtonSize(1);
            downloadButton.setColorNormal(ContextCompat.getColor(this, R.color.fab_colorNormal));
            downloadButton.setColorPressed(ContextCompat.getColor(this, R.color.fab_colorPressed));
            downloadButton.setColorRipple(ContextCompat.getColor(this, R.color.fab_colorRipple));
            // Sizes and margins are raw pixels; the two rules pin the button to the bottom-right
            // corner of the container.
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) params).setMargins(0, 0, 20, 20);
            // The ReaderView is added first so the button, added second, is drawn over it.
            container.addView(readerView);
            container.addView(downloadButton, params);
        } else {
            // Editable mode only; this is a static setter on ReaderView, so it applies to the
            // class rather than to the readerView instance.
            ReaderView.setEnableUseRecentPage(true);
        }
        // downloadButton is only created in read-only mode, so editable mode gets no click
        // handler.
        if (downloadButton != null)
            downloadButton.setOnClickListener(v -> onDownloadClick(v));

    }


    private void onDownloadClick(View view) {
        // The full filePath is sent, not the fileName taken from it.
        if (filePath != null && filePath.length() > 0) {
            downloadNotification.sendNotification(filePath);
        }
    }

    /*
     * read Intent data
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields an empty string, so filePath is non-null whenever extras exist;
            // the last "/" segment becomes fileName, e.g. "docs/a/b.pdf" gives "b.pdf", and a path
            // with no slash is used whole.
            filePath = bundle.getString("DOWNLOAD_FILE", "");
            fileEditable = bundle.getBoolean("FILE_EDITABLE", false);
            String tempName[] = filePath.split("/");
            fileName = tempName[tempName.length - 1];
        }
    }

    /**
     * * Request to read corresponding document.
     *
     * @param filePath The file path that will be read.
     * @param password The password for read encrypted document.
     */
    private void openDocument(String filePath, String password) {
        // Editable mode opens through documentReader with an empty password; only the read-only
        // path forwards the password argument to readerView.
        if (filePath != null && filePath.length() > 0) {
            if (fileEditable)
                documentReader.openFile(filePath, "");
            else
                readerView.openFile(filePath, password);
        }
    }

    /**
     * The callback method that used to Log opening result.
     *
     * @param open The results of document open having occurred.
     */
    private static void logOpenState(DocumentState.OPEN open) {
        // The log tag is the fully qualified class name.
        Log.i(OpenPdfFileActivity.class.getName(), "[INFO] Open " + open);
    }

    @Override
    protected void onDestroy() {

        // Only the component used in this mode is saved and cleared, and only when it holds a
        // document, so a screen that never opened a file skips both calls.
        if (fileEditable) {
            if (documentReader.getDocument() != null) {
                documentReader.save();
                documentReader.clear();
            }
        } else {
            if (readerView.getDocument() != null) {
                readerView.save();
                readerView.clear();
            }
        }
        // Requests a garbage collection before the base teardown; the runtime may ignore the
        // request.
        System.gc();
        super.onDestroy();
    }
}
