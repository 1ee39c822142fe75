/*
 * Holds the photo edit screen's views taken from PhotoEditBinding and updates them: the submit
 * button's enabled state, the photo list contents, and a loading overlay that blocks touches. The
 * host must be an OrgTabDetailPhotoEditActivity, since the constructor casts it to set up the
 * toolbar.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;

import java.util.ArrayList;

import app.base.BasePresenter;
import app.binding.PhotoEditBinding;

public final class PhotoEditController extends BasePresenter {


    public ImageView actionButton;
    public RecyclerView recyclerView;
    /**
     * The constructor does not set this, so it must be assigned before setPhotos runs.
     */
    public DevicePhotoAdapter adapter;
    public Activity activity;

    public RelativeLayout container;

    public Button submitButton;
    public PhotoEditHost host;

    public PhotoEditController(Activity activity, PhotoEditBinding binding, PhotoEditHost host) {

        this.container =  binding.layoutLoading;
        this.recyclerView =  binding.photoList;
        this.actionButton =  binding.ivBack;
        this.submitButton = binding.addButton;
        this.host =  host;
        this.activity = activity;

        View paddingView =  binding.paddingTopView;
        OrgTabDetailPhotoEditActivity hostActivity = (OrgTabDetailPhotoEditActivity) host;
        hostActivity.setupToolbar(paddingView,false );


    }


    public final void updateButtonState(int fileSize) {
        // The button is enabled only when fileSize is below 1: 0 gives an enabled button at full
        // opacity, 1 or more a disabled one at half opacity.
        boolean enabled = fileSize < 1;
        float alpha = enabled ? 1.0f : 0.5f;
        this.submitButton.setEnabled(enabled);
        this.submitButton.setAlpha(alpha);
    }



    public final void setPhotos(ArrayList photoInfos) {
        adapter.photos.clear();
        // allPhotos takes a copy of the input and photos takes a second copy, so editing photos
        // leaves allPhotos and the caller's list unchanged.
        adapter.allPhotos = new ArrayList<>(photoInfos);
        adapter.photos.addAll(new ArrayList<>(adapter.allPhotos));
        adapter.notifyDataSetChanged();
    }


    public final void setLoading(boolean isLoading) {
        int visible = isLoading ? View.VISIBLE : View.GONE;
        this.container.setVisibility(visible);

        actionButton.setEnabled(!isLoading);

        if (isLoading) {
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until setLoading(false)
            // clears the flag.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }



    public interface PhotoEditHost {
    }
}
