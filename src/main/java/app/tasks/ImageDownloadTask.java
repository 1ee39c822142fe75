package app.tasks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.ui.adapter.DeviceDetailController;
import my.binder.DevicePortPanel;

/**
 * Runs off the main thread once a device photo has downloaded: keeps a copy in the cache so the
 * photo gallery can open it by Uri, then shows it in the photo view (tagged with that Uri under
 * R.id.iv_photo) and ends the pending request. kind 1 = AP detail (DeviceDetailController),
 * kind 4 = switch detail (DevicePortPanel).
 */
public final class ImageDownloadTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Image image;
    public final Bitmap bitmap;

    public ImageDownloadTask(int kind, Object owner, Image image, Bitmap bitmap) {
        this.kind = kind;
        this.owner = owner;
        this.image = image;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File dir;
        if (kind == 1) {
            dir = ((DeviceDetailController) owner).appContext.getCacheDir();
        } else {
            dir = ((DevicePortPanel) owner).activity.getCacheDir();
        }
        Uri uri = null;
        File file = new File(dir, "device_photo_" + image.id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Uri photoUri = uri;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean finished;
            Map<String, ImageView> views;
            Map<String, ?> pending;
            if (kind == 1) {
                DeviceDetailController controller = (DeviceDetailController) owner;
                finished = controller.destroyed;
                views = controller.imageViewsById;
                pending = controller.pendingRequests;
            } else {
                DevicePortPanel panel = (DevicePortPanel) owner;
                finished = panel.finished;
                views = panel.portImageViews;
                pending = panel.pendingRequests;
            }
            if (finished) {
                return;
            }
            ImageView view = views.get(image.id);
            if (view != null) {
                view.setImageBitmap(bitmap);
                view.setTag(R.id.iv_photo, photoUri);
            }
            synchronized (pending) {
                pending.remove(image.id);
            }
        });
    }
}
