/*
 * Turns an asset path or absolute file path into a Bitmap, either by letting BitmapFactory read a
 * stream directly or by first reading every byte into memory and decoding the array. The
 * streamType argument of the public decoders only chooses the path: null streams, any other value
 * buffers. Read failures are printed and yield null, except that decodeFile throws
 * FileNotFoundException when the streaming path cannot open the file.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper functions for loading bitmaps from files and assets.
 */
final public class BitmapLoader {
    /**
     * The asset stream is closed by try-with-resources; the result is null on IOException or when
     * BitmapFactory cannot decode the data.
     */
    private static Bitmap decodeAssetStream(Context ctx,
                                            String assetPath, BitmapFactory.Options opts){

        Bitmap bm=null;
        try (InputStream stream = ctx.getAssets().open(assetPath)) {
            // the BitmapFactory class provides other methods for decoding
            // various types of sources
            bm = BitmapFactory.decodeStream(stream, null, opts);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bm;
    }

    /**
     * Only whether streamType is null matters; its contents are never read.
     */
    public static Bitmap decodeAsset(Context ctx, String assetPath, BitmapFactory.Options opts,
                               String streamType) {

        if (streamType == null) {
            return decodeAssetStream(ctx, assetPath, opts);
        }
        else {
            // A null array means the asset could not be read, so decoding is skipped and null is
            // returned.
            byte[] bytes = readAssetBytes(ctx, assetPath);
            return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        }
    }

    /**
     * Decode bitmap from a file.
     */
    public static Bitmap decodeFile(String absFilePath, BitmapFactory.Options opts,
                               String streamType) throws FileNotFoundException {

        Bitmap bm = null;

        if(streamType==null){
            // Opening outside any try lets a missing file throw FileNotFoundException to the
            // caller; the stream is then closed by hand after decoding.
            FileInputStream fs = new FileInputStream(new File(absFilePath));
            bm = BitmapFactory.decodeStream(fs, null, opts);
            try {
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else{
            byte[] bytes = readFileBytes(absFilePath);
            try {
                // Any exception while decoding the bytes is printed and leaves bm null.
                bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }

        return bm;
    }

    private static byte[] readAssetBytes(Context ctx, String assetPath) {

        // The buffer size is available() but at least 8192, e.g. 20000 reported gives 20000 and 0
        // gives 8192; the loop copies each chunk until read returns -1, so the whole asset ends up
        // in memory.
        try (InputStream fs = ctx.getAssets().open(assetPath)) {

            // never use an empty buffer, read() would then return 0 forever
            byte[] buffer = new byte[Math.max(fs.available(), 8192)];

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int l;

            while ((l = fs.read(buffer)) != -1) {
                outputStream.write(buffer, 0, l);
            }

            return outputStream.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads to the end without closing fs, so the caller keeps ownership of the stream; returns
     * null on IOException.
     */
    public static byte[] readStream(InputStream fs) {

        try {
            // never use an empty buffer, read() would then return 0 forever
            byte[] buffer = new byte[Math.max(fs.available(), 8192)];

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int l;

            while ((l = fs.read(buffer)) != -1) {
                outputStream.write(buffer, 0, l);
            }

            return outputStream.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same read-to-end loop as readAssetBytes, but for an absolute file path.
     */
    private static byte[] readFileBytes(String absFilePath) {
        try (InputStream fs = new FileInputStream(new File(absFilePath))) {

            // never use an empty buffer, read() would then return 0 forever
            byte[] buffer = new byte[Math.max(fs.available(), 8192)];

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int l;

            while ((l = fs.read(buffer)) != -1) {
                outputStream.write(buffer, 0, l);
            }

            return outputStream.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
