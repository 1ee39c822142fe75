/*
 * Handles the edit and delete items of a photo row menu for OrgTabDetailPhotoEditActivity, which
 * it reaches through the controller's host. Edit opens the note editor with the current note, read
 * from a TextView stored in the menu view's tag. Delete builds a confirmation dialog.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.dialogs.RegularDialog;
import app.listeners2.ClickDispatcher2;
import app.photo.ActionClickListener;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.telrotra.R;

public final class PhotoMenuListener implements DevicePhotoAdapter.PhotoActionListener {

    public final PhotoEditController controller;
    @Override
    public final void onMenuItemClick(int position, View menuView, String photo) {
        int id = menuView.getId();
        if (id == R.id.tvEdit) {
            String note = ((TextView) menuView.getTag()).getText().toString();
            final OrgTabDetailPhotoEditActivity activity = (OrgTabDetailPhotoEditActivity)controller.host;
            // position indexes activity.photoInfos, so it must match that list.
            activity.openNoteEdit(false, activity.photoInfos.get(position).uri, photo, position, note);
        } else if (id == R.id.tv_delete) {
            OrgTabDetailPhotoEditActivity mActivity = (OrgTabDetailPhotoEditActivity) controller.host;
            String title = mActivity.getString(R.string.Delete);
            String message = mActivity.getString(R.string.DeleteImageAlertMessage);
            String btnYesText = mActivity.getString(R.string.Delete);
            String btnNoText = mActivity.getString(R.string.Cancel);

            // The confirm listener gets the position and the photo, and cancel goes through a
            // ClickDispatcher2 bound to the activity. The dialog is kept in activity.helper and
            // shows its confirm button in red.
            ActionClickListener btnYesClickListener = new ActionClickListener(position, 0, mActivity, photo);
            ClickDispatcher2 btnNoClickListener = new ClickDispatcher2(9, mActivity);

            mActivity.helper = new RegularDialog(mActivity, title, message, btnYesText, btnYesClickListener, btnNoText, btnNoClickListener);
            mActivity.helper.setPositiveColor(R.color.textColorRed);
            mActivity.helper.setCancelable(true);
            mActivity.helper.show();
        }
    }

    public PhotoMenuListener(PhotoEditController controller) {
        this.controller = controller;
    }
}
