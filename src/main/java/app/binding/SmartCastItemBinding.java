/*
 * Holds the views of one SmartCast list item, each under two names, so code using either naming
 * finds the same view. inflate creates the item from item_smart_cast, checks that six views exist
 * and builds the holder, while the second constructor builds it from a ConstraintLayout whose item
 * area is a NonSwipeableViewPager. It is a plain holder with no rebinding or flags.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsara.telrotra.R;

import my.view.NonSwipeableViewPager;

import util.ViewFinder;

public final class SmartCastItemBinding {

    public final ViewGroup container;

    public final CheckBox cb_select;

    /**
     * The same object as container when built by inflate, and the pager when built by the second
     * constructor.
     */
    public final ViewGroup itemLayout;

    public final TextView tvMac;

    public final TextView tvName;

    // The names the SmartCast list adapters read: the same views as tvMac, tvName and cb_select.
    public final TextView macText;
    public final TextView nameText;
    public final CheckBox selectCheckBox;

    public SmartCastItemBinding(LinearLayout linearLayout, AppCompatCheckBox appCompatCheckBox, LinearLayout linearLayout1,
                                 TextView textView, TextView textView1) {
        this.container = linearLayout;
        this.cb_select = appCompatCheckBox;
        this.itemLayout = linearLayout1;
        this.tvMac = textView;
        this.tvName = textView1;
        this.macText = textView;
        this.nameText = textView1;
        this.selectCheckBox = appCompatCheckBox;
    }

    public SmartCastItemBinding(ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView,
                                 TextView textView1, NonSwipeableViewPager nonSwipeableViewPager) {
        this.container = constraintLayout;
        this.cb_select = checkBox;
        this.tvMac = textView;
        this.tvName = textView1;
        this.itemLayout = nonSwipeableViewPager;
        this.macText = textView;
        this.nameText = textView1;
        this.selectCheckBox = checkBox;
    }

    public static SmartCastItemBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        // attachToRoot is false, so the returned item is not yet inside viewGroup and the caller
        // must add it; viewGroup still supplies the layout parameters.
        View vroot = layoutInflater.inflate(R.layout.item_smart_cast, viewGroup, false);
        // rId always names the view currently being looked up, so when a lookup returns null the
        // exception below names that view.
        int rId = R.id.cb;
        AppCompatCheckBox vcb_select = (AppCompatCheckBox) ViewFinder.find(R.id.cb, vroot);

        if (vcb_select != null) {
            rId = R.id.divider;
            LinearLayout vdivider = (LinearLayout) ViewFinder.find(R.id.divider, vroot);

            if (vdivider != null) {
                rId = R.id.guideline;
                Guideline vguideline = (Guideline) ViewFinder.find(R.id.guideline, vroot);

                if (vguideline != null) {
                    rId = R.id.imageView2;
                    ImageView vimageView2 = (ImageView) ViewFinder.find(R.id.imageView2, vroot);

                    if (vimageView2 != null) {
                        // The root must itself be a LinearLayout, or this cast throws
                        // ClassCastException.
                        android.widget.LinearLayout vlinear = (android.widget.LinearLayout) vroot;
                        rId = R.id.tv_mac;
                        TextView vtv_mac = (TextView) ViewFinder.find(R.id.tv_mac, vroot);

                        if (vtv_mac != null) {
                            rId = R.id.tv_name;
                            TextView vtv_name = (TextView) ViewFinder.find(R.id.tv_name, vroot);

                            if (vtv_name != null) {
                                // The root is passed as both container and itemLayout; divider,
                                // guideline and imageView2 must exist but are not stored.
                                return new SmartCastItemBinding(vlinear, vcb_select, vlinear, vtv_mac, vtv_name);
                            }
                        }
                    }
                }
            }
        }

        // Example: if cb and divider are found but guideline is not, rId holds R.id.guideline, and
        // the message ends with that ID's full resource name in package:id/guideline form.
        throw new NullPointerException("Missing required view with ID: ".concat(vroot.getResources().getResourceName(rId)));
    }
}
