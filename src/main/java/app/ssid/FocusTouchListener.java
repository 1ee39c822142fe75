/*
 * Marks the owning fragment as editing the SSID name whenever its view is touched, and still lets
 * the touch go on as normal.
 */
package app.ssid;

import android.view.MotionEvent;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

// region :: Constructor
@SuppressWarnings({"ClassCanBeRecord", "KotlinInternalInJava"})
public final class FocusTouchListener implements View.OnTouchListener
{
  // Fragment whose editingSsidName flag is set on each touch.
  public final WirelessSettingsFragment owner;

  public FocusTouchListener(WirelessSettingsFragment target) { owner = target; }
  // endregion

  @Override
  public final boolean onTouch(final View pView, final MotionEvent pEvent)
  {
    owner.editingSsidName = true;
    // Returning false leaves the event unconsumed, so the view still takes focus and places the
    // cursor.
    return false;
  }
}
