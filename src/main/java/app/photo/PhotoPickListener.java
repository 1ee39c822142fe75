/*
 * Handles a click in a dialog on the photo edit screen. Item 0 calls requestPermissionsAndOpen
 * with code 123 and item 1 calls it with code 1. Any other index, including the dialog's buttons,
 * whose indexes are negative, only dismisses the dialog.
 */
package app.photo;

import android.content.DialogInterface;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;

public final class PhotoPickListener implements DialogInterface.OnClickListener {
    public final OrgTabDetailPhotoEditActivity activity;

    public PhotoPickListener(OrgTabDetailPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            OrgTabDetailPhotoEditActivity.requestPermissionsAndOpen(activity, 123);
        } else if (which == 1) {
            OrgTabDetailPhotoEditActivity.requestPermissionsAndOpen(activity, 1);
        } else {
            dialog.dismiss();
        }
    }
}
