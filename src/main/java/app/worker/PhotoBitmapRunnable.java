/*
 * Writes one bitmap as a PNG into the activity's cache directory, then wraps that file in a
 * Device_Photo_Info. It posts a block to the main thread that puts the new entry into
 * activity.photoInfos at index and runs a ChannelUpdateRunnable for that position. The list is
 * written only inside that posted block, never from run's own thread. If the write fails, the
 * error is logged and nothing else happens, so the old entry stays.
 */
package app.worker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.client.ChannelUpdateRunnable;
import app.photo.PhotoBitmapCallback;
import my.data.Device_Photo_Info;

/**
 * Runs on its own thread for one loaded device photo: writes the bitmap to the cache dir, points the
 * photo's entry (at index) at that file and lets the main thread refresh the photo list.
 */
public final class PhotoBitmapRunnable implements Runnable {
    private static final String TAG = "PhotoBitmapRunnable";
    public final PhotoBitmapCallback callback;
    public final Image image;
    public final Bitmap bitmap;
    public final int index;

    public PhotoBitmapRunnable(PhotoBitmapCallback callback, Image image, Bitmap bitmap, int index) {
        this.callback = callback;
        this.image = image;
        this.bitmap = bitmap;
        this.index = index;
    }

    @Override
    public void run() {
        OrgTabDetailPhotoEditActivity activity = callback.owner.activity;
        // The file name is built from the image id, so saving the same image twice overwrites the
        // earlier file.
        File file = new File(activity.getCacheDir(), image.id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saving photo " + image.id + " failed", e);
            // Returning here skips both the list change and the refresh.
            return;
        }
        Device_Photo_Info info = new Device_Photo_Info(image.id, image.description, Uri.fromFile(file));
        new Handler(Looper.getMainLooper()).post(() -> {
            // The list may have shrunk while the file was being written; an index past its end
            // drops the update instead of throwing from set.
            if (index < activity.photoInfos.size()) {
                activity.photoInfos.set(index, info);
                new ChannelUpdateRunnable(index, 1, callback).run();
            }
        });
    }
}
