/*
 * Holds one committed IME content item behind the InputContentInfoImpl interface: a content URI, a
 * description and a link URI, so callers need not check the SDK level. The URI constructor picks
 * Api25Impl on API 25 and up; it keeps a platform InputContentInfo and forwards every call to it.
 * Below API 25 it picks LegacyImpl, which only stores the three values. The other constructor
 * takes an Api25Impl that is already built, as ContentInputConnection does for info that arrives
 * from the IME.
 */
package app.syromex;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {

    public final InputContentInfoImpl impl;

    public static final class Api25Impl implements InputContentInfoImpl {

        public final InputContentInfo info;

        public Api25Impl(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public final Object getInfo() {
            return this.info;
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        /**
         * Wraps an existing platform object; the argument must be an InputContentInfo, or the cast
         * throws.
         */
        public Api25Impl(Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Object getInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    public static final class LegacyImpl implements InputContentInfoImpl {

        public final Uri contentUri;

        public final ClipDescription description;

        public final Uri linkUri;

        public LegacyImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Object getInfo() {
            // No platform object exists below API 25, so null is returned.
            return null;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final void requestPermission() {
        }
    }

    public InputContentCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // N_MR1 is API level 25, the first level that has the platform InputContentInfo.
        this.impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new Api25Impl(uri, clipDescription, uri2) : new LegacyImpl(uri, clipDescription, uri2);
    }

    public InputContentCompat(Api25Impl api25Impl) {
        this.impl = api25Impl;
    }
}
