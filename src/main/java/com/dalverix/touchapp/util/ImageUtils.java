/*
 * Loads an image file as a Bitmap that fits a requested box with its aspect ratio kept, and writes
 * a resized, upright JPEG copy to another path. decodeSampledBitmap first reads only the bounds.
 * It then gets the target width and height from calculateTargetSize and decodes at a power-of-two
 * sample size from calculateInSampleSize. If the result is still too large, it scales it down
 * exactly. compressImageToFile chains that decode with getExifRotation and rotateBitmap before
 * compressing.
 */
package com.dalverix.touchapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static final String TAG = "z";
    public static Bitmap decodeSampledBitmap(String pathName, int reqW, int reqH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        // determine target dimensions and respect aspect ratio
        int tReqW = calculateTargetSize(reqW, reqH, outWidth, outHeight);
        // The height comes from the same helper with the width and height roles swapped. For
        // example, a 3000x2000 image in an 800x800 box gets width 800 and height
        // (int)(800/1.5)=533.
        int tReqH = calculateTargetSize(reqH, reqW, outHeight, outWidth);

        options.inJustDecodeBounds = false;
        // For 3000x2000 into 800x533, both ratios are 3.75, so the sample size is 2 and the decode
        // is 1500x1000.
        options.inSampleSize = calculateInSampleSize(outWidth, outHeight, tReqW, tReqH);
        Bitmap loaded = BitmapFactory.decodeFile(pathName, options);

        // maybe scale further
        if (loaded != null && (loaded.getWidth() > tReqW || loaded.getHeight() > tReqH)) {
            // In that example 1500x1000 exceeds 800x533, so it is filtered down to exactly the
            // target, and the sampled bitmap is recycled because only the scaled one is returned.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(loaded, tReqW, tReqH, true);
            loaded.recycle();
            return scaledBitmap;
        } else {
            return loaded;
        }
    }

    private static int calculateInSampleSize(int outWidth, int outHeight, int tReqW, int tReqH) {
        // The smaller of the two shrink ratios is used, so sampling never takes either side below
        // its target.
        double inSampleSize = Math.min(outWidth / (double) tReqW, outHeight / (double) tReqH);

        float i = 1.0f;
        // This finds the largest power of two not above the ratio; any ratio below 2 leaves 1,
        // which means no subsampling.
        while ((i * 2.0f) <= inSampleSize) {
            i *= 2.0f;
        }
        return (int) i;
    }

    private static int calculateTargetSize(int reqWidth, int reqHeight, int outWidth, int outHeight) {
        if (reqWidth == 0 && reqHeight == 0) {
            // return image's size if both requested sizes are 0
            return outWidth;
        }
        // Only a height is given, so the width scales by the same factor; for example, 4000x3000
        // with height 600 gives width 800.
        if (reqWidth == 0) {
            double quotient = reqHeight / (double) outHeight;
            return (int) (outWidth * quotient);
        }
        if (reqHeight == 0) {
            return reqWidth;
        }

        double ratio = outHeight / (double) outWidth;
        int tReqW = reqWidth;
        // The width shrinks when keeping the aspect ratio would push the height past its limit.
        if (tReqW * ratio > reqHeight) {
            tReqW = (int) (reqHeight / ratio);
        }
        return tReqW;
    }



    public static void compressImageToFile(String sourcePath,
                                           String dstPath,
                                           int desireWidth,
                                           int desireHeight,
                                           int quality){
        FileOutputStream fileOutputStream;
        int rotate;
        Bitmap bitmap;
        try {
            // Decode, then rotate by EXIF, then write a JPEG at quality (0-100). Only
            // IOException is caught.
            bitmap = decodeSampledBitmap(sourcePath, desireWidth, desireHeight);
            // A failed decode returns before the destination file is created.
            if (bitmap == null) {
                return;
            }
            // Orientation is read from the source file, because a decoded Bitmap carries no EXIF
            // tags.
            rotate = getExifRotation(sourcePath);
            Bitmap bitmap1 = rotateBitmap(rotate,bitmap);
            // rotate the bitmap according to its EXIF orientation
            fileOutputStream = new FileOutputStream(dstPath);
            Bitmap immutableBitmap = bitmap1;
            Bitmap mutableBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
            try {
                mutableBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //for finding out rotation of JPEG Image
    public  static int getExifRotation(String filePath){
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored or transposed orientations and unknown values fall to the default case and
            // are not rotated.
            switch (orientation){
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //for rotating image to correct angle
    public static Bitmap rotateBitmap(int angle,Bitmap bitmapSrc){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // A 90 or 270 degree rotation swaps width and height, so 800x533 becomes 533x800.
        return Bitmap.createBitmap(bitmapSrc,0,0,bitmapSrc.getWidth(),bitmapSrc.getHeight(),matrix,true);
    }


}
