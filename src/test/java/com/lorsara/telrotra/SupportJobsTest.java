package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NetworkTab.SupportActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;
import com.lorsara.telrotra.OrgTab.OrgTabSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivitySupportBinding;
import standin.server.StandInServer;

/** J53 support centre, pass code, about; J55 the on-site device tool; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest extends StandInTest {

    private static final String TICKET = "/users/user1/profile/support/ticket";

    private static String ticket() {
        JsonElement t = StandInServer.resource(TICKET);
        return t == null ? null : t.getAsJsonObject().get("ticket").getAsString();
    }

    @Test
    public void supportScreenGeneratesAPassCode() {
        signIn();
        // the dashboard drawer's "Support" entry
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        support.findViewById(R.id.tv_generate_passcode).performClick();
        waitFor(() -> support.findViewById(R.id.cl_generated).getVisibility() == View.VISIBLE && ticket() != null);
        assertEquals(support.getString(R.string.PassCodeMessage, ticket()), ((TextView) support.findViewById(R.id.tv_passcode)).getText().toString());
        assertEquals(View.GONE, support.findViewById(R.id.tv_generate_passcode).getVisibility());
        assertTrue(StandInServer.requests().contains("POST /user/profile/support/ticket {\"period\":168}"));
    }

    @Test
    public void aboutOpensPassCodeWhichIsGivenAndRevoked() {
        signIn();
        // the dashboard drawer's "About" entry
        Intent about = new Intent(RuntimeEnvironment.getApplication(), OrgTabSupportActivity.class).putExtra("isAbout", true);
        OrgTabSupportActivity aboutScreen = Robolectric.buildActivity(OrgTabSupportActivity.class, about).setup().get();
        ActivitySupportBinding b = DataBindingUtil.getBinding(((android.view.ViewGroup) aboutScreen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(aboutScreen.getString(R.string.About), b.titleText.getText().toString());
        b.passCodeRow.performClick();
        Intent next = shadowOf(aboutScreen).getNextStartedActivity();
        assertEquals(PassCodeActivity.class.getName(), next.getComponent().getClassName());

        PassCodeActivity pass = Robolectric.buildActivity(PassCodeActivity.class, next).setup().get();
        pass.findViewById(R.id.btn_generate).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        hours.findViewById(R.id.tv_1_day).performClick();
        waitFor(() -> pass.passCodeLayout.getVisibility() == View.VISIBLE);
        assertEquals(pass.getString(R.string.PassCodeMessage, ticket()), pass.passCodeText.getText().toString());
        assertEquals(24, StandInServer.resource(TICKET).getAsJsonObject().get("period").getAsInt());

        pass.findViewById(R.id.cl_close).performClick(); // revoke the pass code
        waitFor(() -> pass.generateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pass.passCodeLayout.getVisibility());
        assertNull(StandInServer.resource(TICKET));
    }
}
