/*
 * Stand-in for the Adobe Creative SDK (not served by any registry here): the image editor
 * activity. It offers no editing tools: it writes the image it is given, unchanged, to a new file
 * in the app's cache and returns that file's Uri under AdobeImageIntent.EXTRA_OUTPUT_URI, as the
 * editor returns its output.
 */
package com.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AdobeImageEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        File output = new File(getCacheDir(), "edited_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            Uri result = Uri.fromFile(output);
            setResult(RESULT_OK, new Intent().setData(result).putExtra(AdobeImageIntent.EXTRA_OUTPUT_URI, result));
        } catch (IOException | RuntimeException e) {
            Log.e("AdobeImageEditor", "Cannot read " + source, e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
