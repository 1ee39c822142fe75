/*
 * Positions an info popup relative to its anchor after layout. When alignBelow is set it first
 * moves the dialog window above the anchor, then it shifts the background's arrow layers to line
 * up with the anchor's x position.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import my.util.EzmUtils;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final int[] anchorLocation;
	public final InfoDialog popup;
	public final boolean alignBelow;
	public final WindowManager.LayoutParams params;
	public final Context context;
	public PopupLayoutListener(InfoDialog popup,
		boolean alignBelow,
		WindowManager.LayoutParams params,
		int[] anchorLocation,
		Context context)
	{
		this.popup = popup;
		this.alignBelow = alignBelow;
		this.params = params;
		this.anchorLocation = anchorLocation;
		this.context = context;
	}

	@Override
	public final void onGlobalLayout()
	{
		if (alignBelow) {
			// This puts the popup's bottom 24dp above the anchor's top. For example, anchor y 800,
			// popup height 300 and 24dp as 48px give y 452.
			params.y = anchorLocation[1] - popup.infoLayout.getHeight() - EzmUtils.convertDPtoPixel(context, 24.0F);
			popup.dialog.getWindow().setAttributes(params);
			new Handler().postDelayed(new androidx.activity.ScreenActionRunnable(20, this.popup), 168);
		}

		int[] popLocation = new int[2];

		if (popup.dialog.getWindow() == null)
			return;
		popup.dialog.getWindow().getDecorView().getLocationOnScreen(popLocation);

		// shift the arrow layers so they point at the anchor
		int x = anchorLocation[0] - popLocation[0] - EzmUtils.convertDPtoPixel(popup.dialog.getContext(), 15.0F);
		// The background must be a LayerDrawable with at least four layers, since layers 1 and 3
		// are moved. For example, anchor x 500, popup x 40 and 15dp as 30px give an inset of 430.
		LayerDrawable background = (LayerDrawable) popup.infoLayout.getBackground();
		background.setLayerInsetStart(1, x);
		background.setLayerInsetStart(3, x);
	}
}
