/*
 * Click handler shared by several controls of the gateway device detail screen; kind picks the
 * action. The actions are: toggle the detail section, disable and recolor the action text, go
 * back, or go back and close the alert dialog. It works only on views and the dialog reached
 * through the activity's binding and fields.
 */
package app.dashboard;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.R;

public final class GatewayClickListener implements View.OnClickListener {
    public final int kind;
    public final DashboardDeviceDetailActivity_gateway activity;

    public GatewayClickListener(DashboardDeviceDetailActivity_gateway dashboardDeviceDetailActivity_gateway, int kind) {
        this.kind = kind;
        this.activity = dashboardDeviceDetailActivity_gateway;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashboardDeviceDetailActivity_gateway dashboardDeviceDetailActivity_gateway = this.activity;
        switch (this.kind) {
            case 0: {
                // Expand a collapsed section and turn the arrow, or collapse it again
                boolean expand = dashboardDeviceDetailActivity_gateway.binding.detailLayout.getVisibility() == View.GONE;
                dashboardDeviceDetailActivity_gateway.binding.detailLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
                // Example: a section at GONE becomes VISIBLE with the arrow at 180 degrees; a
                // VISIBLE or INVISIBLE section becomes GONE with the arrow back at 0.
                dashboardDeviceDetailActivity_gateway.binding.arrowIcon.setRotation(expand ? 180.0f : 0.0f);
                return;
            }
            case 1: {
                // The action text is disabled first, then recolored with the selected-layout color
                // resolved from the application context.
                dashboardDeviceDetailActivity_gateway.binding.actionText.setEnabled(false);
                TextView actionText = dashboardDeviceDetailActivity_gateway.binding.actionText;
                Context applicationContext = dashboardDeviceDetailActivity_gateway.getApplicationContext();
                Object lock = androidx.core.content.ContextCompat.class;
                actionText.setTextColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.background_layout_selected));
                return;
            }
            case 2: {
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                dashboardDeviceDetailActivity_gateway.onBackPressed();
                return;
            }
            // Any kind other than 0, 1 or 2 lands here; alertDialog must already be set, or
            // dismiss throws NullPointerException.
            default: {
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                dashboardDeviceDetailActivity_gateway.onBackPressed();
                dashboardDeviceDetailActivity_gateway.alertDialog.dismiss();
                return;
            }
        }
    }
}
