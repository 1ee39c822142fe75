/*
 * Swallows every touch on the view it is attached to, so the view never reacts to touches.
 */
package app.ssid;

import android.view.MotionEvent;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;

@SuppressWarnings("ClassCanBeRecord")
public final class ConsumeTouchListener implements View.OnTouchListener
{
  // region :: Constructor
  public ConsumeTouchListener() {}
  // endregion

  @Override
  public final boolean onTouch(final View pView, final MotionEvent pMotion)
  {
    final int defaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;
    // Returning true marks the event as consumed, so the view's own onTouchEvent does not run and
    // clicks, focus and text selection are blocked.
    return true;
  }
}
