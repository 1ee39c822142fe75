/*
 * Brings a field of the captive portal fragment into view. If the scroll view can still scroll
 * down, it smooth-scrolls toward the bottom and, when asked, requests focus after a short delay.
 * Otherwise it shows the keyboard for the field at once.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.dispatch.SwitchRunnable;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;

@SuppressWarnings("ClassCanBeRecord")
public final class ScrollToFieldTask implements Runnable
{
  public final boolean p_SetFocus;
  public final View editText;
  public final CaptivePortalFragment owner;

  public ScrollToFieldTask(final View source, final CaptivePortalFragment target, final boolean setFocus)
  {
    owner = target;
    p_SetFocus = setFocus;
    editText = source;
  }

  @Override
  public final void run()
  {
    final CaptivePortalFragment selfOwner = owner;
    final boolean setFocus = p_SetFocus;
    final View pView = editText;

    // canScrollVertically(1) is true when content remains below the visible area.
    if (selfOwner.scrollView.canScrollVertically(1))
    {
      // Targets the content layout's height, which the scroll view clamps to its maximum offset,
      // so it ends at the bottom.
      selfOwner.scrollView.smoothScrollTo(0, selfOwner.contentLayout.getHeight());

      // delay request focus for time
      if (setFocus)
        new Handler().postDelayed(new SwitchRunnable(11, selfOwner, pView), 50);
    }
    else if (setFocus)
    {
      // The cast requires the source view to be an EditText whenever setFocus is true.
      selfOwner.showKeyboard((EditText)pView);
    }
  }
}
