// Stand-in for cropme's OnCropListener (library not served): the outcome of CropLayout.crop().
package com.takusemba.cropme;

import android.graphics.Bitmap;

public interface OnCropListener {
    void onSuccess(Bitmap bitmap);

    void onFailure(Exception e);
}
