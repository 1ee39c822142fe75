/*
 * Displays SSID entries in a RecyclerView, one row per SsidDetails held in ssidList. Each bind
 * derives a display security category from the auth type and captive portal settings, then uses it
 * to pick a label and an icon. It also shows the enabled state, the smart-cast badge, the role
 * text and one icon per enabled radio band, and rebuilds the band icon constraints for each row.
 * The view holder caches views and the divider's original margin, and sends clicks for settings,
 * item and delete to the listener and dispatcher objects.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickDispatcher;
import app.listeners2.ClickRouter;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidTypeList;

import java.util.ArrayList;

import my.util.EzmUtils;

public final class SsidListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is a raw list; onBindViewHolder casts each element to SsidDetails, so it must hold only
     * that type.
     */
    public ArrayList ssidList = new ArrayList();
    public boolean enableSelection = true;
    public final boolean wifi6Supported;
    public SsidActionListener listener;

    /**
     * This class is just for display only.
     */
    public enum SecurityType {
        Open,
        Password,
        Landing_Portal,
        _802_1x,
        Click_Through_portal,
        Facebook_WiFi,
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder trg, int pos) {
        SsidViewHolder hd = (SsidViewHolder) trg;
        SsidDetails ssid = (SsidDetails) ssidList.get(pos);

        // A null auth type is treated as empty. No security type is then chosen, so the row shows
        // "--" and the captive-portal icon.
        String authType = ssid.security.auth_type;
        if(authType == null) authType = "";
        SsidDetails.CaptivePortal captive = ssid.captive_portal;
        SecurityType secType = null;
        if(!authType.isEmpty()) {
            switch(authType) {
                // Open auth is refined by the captive portal: no portal, or a disabled one, gives
                // Open. An enabled portal is mapped by its auth_type, e.g. "click-through" gives
                // Click_Through_portal, and an unknown portal auth_type leaves secType null.
                case "OWE-transition":
                case "disabled":
                    if(captive == null || !captive.is_enable) {
                        secType = SecurityType.Open;
                    } else {
                        if("custom_radius".equals(captive.auth_type)) {
                            secType = SecurityType.Landing_Portal;
                        } else if("click-through".equals(captive.auth_type)) {
                            secType = SecurityType.Click_Through_portal;
                        } else if("facebook_wifi".equals(captive.auth_type)) {
                            secType = SecurityType.Facebook_WiFi;
                        }
                    }
                    break;
                case "WPA3-Personal":
                case "WPA2-PSK":
                case "WPA2/WPA3-Personal":
                    secType = SecurityType.Password;
                    break;
                case "WPA2-Enterprise":
                case "WPA3-Enterprise":
                    // An Enterprise SSID with an enabled captive portal matches no category and
                    // leaves secType null. Any auth type not listed in this switch also leaves it
                    // null.
                    if(captive == null || !captive.is_enable) {
                        secType = SecurityType._802_1x;
                    }
                    break;
            }
        }

        hd.nameText.setText(ssid.ssid_name);

        String secText = "--";
        if(secType != null) {
            switch(secType) {
                case Open:
                    secText = hd.context.getString(R.string.Open);
                    break;
                case Password:
                    secText = hd.context.getString(R.string.Password);
                    break;
                case _802_1x:
                    secText = hd.context.getString(R.string.IEEE802_1x);
                    break;
                case Landing_Portal:
                    secText = hd.context.getString(R.string.Landing_Portal);
                    break;
                case Click_Through_portal:
                    secText = hd.context.getString(R.string.ClickThrough_portal);
                    break;
                case Facebook_WiFi:
                    secText = hd.context.getString(R.string.Facebook_WiFi);
                    break;
            }
        }
        hd.securityText.setText(secText);
        Drawable secIcon = null;
        if(secType != null) {
            switch (secType) {
                case Open:
                    secIcon = hd.context.getDrawable(R.drawable.ic_ssid_unlock);
                    break;
                case Password:
                case _802_1x:
                    secIcon = hd.context.getDrawable(R.drawable.ic_ssid_lock);
                    break;
                // Landing, click-through and Facebook portals share the captive-portal icon, as
                // does the case with no security type.
                default:
                    secIcon = hd.context.getDrawable(R.drawable.ic_ssid_captive_potal);
                    break;
            }
        } else {
            secIcon = hd.context.getDrawable(R.drawable.ic_ssid_captive_potal);
        }
        hd.securityIcon.setImageDrawable(secIcon);

        // The smart-cast badge is shown only when the SSID category equals the SmartTV tag; any
        // other category, including null, hides it.
        hd.smartCastIcon.setVisibility(EzmUtils.WifiType.SmartTV.getTag().equals(ssid.ssid_category) ? View.VISIBLE : View.GONE);

        hd.wifiIcon.setImageDrawable(hd.context.getDrawable( ssid.is_enable ? R.drawable.ic_ssid_on : R.drawable.ic_ssid_off));

        // When the role cannot be resolved from its tag, role is null and the option text falls
        // back to "--".
        EzmUtils.SSIDRoleType role = EzmUtils.getEnumItemByTag(EzmUtils.SSIDRoleType.class, ssid.ssid_role);
        hd.optionText.setText(role != null ? role.getDisplayTag(hd.context) : "--");

        {
            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) hd.divider.getLayoutParams();
            // Only the last row's divider runs full width. The other rows get back the margin
            // cached in the holder, which matters because holders are recycled across positions;
            // e.g. with 4 rows, position 3 gets 0 and positions 0 to 2 get the cached margin.
            layout.setMarginStart(pos == getItemCount() - 1 ? 0 : hd.dividerMarginStart);
        }

        try {
            boolean is_24G_enable = false;
            boolean is_5G_enable = false;
            boolean is_6G_enable = false;
            // Only band types present in the list update their icon. The 6G icon also needs
            // wifi6Supported, so with that false it stays hidden even when the band is enabled. A
            // null ssid_types list throws here and goes to the catch below.
            for (SsidTypeList.SsidType type : ssid.ssid_types) {
                switch (type.type) {
                    case "2_4G":
                        is_24G_enable = type.is_enable;
                        hd.radio24Icon.setVisibility(type.is_enable ? View.VISIBLE : View.GONE);
                        break;
                    case "5G":
                        is_5G_enable = type.is_enable;
                        hd.radio5Icon.setVisibility(type.is_enable ? View.VISIBLE : View.GONE);
                        break;
                    case "6G":
                        is_6G_enable = wifi6Supported && type.is_enable;
                        hd.radio6Icon.setVisibility(is_6G_enable ? View.VISIBLE : View.GONE);
                        break;
                }
            }

            // The row uses the single-line layout only when 2.4G is off and 6G is shown; e.g. 2.4G
            // off, 5G on, 6G on takes this branch with a margin of 12, while 2.4G on, 5G on, 6G
            // off takes the other branch with top padding 12 and margin 10.
            boolean oneLine = !is_24G_enable && is_6G_enable;
            androidx.constraintlayout.widget.ConstraintSet mset = new androidx.constraintlayout.widget.ConstraintSet();
            // The constraints are cloned from the current layout and partly cleared on every bind,
            // so a recycled holder does not keep the arrangement from its previous row.
            mset.clone(hd.radioLayout);
            mset.clear(2);
            mset.clear(1);
            mset.clear(4);
            if (oneLine) {
                // radio 5 / 6
                mset.clear(2, 2);
                mset.setMargin(3,4,is_5G_enable ? 12 : 0);
            } else {
                // radio 2.4 / 5
                hd.radioLayout.setPadding(0, (is_24G_enable && is_5G_enable) || is_6G_enable ? 12 : 0, 0, 0);
                mset.clear(4, 4);
                mset.setMargin(2,1, (is_24G_enable && is_5G_enable) ? 10 : 0);
            }
            mset.applyTo(hd.radioLayout);

        } catch (Exception e) {
            // If anything in the band layout fails, all three band icons are hidden rather than
            // left as they were on a recycled row.
            hd.radio24Icon.setVisibility(View.GONE);
            hd.radio5Icon.setVisibility(View.GONE);
            hd.radio6Icon.setVisibility(View.GONE);

            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_ssid, parent, false);
        return new SsidViewHolder(view);
    }

    public SsidListAdapter2(SsidActionListener listener, boolean wifi6Supported) {
        super();
        this.wifi6Supported = wifi6Supported;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return ssidList.size();
    }


    public final class SsidViewHolder extends RecyclerView.ViewHolder {
        /**
         * The outer adapter is kept as a field so other code holding the holder can reach it.
         */
        public final SsidListAdapter2 adapter = SsidListAdapter2.this;

        public Context context;

        public ConstraintLayout itemLayout;
        public TextView nameText;
        public TextView securityText;
        public ConstraintLayout radioLayout;
        public ImageView radio24Icon;
        public ImageView radio5Icon;
        public ImageView radio6Icon;
        public ImageView smartCastIcon;
        public ImageView wifiIcon;
        public ImageView securityIcon;
        public TextView optionText;
        public View divider;
        private final int dividerMarginStart;
        public ConstraintLayout deleteLayout;

        public SsidViewHolder(View trg) {
            super(trg);

            context = trg.getContext();
            context.getResources();
            itemLayout = trg.findViewById(R.id.cl_item);
            nameText = trg.findViewById(R.id.tv_name);
            securityText = trg.findViewById(R.id.tv_security);

            radio24Icon = trg.findViewById(R.id.tv_radio24);
            radio5Icon = trg.findViewById(R.id.tv_radio5);
            radio6Icon = trg.findViewById(R.id.tv_radio6);
            radioLayout = trg.findViewById(R.id.layout_radio2);

            smartCastIcon = trg.findViewById(R.id.iv_smart_cast);

            wifiIcon = trg.findViewById(R.id.iv_icon);
            securityIcon = trg.findViewById(R.id.iv_security);

            optionText = trg.findViewById(R.id.tv_option);
            divider = trg.findViewById(R.id.cl_divider);
            // The margin is read once, while the layout still has its inflated value, because
            // onBindViewHolder later overwrites it with 0 on the last row.
            dividerMarginStart = ((ConstraintLayout.LayoutParams) divider.getLayoutParams()).getMarginStart();
            ImageView nextIcon = trg.findViewById(R.id.iv_next);
            // The listener field is read when the click happens, and the position comes from
            // getAdapterPosition at that moment rather than at bind time.
            nextIcon.setOnClickListener(v -> listener.onItemSettings(getAdapterPosition()));
            deleteLayout = trg.findViewById(R.id.cl_delete);

            // Clicks on the row and on the delete area are handed, together with this holder, to a
            // ClickDispatcher and a ClickRouter, each built with its own code.
            itemLayout.setOnClickListener(new ClickDispatcher(22, this));

            deleteLayout.setOnClickListener(new ClickRouter(23, this));
        }
    }

    public interface SsidActionListener {
        void onItemClick(int pos);
        void onItemDelete(int pos);
        void onItemSettings(int pos);
    }
}
