package callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: hands each click on to its binding with the source id
 * that the binding's switch dispatches on.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId);
    }

    final ClickCallback callback;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }
}
