package app.connectivity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.Registration.RegisterMainActivity;

/**
 * Navigation listener of the screens with a nav graph; kind picks the screen. 1: registration
 * (RegisterMainActivity). Kind 0 is the AP diagnostics screen (DiagActivity).
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final Object target;
    public final int kind;

    public DestinationChangedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (kind) {
            case 1: {
                // As on the other nav-graph screens, every page keeps the app's gray up icon
                // (NavigationUI puts its own arrow back on each change).
                RegisterMainActivity activity = (RegisterMainActivity) target;
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(activity, R.drawable.ic_nav_expand_gray));
                }
                return;
            }
            default:
                // The AP diagnostics screen: the page shown decides the basic-licence countdown.
                ((callbacks.DiagEventListener) target).onDestinationChanged(destination.getId());
        }
    }
}
