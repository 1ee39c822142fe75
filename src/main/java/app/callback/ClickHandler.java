package app.callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: hands each click on to its binding with the source id
 * that the binding's switch dispatches on.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void handleCallback(int sourceId);
    }

    public interface Listener {
        void onPortClick(int sourceId);
    }

    final ClickCallback callback;
    final Listener listener;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickHandler(Listener listener, int sourceId) {
        this.callback = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.handleCallback(sourceId);
        } else {
            listener.onPortClick(sourceId);
        }
    }
}
