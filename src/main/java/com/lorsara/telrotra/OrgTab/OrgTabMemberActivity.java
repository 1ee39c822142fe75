/*
 * Sets up the organization member screen: it makes the window pan for the soft keyboard, inflates
 * the layout, looks up its views into local variables and wires the toolbar through setupToolbar.
 * The member, invite and network collections and loginRole are declared as fields, but onCreate
 * neither fills nor reads them.
 */
package com.lorsara.telrotra.OrgTab;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import base.BaseActivity;

public class OrgTabMemberActivity extends BaseActivity {

    private final List<Object> listMember = new ArrayList<>();
    /**
     * A TreeMap, so its keys iterate in sorted order.
     */
    private final Map<String,String> pendingInvite = new TreeMap<>();
    private final List<String> listNetworkId = new ArrayList<>();
    private final  Map<String,String> mapNetworkName  = new HashMap<>();
    public enum MemberRole
    {
        ADMIN,
        VIEWER,
        NONE,
        FRONT_DESK
    }
    /**
     * Fixed to ADMIN as a final field; it is not derived from the signed-in account.
     */
    private final MemberRole loginRole = MemberRole.ADMIN;
    private final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Always call the superclass first
        super.onCreate(savedInstanceState);

        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_org_tab_member);
        ConstraintLayout cl_back = findViewById(R.id.cl_back);
        TextView tv_invite = findViewById(R.id.tv_invite);
        ConstraintLayout cl_tfa = findViewById(R.id.cl_tfa);
        TextView tv_tfa = findViewById(R.id.tv_Org_tfa);
        ImageView iv_detail = findViewById(R.id.iv_detail);
        View divider_swp = findViewById(R.id.divider_swp);
        SwipeRefreshLayout swp = findViewById(R.id.swp);
        RecyclerView rv = findViewById(R.id.rv);
        ConstraintLayout toolbar = findViewById(R.id.toolbar);
        // Runs after setContentView, because the toolbar view is looked up from that layout.
        setupToolbar(toolbar,true);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
