/*
 * Handles focus changes on limit fields for two fragments, chosen by mode: 0 casts the fragment to
 * CaptivePortalFragment, and any other value casts it to TrafficShapingFragment. While a watched
 * field is focused, it adds bottom padding to a layout; once focus leaves, it posts a delayed task
 * after 325 ms.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;

import my.util.EzmUtils;

public final class TrafficFocusListener implements View.OnFocusChangeListener
{

	public final Fragment fragment;

	public final int mode;

	public TrafficFocusListener(Fragment fragment, int mode)
	{
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View view, boolean b)
	{

		switch (mode)
		{

			default:
			{
				TrafficShapingFragment tf = (TrafficShapingFragment)fragment;
				if (tf.hasFocusedEdit())
				{
					// Padding is added only while it is still zero and the table is hidden, so
					// moving between fields adds it just once.
					if (tf.commonLayout.getPaddingBottom() == 0 && tf.commonTableLayout.getVisibility() == View.GONE)
						tf.commonLayout.setPadding(0, 0, 0, EzmUtils.convertDPtoPixel(tf.requireContext(), 160.0f));
				}
				else
					new Handler().postDelayed(new androidx.activity.UiTaskRunnable(18, tf), 325);
				break;
			}

			case 0:
			{
				CaptivePortalFragment cf = (CaptivePortalFragment)fragment;
				if (cf.sessionTimeoutField.isFocused() || cf.idleTimeoutField.isFocused() || cf.wallGardenField.isFocused())
				{
					if (cf.advancedLayout.getPaddingBottom() == 0)
					{
						float dp = 180.0f;
						// Scales 180 by densityDpi/160, so at 480 dpi the padding is 540 pixels.
						int paddingDp = (int)(dp * (cf.getContext().getResources().getDisplayMetrics().densityDpi / 160f));
						cf.advancedLayout.setPadding(0, 0, 0, paddingDp);
					}
					new Handler().postDelayed(new ScrollToFieldTask(view, cf, b), 50);
				}
				else
					new Handler().postDelayed(new androidx.activity.PostedTaskRunnable(18, cf), 325);
				break;
			}

		}

	}

}
