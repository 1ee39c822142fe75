/*
 * Binds the views of a WAN information layout from a given root view. `bind` looks up each
 * required child by id in a fixed order and fails on the first one not found. It throws a
 * `NullPointerException` naming that id instead of returning a partly filled binding. The
 * constructor stores the views it receives, and several of them again under a second field name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;
import util.ViewFinder;

public final class WanInfoBinding {
    public final ConstraintLayout rootLayout;
    public final TextView iconLabel;
    public final TextView ipText;
    public final TextView tempIpText;
    public final TextView nameText;
    public final TextView primaryText;
    public final TextView titleText;
    public final ImageView wanImage;
    // The gateway detail screen reads these views under these names.
    public final ConstraintLayout wanLayout;
    public final TextView tagText;
    public final ImageView statusImage;
    public final TextView primaryLabel;
    public final TextView alignText;
    public final TextView descText;

    /**
     * Takes eight views, though `bind` checks ten ids. Those checked but not passed here must
     * still be present for `bind` to succeed.
     */
    public WanInfoBinding(
            ConstraintLayout wan_info_constraint_layout,
            TextView tv_wan_icon,
            TextView tv_wan_ip,
            TextView tv_wan_ip_temp,
            TextView tv_wan_name,
            TextView tv_wan_primary,
            TextView tv_wan_title,
            ImageView wanImage
    ) {
        this.rootLayout = wan_info_constraint_layout;
        this.iconLabel = tv_wan_icon;
        this.ipText = tv_wan_ip;
        this.tempIpText = tv_wan_ip_temp;
        this.nameText = tv_wan_name;
        this.primaryText = tv_wan_primary;
        this.titleText = tv_wan_title;
        this.wanImage = wanImage;
        // `wanLayout` and `rootLayout` are the same view, as are each later alias and its earlier
        // field. For example, `tagText` is `iconLabel` and `descText` is `titleText`, so writing
        // through either name changes one view.
        this.wanLayout = wan_info_constraint_layout;
        this.tagText = tv_wan_icon;
        this.statusImage = wanImage;
        this.primaryLabel = tv_wan_primary;
        this.alignText = tv_wan_ip_temp;
        this.descText = tv_wan_title;
    }

    /**
     * Precondition: `rootView` must hold every listed child. The cast near the end also requires
     * `rootView` to be a `ConstraintLayout`, or a `ClassCastException` follows once all lookups
     * succeed.
     */
    public static WanInfoBinding bind(View rootView) {
        // `id` is updated before each lookup, so at the throw it holds the id of the first lookup
        // that gave null. If only `tv_wan_ip` is missing, `id` ends as `R.id.tv_wan_ip`, and that
        // name goes in the message.
        int id = R.id.iv_wan;
        // This view is required but not kept, so its absence still fails the whole bind.
        if ((ImageView) ViewFinder.findChildViewById(id, rootView) != null) {
            id = R.id.tv_wan_icon;
            TextView tvWanIcon = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvWanIcon != null) {
                id = R.id.tv_wan_ip;
                TextView tvWanIp = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (tvWanIp != null) {
                    id = R.id.tv_wan_ip_temp;
                    TextView tvWanIpTemp = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvWanIpTemp != null) {
                        id = R.id.tv_wan_name;
                        TextView tvWanName = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvWanName != null) {
                            id = R.id.tv_wan_primary;
                            TextView tvWanPrimary = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvWanPrimary != null) {
                                // Like the first check, this view must exist but is not stored.
                                id = R.id.tv_wan_public;
                                if ((TextView) ViewFinder.findChildViewById(id, rootView) != null) {
                                    id = R.id.tv_wan_title;
                                    TextView tvWanTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvWanTitle != null) {
                                        id = R.id.wan;
                                        // The view found under `wan` becomes both `wanImage` and
                                        // `statusImage`.
                                        ImageView wan = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                        if (wan != null) {
                                            return new WanInfoBinding(
                                                    (ConstraintLayout) rootView,
                                                    tvWanIcon,
                                                    tvWanIp,
                                                    tvWanIpTemp,
                                                    tvWanName,
                                                    tvWanPrimary,
                                                    tvWanTitle,
                                                    wan
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing numeric id into its resource name so that the message says which view
        // is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
