// Stand-in for Android-Image-Cropper's CropImageOptions (library not served): the options the app hands CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public CharSequence cropMenuCropButtonTitle;
    public int activityMenuIconColor;
    public int borderLineColor = 0xAAFFFFFF;
    public int borderCornerColor = 0xFFFFFFFF;
    public int guidelinesColor = 0xAAFFFFFF;
    public boolean allowFlipping = true;
    public Uri outputUri = Uri.EMPTY;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        cropMenuCropButtonTitle = in.readString();
        activityMenuIconColor = in.readInt();
        borderLineColor = in.readInt();
        borderCornerColor = in.readInt();
        guidelinesColor = in.readInt();
        allowFlipping = in.readInt() != 0;
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
    }

    /** Throws if an option is out of range. */
    public void validate() {
        // Only quality and format are checked; the library's validate also rejects out-of-range
        // zoom, touch radius, padding, aspect ratio, thickness, crop window and result sizes and
        // rotation.
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality to value outside 0-100");
        }
        if (outputCompressFormat == null) {
            throw new IllegalArgumentException("Output compress format is required");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
        dest.writeInt(activityMenuIconColor);
        dest.writeInt(borderLineColor);
        dest.writeInt(borderCornerColor);
        dest.writeInt(guidelinesColor);
        dest.writeInt(allowFlipping ? 1 : 0);
        dest.writeParcelable(outputUri, flags);
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
