/*
 * Lists a device's photos in a RecyclerView, each row with a thumbnail, the photo's name and
 * delete and edit actions. The constructor copies the given list into allPhotos and then copies it
 * again into photos, and only photos is counted and bound. onCreateViewHolder sets thumbWidth to
 * two-thirds of the screen width, and onBindViewHolder uses it to shrink wider images.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

import app.listeners2.ClickDispatcher;
import app.listeners2.ClickRouter;
import my.data.Device_Photo_Info;

public final class DevicePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList allPhotos;
    /**
     * Null until assigned from outside the adapter.
     */
    public PhotoActionListener photoListener = null;
    public ArrayList photos;
    /**
     * Recomputed in every onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * it is set before onBindViewHolder first reads it.
     */
    public int thumbWidth;

    public interface PhotoActionListener {
        void onMenuItemClick(int position, View menuView, String photo);
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final DevicePhotoAdapter adapter = DevicePhotoAdapter.this;
        public TextView deleteView;
        public TextView editView;
        public ImageView photoView;
        public TextView noteView;

        public PhotoViewHolder(View view) {
            super(view);
            this.deleteView = (TextView) view.findViewById(R.id.tv_delete);
            this.editView = (TextView) view.findViewById(R.id.tvEdit);
            this.photoView = (ImageView) view.findViewById(R.id.imageView);
            this.noteView = (TextView) view.findViewById(R.id.tvNote);
            // Delete and edit clicks go to separate handler objects, each given its own integer
            // code and this holder.
            this.deleteView.setOnClickListener(new ClickDispatcher(20, this));
            this.editView.setOnClickListener(new ClickRouter(21, this));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        Device_Photo_Info device_Photo_Info = (Device_Photo_Info) this.photos.get(position);
        try {
            // Decodes the full image from the content URI; if it cannot be read, the catch below
            // falls back to letting the ImageView load the URI itself.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(photoViewHolder.itemView.getContext().getContentResolver(), device_Photo_Info.uri);
            int width = bitmap.getWidth();
            int targetWidth = this.thumbWidth;
            if (width > targetWidth) {
                // Scale down to the thumbnail width, keeping the aspect ratio
                float height = ((float) targetWidth / width) * bitmap.getHeight();
                photoViewHolder.photoView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, this.thumbWidth, (int) height, false));
            } else {
                photoViewHolder.photoView.setImageURI(device_Photo_Info.uri);
            }
        } catch (Exception e) {
            photoViewHolder.photoView.setImageURI(device_Photo_Info.uri);
        }
        // The position is stored as the row's tag so code that gets only the view can find which
        // photo it shows.
        photoViewHolder.itemView.setTag(Integer.valueOf(position));
        photoViewHolder.noteView.setText(device_Photo_Info.name);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_devicedetail_photo, viewGroup, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) viewGroup.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // On a screen 1080 pixels wide this gives 720.
        this.thumbWidth = (displayMetrics.widthPixels * 2) / 3;
        return new PhotoViewHolder(itemView);
    }

    public DevicePhotoAdapter(ArrayList arrayList) {
        // Copying means later changes to the caller's list do not change the adapter's contents.
        this.allPhotos = new ArrayList(arrayList);
        ArrayList arrayList2 = new ArrayList();
        this.photos = arrayList2;
        arrayList2.addAll(new ArrayList(this.allPhotos));
    }
}
