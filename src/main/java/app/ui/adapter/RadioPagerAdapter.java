package app.ui.adapter;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The dashboard drawer's listener, registered by DashboardNavigator. Its callers show no drawer
 * event it acts on, so it keeps DrawerLayout.SimpleDrawerListener's behaviour.
 */
public final class RadioPagerAdapter extends DrawerLayout.SimpleDrawerListener {
}
