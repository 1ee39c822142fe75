package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of the photo screens: hands the loaded resource, the start and the clear of a load
 * to the short callbacks the screens override.
 */
public abstract class BitmapTarget<T> extends CustomTarget<T> {

    /** The loaded resource; by default passed on to onResourceLoaded. */
    public void onResourceReady(@NonNull T resource) {
        onResourceLoaded(resource);
    }

    public void onResourceLoaded(Object resource) {
    }

    public void onStarted() {
    }

    public void onCleared() {
    }

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        onStarted();
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        onCleared();
    }
}
