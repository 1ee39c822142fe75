/*
 * Uploads the picked image file to the URL the cloud returned. If the Uri's path is not an
 * existing non-directory file, its content is first copied through the ContentResolver into a temp
 * file. The file is then resized and sent by a new SimpleUploader kept on the activity. Any temp
 * copy is deleted whether the upload returns or throws.
 */
package app.photo;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.SimpleUploader;

public final class UploadFileTask extends EzmAsyncTask {
    public final OrgTabDetailPhotoNoteEditActivity activity;
    public final String uploadUrl;
    public final Uri uri;

    public UploadFileTask(OrgTabDetailPhotoNoteEditActivity activity, Handler handler, UploadResultListener listener, Uri uri, String uploadUrl) {
        super(handler, listener);
        this.activity = activity;
        this.uri = uri;
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void setFinish() {
        activity.task = null;
    }

    @Override
    public Object getResult() throws Exception {
        File src = new File(uri.getPath());
        File tempFile = null;
        // For example, a content Uri whose path does not exist on disk is read through the
        // ContentResolver instead of as a file.
        if (src.isDirectory() || !src.exists()) {
            ContentResolver content = activity.getContentResolver();
            InputStream in = null;
            OutputStream os = null;
            try {
                in = content.openInputStream(uri);
                String size = String.valueOf(in.available());
                Double double_size = Double.parseDouble(size);
                src = File.createTempFile("tempFile", ".tmp");
                // tempFile is set as soon as the copy exists so that both catch blocks and the
                // final finally can delete it.
                tempFile = src;
                // The file is removed when this task ends, and also when the VM exits.
                src.deleteOnExit(); //When JVM exits delete this file
                os = new FileOutputStream(src);
                byte[] buffer = new byte[8024];
                int nread = 0;

                // Copies in chunks of up to 8024 bytes until read returns -1 at end of stream.
                while (-1 != (nread = in.read(buffer))) {//Divert input to output till the EOF is reached
                    os.write(buffer, 0, nread);
                }
            } catch (FileNotFoundException f) {
                f.printStackTrace();
                if (tempFile != null) {
                    tempFile.delete();
                }
                // Rethrown after cleanup so getResult fails rather than uploading a partial copy.
                throw f;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                if (tempFile != null) {
                    tempFile.delete();
                }
                throw ioException;
            } finally {
                // Each stream is closed in its own try, so a failing close of one still lets the
                // other close.
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    //do nothing
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        try {
            src = EzmUtils.resizeImage(src);
            activity.uploader = new SimpleUploader();
            // Both timeout arguments are 3 * 60 * 1000 = 180000 ms; UploadResultListener checks
            // the returned result's status code.
            return activity.uploader.upload(uploadUrl, src, 3 * 60 * 1000, 3 * 60 * 1000);// 3 mins
        } finally {
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }
}
