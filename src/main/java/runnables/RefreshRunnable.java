package runnables;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;

import mesh.MeshResultFragment;

/**
 * One refresh runnable shared by several screens; kind picks the screen (the owner's type) and flag
 * is that screen's refresh option.
 * 2: posted by the mesh screen's reload once its device and pending work are cleared: shows the
 * result step, which reads the cleared device as a failed change (with its try-again link).
 * (1: DashboardClientActivity, 3: DashboardHost/DashboardFragment: their screens' cases.)
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public RefreshRunnable(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                DashboardDeviceDetailActivity_Mesh activity = (DashboardDeviceDetailActivity_Mesh) owner;
                if (!activity.isFinishing()) {
                    activity.showFragment(new MeshResultFragment());
                }
                break;
            }
            case 1:
                // the client detail's loading layout follows flag
                ((com.lorsara.telrotra.NwDashboard.DashboardClientActivity) owner).clientPresenter.binding.loadingLayout
                        .setVisibility(flag ? android.view.View.VISIBLE : android.view.View.GONE);
                break;
            case 3:
                // the dashboard's throughput chart is hidden while there is no data (flag true)
                ((dashboard.DashboardHost) owner).setChartVisible(!flag);
                break;
            default:
                break;
        }
    }
}
