/*
 * Stand-in for the Adobe Creative SDK (not served by any registry here): AdobeImageIntent, whose
 * Builder makes the intent that starts the image editor (AdobeImageEditorActivity) on an image.
 */
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AdobeImageIntent {

    /** Extra of the result: the Uri of the edited image. */
    public static final String EXTRA_OUTPUT_URI = "extra-output-uri";

    private AdobeImageIntent() {
    }

    public static class Builder {

        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, AdobeImageEditorActivity.class);
        }

        /** The image to edit. */
        public Builder setData(Uri uri) {
            intent.setData(uri);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
