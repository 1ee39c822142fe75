package app.menu;

import dashboard.DashboardHost;

/**
 * Item click of a top-N list on the dashboard tab. 4: holds the list's pager adapter, top-N type
 * and entries; app.dashboard.OnClickAction reads them when an entry is tapped.
 */
public final class Channel5MenuClickListener implements DashboardHost.OnItemClickListener {

    public final int kind;
    public final Object pagerAdapter;
    public final Object type;
    public final Object infos;

    public Channel5MenuClickListener(int kind, Object pagerAdapter, Object type, Object infos) {
        this.kind = kind;
        this.pagerAdapter = pagerAdapter;
        this.type = type;
        this.infos = infos;
    }
}
