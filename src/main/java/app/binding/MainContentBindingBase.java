/*
 * Base class for a content layout's binding. It stores many views and one included BinderBinding
 * handed in by a subclass, and it declares setViewModel for a DevicePortPanel. It has no binding
 * logic of its own: onFieldChange and setVariable both return false, so nothing rebinds from
 * observable fields and the model is set only through setViewModel. Some views are also stored
 * under a second name, so two fields point at the same object: portBinding and toolbarBinding,
 * layoutOccurredDate and cardContainer, tvOccurredDate and detailText8, tvDescription and
 * captionText, tvUptime and subtitleText.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.binder.DevicePortPanel;

public abstract class MainContentBindingBase extends ViewDataBinding {
    /**
     * The only mutable field; it stays null until something assigns a model.
     */
    public DevicePortPanel viewModel;
    public final ImageView backImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final CardView cardContainer;
    public final View dividerTop;
    public final View dividerBottom;
    public final EditText searchInput;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView statusIcon;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView arrowImage;
    public final ImageView closeImage;
    public final ImageView menuImage;
    public final RelativeLayout rowLayoutA;
    public final FrameLayout frameContainer;
    public final RelativeLayout rowLayoutB;
    public final RelativeLayout rowLayoutC;
    public final LinearLayout listLayoutA;
    public final RelativeLayout rowLayoutD;
    public final RelativeLayout rowLayoutE;
    public final LinearLayout listLayoutB;
    public final LinearLayout listLayoutC;
    public final LinearLayout listLayoutD;
    public final LinearLayout listLayoutE;
    /**
     * The included layout's binding, and the same object as portBinding, so state set through
     * either name is visible through the other.
     */
    public final BinderBinding toolbarBinding;
    // The port legend binding's name in PortStatusBinding2 (the same included binding).
    public final BinderBinding portBinding;
    public final LinearLayout bottomLayout;
    public final View overlayView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView captionText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView footerText;
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
    public final TextView detailText7;
    public final TextView detailText8;
    public final TextView detailText9;
    public final TextView detailText10;
    public final TextView detailText11;
    public final TextView detailText12;
    public final TextView detailText13;
    public final TextView detailText14;
    public final TextView detailText15;
    public final TextView detailText16;
    public final TextView detailText17;
    public final TextView detailText18;
    public final TextView detailText19;
    public final TextView detailText20;
    public final TextView detailText21;
    public final TextView detailText22;
    public final TextView detailText23;
    // Read by the switch detail screen under these names.
    public final CardView layoutOccurredDate;
    public final TextView tvOccurredDate;
    public final TextView tvDescription;
    public final TextView tvUptime;

    /**
     * Arguments are matched by position, and many neighbouring parameters share a type, so
     * swapping two TextViews or ImageViews still compiles but wires the wrong view to a field;
     * subclasses must pass the views in exactly this order.
     */
    public MainContentBindingBase(Object component, View v,
                                     ImageView backImage, Button primaryButton, Button secondaryButton, ConstraintLayout contentLayout,
                                     ConstraintLayout headerLayout, ConstraintLayout footerLayout, CardView cardContainer,
                                     View dividerTop, View dividerBottom, EditText searchInput,
                                     ImageView iconLeft, ImageView iconRight, ImageView statusIcon, ImageView avatarImage,
                                     ImageView badgeImage, ImageView arrowImage, ImageView closeImage, ImageView menuImage,
                                     RelativeLayout rowLayoutA, FrameLayout frameContainer, RelativeLayout rowLayoutB,
                                     RelativeLayout rowLayoutC, LinearLayout listLayoutA, RelativeLayout rowLayoutD,
                                     RelativeLayout rowLayoutE, LinearLayout listLayoutB, LinearLayout listLayoutC,
                                     LinearLayout listLayoutD, LinearLayout listLayoutE, BinderBinding toolbarBinding,
                                     LinearLayout bottomLayout, View overlayView, ProgressBar progressBar,
                                     RecyclerView recyclerView, TextView titleText, TextView subtitleText,
                                     TextView labelText, TextView valueText, TextView captionText, TextView hintText,
                                     TextView errorText, TextView actionText, TextView descriptionText, TextView footerText,
                                     TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4,
                                     TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8,
                                     TextView detailText9, TextView detailText10, TextView detailText11, TextView detailText12,
                                     TextView detailText13, TextView detailText14, TextView detailText15, TextView detailText16,
                                     TextView detailText17, TextView detailText18, TextView detailText19, TextView detailText20,
                                     TextView detailText21, TextView detailText22, TextView detailText23) {
        // The 1 is the number of observable field slots allocated, although onFieldChange ignores
        // every change.
        super(component, v, 1);
        // Tags the root view with this binding.
        setRootTag(v);
        this.backImage = backImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.cardContainer = cardContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.searchInput = searchInput;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.statusIcon = statusIcon;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;
        this.menuImage = menuImage;
        this.rowLayoutA = rowLayoutA;
        this.frameContainer = frameContainer;
        this.rowLayoutB = rowLayoutB;
        this.rowLayoutC = rowLayoutC;
        this.listLayoutA = listLayoutA;
        this.rowLayoutD = rowLayoutD;
        this.rowLayoutE = rowLayoutE;
        this.listLayoutB = listLayoutB;
        this.listLayoutC = listLayoutC;
        this.listLayoutD = listLayoutD;
        this.listLayoutE = listLayoutE;
        this.toolbarBinding = toolbarBinding;
        // An alias of the included binding, not a second inclusion.
        this.portBinding = toolbarBinding;
        this.bottomLayout = bottomLayout;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.detailText20 = detailText20;
        this.detailText21 = detailText21;
        this.detailText22 = detailText22;
        this.detailText23 = detailText23;
        // Each of these four fields reuses an argument; for example, tvOccurredDate is detailText8
        // itself, so setting text through tvOccurredDate changes detailText8.
        this.layoutOccurredDate = cardContainer;
        this.tvOccurredDate = detailText8;
        this.tvDescription = captionText;
        this.tvUptime = subtitleText;
    }

    /**
     * The base class itself never calls this.
     */
    public abstract void setViewModel(DevicePortPanel v);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
