/*
 * Click listener whose click only reads a constant from the wireless settings fragment, so clicks
 * on its view have no visible effect.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

@SuppressWarnings("ClassCanBeRecord")
public final class NoOpClickListener implements View.OnClickListener
{
  @Override
  public final void onClick(View v) { int nothing = WirelessSettingsFragment.ZERO_VALUE; }
}
