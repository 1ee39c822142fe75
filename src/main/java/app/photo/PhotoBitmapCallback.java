/*
 * Glide target for one listed image. When the bitmap arrives, it passes the bitmap, the Image and
 * its list position to a PhotoBitmapRunnable, which runs on a newly started thread. The owner
 * field links back to the listener that requested the load.
 */
package app.photo;

import android.graphics.Bitmap;

import app.image.BitmapTarget;
import app.worker.PhotoBitmapRunnable;

import com.lorsara.util.ezmcloud.model.Image;

public final class PhotoBitmapCallback extends BitmapTarget<Bitmap> {
    public final Image image;
    public final DevicePhotosResultListener owner;
    /**
     * Position of the image in the server list, which matches its slot in photoInfos.
     */
    public final int index;

    public PhotoBitmapCallback(DevicePhotosResultListener state, Image image, int index) {
        this.owner = state;
        this.image = image;
        this.index = index;
    }

    @Override public final void onResourceLoaded(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Image image = this.image;
        int index = this.index;
        PhotoBitmapRunnable task = new PhotoBitmapRunnable(this, image, bitmap, index);
        // Each loaded bitmap starts its own thread, so several images can be processed at the same
        // time.
        new Thread(task).start();
    }

    /**
     * This target holds no bitmap reference, so there is nothing to release when Glide clears it.
     */
    @Override public final void onCleared() {

    }
}
