/*
 * Loads an image from a file path or a content Uri, shrinks it so it fits within 800 pixels, and
 * writes it as a JPEG into the app cache's images folder. The Uri path goes through
 * getBitmapFromUri, getScaledDownImage and saveIntoCache and returns a file Uri. The file-path
 * route first subsamples in getBitmapFromPath, then scales and calls saveIntoCacheFromFile,
 * returning an absolute path. Failures are printed and become a null or "" result instead of an
 * exception.
 */
package com.talrinia.pm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.talrinia.common.util.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {


    /**
     * The first decode reads only the bounds. The loop keeps doubling inSampleSize while a further
     * halving would still leave both sides at least 400. Example: 3200x2400 gives 2, then 4; at 4
     * the check 2400/4/2 = 300 breaks, so the decode is about 800x600. Zero or negative bounds
     * stop the loop at once. Any Throwable, including running out of memory, yields null.
     */
    public static Bitmap getBitmapFromPath(String filePath) {
        Bitmap bitmap = null;
        int inSampleSize = 1;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            while (true) {
                if (options.outWidth / inSampleSize / 2 < 400 || options.outHeight / inSampleSize / 2 < 400) {
                    break;
                }
                inSampleSize = inSampleSize * 2;
            }

            BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
            bitmapFactoryOptions.inSampleSize = inSampleSize;

            bitmap = BitmapFactory.decodeFile(filePath, bitmapFactoryOptions);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Options are used as given, and null means default decoding. Opening the descriptor can throw
     * IOException to the caller.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(uri, "r");

        Bitmap image;
        try {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = options != null ? BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options) : BitmapFactory.decodeFileDescriptor(fileDescriptor);
        } finally {
            // Closed whether or not decoding throws.
            parcelFileDescriptor.close();
        }
        return image;
    }

    /**
     * Scales the bitmap down so that it fits within the given maximum size.
     * Returns the scaled image.
     *
     * @param bitmap     Image to be scaled.
     * @param maxQuality The maximum size to which the image needs to be scaled.
     * @param filter     FALSE to solve for best speed, TRUE for best quality
     * @return the scaled image.
     */
    public static Bitmap getScaledDownImage(Bitmap bitmap, float maxQuality, boolean filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Returns the same instance when both sides are strictly under maxQuality. A side equal to
        // it still goes through scaling, at ratio 1.
        if (width < maxQuality && height < maxQuality)
            return bitmap;

        // Example: 1600x1200 with maxQuality 800 gives ratio min(0.5, 0.667) = 0.5, so the result
        // is 800x600, which keeps the aspect ratio.
        float ratio = Math.min(maxQuality / width, maxQuality / height);
        int finalWidth = Math.round(ratio * width);
        int finalHeight = Math.round(ratio * height);
        Logger.d("Dimension", finalWidth + " " + finalHeight);
        return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, filter);
    }

    public static Uri saveIntoCache(Context context, String fileName, Bitmap scaledBitmap) throws IOException {
        String path = context.getCacheDir() + "/images";
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdir();
        File imageFile = new File(path, fileName);
        imageFile.createNewFile();


        OutputStream out = new FileOutputStream(imageFile);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        return Uri.fromFile(imageFile);
    }


    /**
     * Same steps as saveIntoCache, but returns the file's absolute path instead of a Uri.
     */
    public static String saveIntoCacheFromFile(Context context, String fileName, Bitmap scaledBitmap) throws IOException {
        String path = context.getCacheDir() + "/images";
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdir();
        File imageFile = new File(path, fileName);
        imageFile.createNewFile();


        OutputStream out = new FileOutputStream(imageFile);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        return imageFile.getAbsolutePath();
    }

    public static Uri scaleAndSaveImageInNewPath(Uri uri, Context context) {
        try {
            if (uri != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The fresh default Options means a full-size decode with no subsampling, unlike
                // the file-path route.
                Bitmap scaledBitmap = getBitmapFromUri(context, uri, options);
                if (scaledBitmap != null) {
                    scaledBitmap = getScaledDownImage(scaledBitmap, 800, true);

                    // The cache name is the current time in milliseconds plus "_temp", with no
                    // extension.
                    return saveIntoCache(context, System.currentTimeMillis() + "_temp", scaledBitmap);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when uri is null, when decoding gives null, or after an IOException.
        return null;
    }

    public static String scaleAndSaveImageInNewPathFromFilePath(String filePath, Context context) {
        try {
            File f = new File(filePath);
            // A path that does not exist returns "" without any decoding.
            if (f.exists()) {

                Bitmap scaledBitmap = getBitmapFromPath(filePath);
                if (scaledBitmap != null) {
                    scaledBitmap = getScaledDownImage(scaledBitmap, 800, true);
                    // The cached name is the millisecond timestamp, an underscore and the source
                    // file name.
                    return saveIntoCacheFromFile(context, System.currentTimeMillis() + "_" + f.getName(), scaledBitmap);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

}
