/*
 * Handles the result of the device-image listing and fills the activity's shared photoInfos list
 * from it, then pushes that list to the presenter. In the main path the list is rebuilt in server
 * order, and Glide is asked for each image's bitmap. A PhotoBitmapCallback carries each bitmap
 * back together with its position. A 200 status then marks the photos as changed and refreshes the
 * button state from the list size.
 */
package app.photo;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.Image;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.PhotoEditController;

import my.data.Device_Photo_Info;
import my.util.EzmAsyncTask;
import my.util.EzmResultList;

public final class DevicePhotosResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailPhotoEditActivity activity;
    /**
     * The constructor sets this to null; new entries built from it carry this value as their third
     * field.
     */
    public final Uri uri;

    public DevicePhotosResultListener(OrgTabDetailPhotoEditActivity activity) {
        this.activity = activity;
        this.uri = null;
    }

    /**
     * The loading indicator is turned off first, so it stops even when the list is empty.
     */
    @Override public final void onSuccess(Object obj) {
        EzmResultList result = (EzmResultList) obj;
        PhotoEditController photoEditController = this.activity.presenter;
        photoEditController.setLoading(false);
        int status = result.status;
        List<Image> images = result.list;
        // A null or empty list leaves photoInfos as it was, but the status check below still runs.
        if (images != null && images.size() != 0) {
            images.size();
            if (this.uri == null) {
                // Clearing before re-adding keeps photoInfos in the same order as the server's
                // list, so entry i describes images[i]. The third field is null because no bitmap
                // or local source exists yet.
                this.activity.photoInfos.clear();
                for (Image image : images) {
                    this.activity.photoInfos.add(new Device_Photo_Info(image.id, image.description, null));
                }
                OrgTabDetailPhotoEditActivity activity = this.activity;
                // The presenter receives the id and description entries at once, before any bitmap
                // has arrived.
                activity.presenter.setPhotos(activity.photoInfos);
                int index = 0;
                for (Image image2 : images) {
                    // Glide loads asynchronously, so the counter is passed along to pair each
                    // bitmap with its slot. For example, the third image's callback gets index 2.
                    com.bumptech.glide.Glide.with(this.activity).asBitmap().load(image2.url).into(new PhotoBitmapCallback(this, image2, index));
                    index++;
                }
            } else {
                ArrayList<Device_Photo_Info> arrayList = this.activity.photoInfos;
                if (arrayList == null || arrayList.isEmpty()) {
                    ArrayList<Device_Photo_Info> arrayList2 = this.activity.photoInfos;
                    Image image3 = images.get(0);
                    Image image4 = images.get(0);
                    arrayList2.add(new Device_Photo_Info(image3.id, image4.description, this.uri));
                } else {
                    ArrayList<Device_Photo_Info> arrayList3 = this.activity.photoInfos;
                    boolean added = false;
                    // The last existing entry serves as a sentinel: a new image is appended only
                    // after the scan reaches it without finding a matching id.
                    Device_Photo_Info lastInfo = arrayList3.get(arrayList3.size() - 1);
                    Iterator imageIterator = images.iterator();
                    while (true) {
                        if (!imageIterator.hasNext()) {
                            break;
                        }
                        Image image5 = (Image) imageIterator.next();
                        if (!image5.id.isEmpty()) {
                            Iterator<Device_Photo_Info> it = this.activity.photoInfos.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Device_Photo_Info device_photo_info = it.next();
                                if (image5.id.equals(device_photo_info.id)) {
                                    break;
                                } else if (device_photo_info.id.equals(lastInfo.id)) {
                                    this.activity.photoInfos.add(new Device_Photo_Info(image5.id, image5.description, this.uri));
                                    Log.d("OrgTabDetailPhotoEdit", "load device image (" + image5.id + ") .");
                                    added = true;
                                    break;
                                }
                            }
                            if (added) {
                                break;
                            }
                            Log.d("OrgTabDetailPhotoEdit", "load device images Done .");
                        }
                    }
                }
                OrgTabDetailPhotoEditActivity activity3 = this.activity;
                activity3.presenter.setPhotos(activity3.photoInfos);
            }
        }
        // Only status 200 marks the photos as changed; with three entries this calls
        // updateButtonState(3). Any other status leaves photoChanged untouched.
        if (status == 200) {
            OrgTabDetailPhotoEditActivity activity4 = this.activity;
            activity4.photoChanged = true;
            activity4.presenter.updateButtonState(activity4.photoInfos.size());
        }
    }

    /**
     * Failure only stops the loading indicator. The exception's status code or message is read,
     * but nothing is displayed.
     */
    @Override public final void onFailure(EzmAsyncTask.EzmTaskError taskResult) {
        OrgTabDetailPhotoEditActivity activity = this.activity;
        Handler handler = OrgTabDetailPhotoEditActivity.handler;
        activity.getClass();
        this.activity.presenter.setLoading(false);
        Throwable th = taskResult.exception;
        if (th instanceof ApiClientException) {
            int code = ((ApiClientException) th).getStatusCode();
        } else if (th != null) {
            th.getMessage();
        }
    }
}
