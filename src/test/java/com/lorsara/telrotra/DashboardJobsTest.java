package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dashboard, device lists, alerts, push notifications and clients (J27-J31), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest extends StandInTest {

    /** Signs in and opens the dashboard the way the app does after sign-in. */
    private static DashboardActivity openDashboard() {
        Intent next = signIn();
        assertNotNull("no screen after sign-in", next);
        System.out.println("after sign-in: " + next.getComponent() + " " + next.getExtras());
        Intent intent = new Intent(next).setClass(org.robolectric.RuntimeEnvironment.getApplication(), DashboardActivity.class);
        intent.putExtra("orgId", "org1").putExtra("hvId", "hv1").putExtra("networkId", "net1");
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        waitFor(() -> false);
        return a;
    }

    @Test
    public void dashboardShowsTheNetwork() {
        DashboardActivity a = openDashboard();
        AppStart.print(a.getWindow().getDecorView());
    }
}
