/*
 * Lets the user review a device's photos and add new ones with notes. Creation reads the device,
 * network and hv IDs, then fills the list either from passed uri/ID/name lists or through
 * LoadDevicePhotosTask. Gallery (99) and camera (66) picks, gated by permission requests 1 and
 * 123, post the image URI as DispatchTask 14 on the shared handler. A result for request 100 opens
 * the note editor (106), whose result appends or renames an entry. Temporary files are tracked in
 * fields, kept across recreation, and deleted on cancel or at finish; photoChanged decides whether
 * back returns RESULT_OK.
 */
package com.lorsara.telrotra.OrgTabDetail;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.lorsara.telrotra.R;

import base.BaseActivity2;
import app.binding.PhotoEditBinding;
import app.dialogs.RegularDialog;
import app.photo.DevicePhotosResultListener;
import app.photo.LoadDevicePhotosTask;
import app.ui.adapter.DevicePhotoAdapter;
import app.ui.adapter.PhotoEditController;
import app.ui.adapter.PhotoMenuListener;
import vlan.RecyclerViewSetup;

import popup.DispatchTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import my.data.Device_Photo_Info;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public class OrgTabDetailPhotoEditActivity extends BaseActivity2 implements PhotoEditController.PhotoEditHost {
    /**
     * Set only when no photo lists came in the intent; onStop cancels it if it is still running
     * when the activity finishes.
     */
    public EzmAsyncTask asyncTask = null;
    /**
     * Turned true by every RESULT_OK from the note editor (106); only then does onBackPressed
     * return RESULT_OK with the launching intent.
     */
    public boolean photoChanged = false;

    /**
     * Static, so one Handler is shared by all instances; onStop's removeCallbacksAndMessages(null)
     * drops every pending message on it, including posted DispatchTasks.
     */
    public static Handler handler = new Handler();
    public String deviceId;
    public String networkId;
    public String hvId;

    public RegularDialog helper;
    public PhotoEditController presenter;

    /**
     * FileProvider URI of the cache file the camera writes to. While non-null it is taken in
     * preference to the returned data URI for both 66 and 99 results, and its file is deleted on
     * cancel, on a 100 result and at finish.
     */
    public Uri cameraImageUri = null;
    /**
     * Backing list for the controller; each change is followed by setPhotos and by
     * updateButtonState with its size.
     */
    public ArrayList<Device_Photo_Info> photoInfos = new ArrayList<>();
    /**
     * Files of images added through the note editor, all deleted in onStop once the activity
     * finishes.
     */
    public ArrayList<String> imageTempPaths = new ArrayList<>();
    /**
     * Path of the JPEG written from a thumbnail bitmap when a result carries no URI; cleared after
     * deletion on 100 results.
     */
    public String cropImageTempPath = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout and is handed to PhotoEditController, which the layout
        // then uses as its view model.
        PhotoEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_org_tab_detail_photo_edit);
        presenter = new PhotoEditController(this, binding, this);
        binding.setViewModel(presenter);
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // Without extras the method stops here, so no adapter is attached and no loading state is
        // set.
        if (extra == null) {
            return;
        }
        deviceId = extra.getString("PARAMS_DEVICE_ID");
        networkId = extra.getString("PARAMS_NETWORK_ID");
        hvId = extra.getString("PARAMS_HV_ID");
        PhotoEditController controller = presenter;
        // The adapter starts empty; PhotoMenuListener routes item menu actions back to the
        // controller.
        controller.adapter = new DevicePhotoAdapter(new ArrayList<>());
        controller.adapter.photoListener = new PhotoMenuListener(controller);
        RecyclerViewSetup.setupRecyclerView(1, controller.recyclerView);
        controller.recyclerView.setAdapter(controller.adapter);
        presenter.setLoading(true);
        // All three lists must be present, otherwise photos are fetched by the task instead.
        if (intent.hasExtra("uriList") && intent.hasExtra("imageIDList") && intent.hasExtra("imageNameList")) {
            ArrayList<Uri> uriList = new ArrayList<>();
            ArrayList<String> imageIDList = new ArrayList<>();
            ArrayList<String> imageNameList = new ArrayList<>();
            uriList.addAll((ArrayList<Uri>) intent.getSerializableExtra("uriList"));
            imageIDList.addAll((ArrayList<String>) intent.getSerializableExtra("imageIDList"));
            imageNameList.addAll((ArrayList<String>) intent.getSerializableExtra("imageNameList"));
            // The loop runs over imageIDList and indexes the other two lists by the same position,
            // so they must be at least as long. Entries whose URI or path is null are skipped.
            // Example: IDs [a, b] with URIs [u1, null] add only a, and updateButtonState receives
            // 1.
            for (int i = 0; i < imageIDList.size(); i++) {
                Uri uri = uriList.get(i);
                if (uri != null && uri.getPath() != null)
                    photoInfos.add(new Device_Photo_Info(imageIDList.get(i), imageNameList.get(i), uri));
            }
            presenter.setPhotos(photoInfos);
            presenter.updateButtonState(photoInfos.size());
            presenter.setLoading(false);
        } else if (asyncTask == null) {
            // Loading is left on here; DevicePhotosResultListener receives the task's result.
            asyncTask = new LoadDevicePhotosTask(this, handler, new DevicePhotosResultListener(this));
        }
    }

    // Asks for the permission the request code needs, then opens the gallery (1) or the camera (123)
    public static void requestPermissionsAndOpen(OrgTabDetailPhotoEditActivity activity, int requestCode) {
        // Holds at most one permission, the one that is both needed and not yet granted.
        ArrayList<String> permissionList = new ArrayList<>();
        String permission = null;
        if (requestCode == 123) {
            permission = Manifest.permission.CAMERA;
        } else if (requestCode == 1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        if (permission != null && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }

        // When a request is made, the flow resumes in onRequestPermissionsResult with the same
        // code, which opens the gallery or camera on grant. Example: code 123 without a CAMERA
        // grant asks for CAMERA, and once granted openCamera runs from the callback.
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
        } else if (requestCode == 1) {
            activity.openGallery();
        } else if (requestCode == 123) {
            activity.openCamera();
        }
    }

    public final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 99);
    }

    public final void openCamera() {
        // The name is the current time in milliseconds; the file itself is only created when the
        // camera app writes to EXTRA_OUTPUT.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // fails.
        cameraImageUri = FileProvider.getUriForFile(this, "com.lorsara.telrotra", file);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // The result returns as request 66; the photo is then in the cache file, not in the result
        // data.
        startActivityForResult(intent, 66);
    }

    /**
     * fromCamera marks a new photo and sends its name as "filename". Editing instead sends
     * imageID, note and position, so the result can be matched to an existing entry. The editor's
     * result arrives as request 106.
     */
    public final void openNoteEdit(boolean fromCamera, Uri uri, String imageID, int position, String note) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // 發送裝置資訊
        intent.setClass(this, OrgTabDetailPhotoNoteEditActivity.class);
        bundle.putString("PARAMS_NETWORK_ID", networkId);
        bundle.putString("PARAMS_DEVICE_ID", deviceId);
        bundle.putString("PARAMS_HV_ID", hvId);
        // 發送資訊到新增/編輯圖片相關描述Activity
        bundle.putBoolean("flag_add", fromCamera);
        bundle.putParcelable("uri", uri);
        if (fromCamera) {
            bundle.putString("filename", imageID);
        } else {
            bundle.putString("imageID", imageID);
            bundle.putString("note", note);
            bundle.putInt("position", position);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 106);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Maps each requested permission to its result, so the checks below look up by name rather
        // than by array position.
        Map<String, Integer> pm = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            pm.put(permissions[i], grantResults[i]);
        }
        switch (requestCode) {
            case 1:
                Integer read = pm.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                Integer write = pm.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // READ may be absent from the request and then counts as granted, but WRITE must
                // have been requested and granted. Example: a request holding only WRITE that is
                // granted opens the gallery; a denial does nothing.
                if ((read == null || read == PackageManager.PERMISSION_GRANTED) && write != null && write == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }
                break;

            case 123:
                Integer camera = pm.get(Manifest.permission.CAMERA);
                if (camera != null && camera == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;

            default:
                // Unknown request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onBackPressed() {
        if (photoChanged) {
            // The launching intent itself is returned as the result data.
            setResult(Activity.RESULT_OK, getIntent());
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66:
                case 99:
                    String filename = null;
                    Uri uri = null;
                    try {
                        // A capture leaves its output in cameraImageUri; re-parsing its string
                        // gives a separate Uri of the same value. For a gallery pick the URI comes
                        // from data instead.
                        uri = cameraImageUri != null ? Uri.parse(cameraImageUri.toString()) : null;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    if (uri == null && data != null)
                        uri = data.getData();
                    if (uri != null) {
                        String scheme = null;
                        try {
                            scheme = uri.getScheme();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // A file URI gives its name directly; a content URI is queried for the
                        // DISPLAY_NAME column of its first row.
                        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                            filename = uri.getLastPathSegment();
                        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                            Cursor cursor = getContentResolver().query(uri,
                                    new String[]{
                                            android.provider.MediaStore.Images.ImageColumns.DISPLAY_NAME
                                    }, null, null, null);

                            if (cursor != null && cursor.getCount() != 0) {
                                cursor.moveToFirst();
                                int name =
                                        cursor.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DISPLAY_NAME);
                                filename = cursor.getString(name);
                            }
                            // The cursor is closed whether or not it returned rows.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        if (filename == null) {
                            String path = uri.getPath();
                            int cut = path.lastIndexOf('/');
                            if (cut != -1) {
                                path = path.substring(cut + 1);
                            }
                            String[] arry = path.split(":");
                            if (arry.length == 2) {
                                String first = arry[1];
                            }
                        }
                    } else {
                        // With no URI at all, the thumbnail bitmap in the "data" extra is saved to
                        // a temp JPEG named by the yyyyMMdd_HHmmss pattern. Its path is kept in
                        // cropImageTempPath for later deletion.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        String time = sdf.format(new Date());
                        uri = EzmUtils.writeImageDataToTempFile(this, time + ".jpg", photo);
                        cropImageTempPath = uri.getPath();
                    }
                    // The URI string is posted rather than handled inline, so DispatchTask 14 runs
                    // after onActivityResult returns; onStop can still drop it when finishing.
                    postImagePath(uri.toString());
                    break;

                case 106:
                    // Any successful return from the note editor marks the photos changed, even
                    // when the note is unchanged.
                    photoChanged = true;
                    // position defaults to 0 when absent.
                    int pos = data.getIntExtra("position", 0);
                    String _note = data.getStringExtra("description");
                    // An added photo's file is recorded in imageTempPaths and appended with its id
                    // and description. An edit replaces only the name of the entry at the returned
                    // position. A missing URI ends the method without refreshing the list.
                    if (data.getBooleanExtra("flag_add", false)) {
                        Uri imageUri = data.getParcelableExtra("uri");
                        String imgId = data.getStringExtra("id");
                        if (imageUri == null) {
                            return;
                        }
                        imageTempPaths.add(imageUri.getPath());
                        Device_Photo_Info info = new Device_Photo_Info(imgId, _note, imageUri);
                        photoInfos.add(info);
                    } else {
                        Device_Photo_Info info = photoInfos.get(pos);
                        info.name = _note;
                        photoInfos.set(pos, info);
                    }
                    presenter.setPhotos(photoInfos);
                    presenter.updateButtonState(photoInfos.size());
                    break;

                case 100:
                    // The crop temp file and the camera cache file are deleted and their fields
                    // cleared; the image passed on is the one named by the "uri" extra.
                    if (cropImageTempPath != null) {
                        File file = new File(cropImageTempPath);
                        file.delete();
                        cropImageTempPath = null;
                    }
                    if (cameraImageUri != null) {
                        File file = new File(getCacheDir(), cameraImageUri.getLastPathSegment());
                        file.delete();
                        cameraImageUri = null;
                    }
                    String imagePathUri = data.getStringExtra("uri");
                    String timeString = data.getStringExtra("timestamp");
                    Uri _imageUri = Uri.parse(imagePathUri);
                    // The note editor receives the timestamp plus ".jpg" as the new image's
                    // filename.
                    String _filename = timeString + ".jpg";

                    openNoteEdit(true, _imageUri, _filename, 0, null);
                    break;
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 66:
                    // A cancelled capture's cache file is removed. Its path is rebuilt from the
                    // cache dir and the URI's last segment, the name openCamera gave it.
                    if (cameraImageUri == null) return;
                    File file = new File(getCacheDir(), cameraImageUri.getLastPathSegment());
                    file.delete();
                    cameraImageUri = null;
                    break;

                case 106:
                    // The note editor's back action returns RESULT_CANCELED with "uri" and
                    // "flag_add" only for a new photo. So only a never-kept new image is deleted
                    // here, and cancelling an edit keeps its file.
                    boolean flagAdd = data.getBooleanExtra("flag_add", false);
                    if (flagAdd) {
                        Uri imageUri = data.getParcelableExtra("uri");
                        if (imageUri != null) {
                            String path = imageUri.getPath();
                            File f = new File(path);
                            f.delete();
                        }
                    }
                    break;

                case 100:
                    // Same cleanup as a successful 100 result, without opening the note editor.
                    if (cropImageTempPath != null) {
                        File f = new File(cropImageTempPath);
                        f.delete();
                        cropImageTempPath = null;
                    }

                    if (cameraImageUri == null) return;
                    File mFile = new File(getCacheDir(), cameraImageUri.getLastPathSegment());
                    mFile.delete();
                    cameraImageUri = null;
                    break;

            }
        } else {
            // Result codes other than OK and CANCELED go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the temp-file tracking written by onSaveInstanceState, so a recreated activity
        // still deletes those files at finish.
        if (savedInstanceState.containsKey("cameraImageUri")) {
            cameraImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
        if (savedInstanceState.containsKey("imageTempPaths")) {
            // This key is written only when the list is non-empty; otherwise the field keeps its
            // empty initial list.
            imageTempPaths = savedInstanceState.getStringArrayList("imageTempPaths");
        }
        if (savedInstanceState.containsKey("cropImageTempPath")) {
            cropImageTempPath = savedInstanceState.getString("cropImageTempPath");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null and non-empty values are written, so absent keys leave the fields at their
        // initial values on restore.
        if (cameraImageUri != null) {
            outState.putString("cameraImageUri", cameraImageUri.toString());
        }
        if (!imageTempPaths.isEmpty()) {
            outState.putStringArrayList("imageTempPaths", imageTempPaths);
        }
        if (cropImageTempPath != null) {
            outState.putString("cropImageTempPath", cropImageTempPath);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is finishing, not on a plain stop such as switching
        // to the camera app.
        if (isFinishing()) {
            if (asyncTask != null && !asyncTask.isFinished() && !asyncTask.isCanceled()) {
                asyncTask.cancel();
            }
            handler.removeCallbacksAndMessages(null);
            // Every tracked file is deleted, including photos added through the note editor in
            // this session.
            for (String path : imageTempPaths) {
                File file = new File(path);
                file.delete();
            }
            if (cropImageTempPath != null) {
                File file = new File(cropImageTempPath);
                file.delete();
            }
            if (cameraImageUri != null) {
                File file = new File(getCacheDir(), cameraImageUri.getLastPathSegment());
                file.delete();
            }
        }
    }

    public final void postImagePath(String imagePathUri) {
        // Posted to the shared static handler with code 14, this activity and the URI string as
        // the task's arguments.
        handler.post(new DispatchTask(14, this, imagePathUri));
    }
}
