/*
 * Holds typed references to the views of one inflated content layout for Android data binding, and
 * exposes many of them a second time under other field names. The constructor takes every view,
 * plus the nested WanInfoBinding and CalendarBinding objects, from its caller. It stores each one
 * under its parameter name and then assigns the same objects to alias fields, so both names refer
 * to one view. Two fields, mainLayout and actionText, are instead looked up by id under root
 * during construction. A subclass supplies setViewModel, and the generic variable and observable
 * paths are switched off by returning false.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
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

import app.ui.adapter.NetworkViewModel;
import com.lorsara.telrotra.R;

/**
 * Abstract because setViewModel has no body here, so instances exist only through a subclass that
 * passes in the views it found.
 */
public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Arguments are matched by position, so inserting or reordering one shifts every later view
     * into the wrong field. Types catch some mismatches at compile time, but not a swap between
     * two TextViews.
     */
    public ContentBinding(Object component, View root, Button btn_signup, Button btn_cancel, Button btn_confirm, ConstraintLayout home_layout, ConstraintLayout device_type, ConstraintLayout layout_title, ConstraintLayout layout_incValue, ConstraintLayout bottomLayout, WanInfoBinding topBar, WanInfoBinding bottomBar, CardView infoCard, EditText searchInput, ImageView logoImg, ImageView menuImg, ImageView backImg, ImageView closeImg, ImageView addImg, ImageView editImg, RelativeLayout renew_layout, FrameLayout frame_home, RelativeLayout top_layout, CalendarBinding incTitleLayout, LinearLayout incListLayout, RelativeLayout incEmptyListLayout, LinearLayout incProductLayout, CalendarBinding incCalendarLayout, LinearLayout items_name, LinearLayout layout_button_newspace, LinearLayout items_name2, LinearLayout layout_button_back, View divider, ProgressBar progressBar, ProgressBar pb_update, RecyclerView recyclerView, TextView tv_gdpr, TextView tv_devicename, TextView tv_main_info, TextView tv_region, TextView tv_ssl, TextView textview_seconds, TextView textview_reset_defaults, TextView list_incName, TextView list_incEmail, TextView list_incPhone, TextView list_incAddress, TextView textview, TextView tv_paySavedCard, TextView tv_title, TextView textView_name, TextView textView_email, TextView textView_phone, TextView textView_address , TextView interveneWord, TextView credit_card_number, WebView webview1, WebView webview2) {
        // The 0 is the local observable-field count given to ViewDataBinding, so the base class
        // tracks no observables; this agrees with onFieldChange always returning false.
        super(component, root, 0);
        // Tags root with this binding so the data binding library can later find the binding from
        // its root view; this happens before any field is assigned.
        setRootTag(root);
        this.btn_signup = btn_signup;
        this.btn_cancel = btn_cancel;
        this.btn_confirm = btn_confirm;
        this.home_layout = home_layout;
        this.device_type = device_type;
        this.layout_title = layout_title;
        this.layout_incValue = layout_incValue;
        this.bottomLayout = bottomLayout;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.infoCard = infoCard;
        this.searchInput = searchInput;
        this.logoImg = logoImg;
        this.menuImg = menuImg;
        this.backImg = backImg;
        this.closeImg = closeImg;
        this.addImg = addImg;
        this.editImg = editImg;
        this.renew_layout = renew_layout;
        this.frame_home = frame_home;
        this.top_layout = top_layout;
        this.incTitleLayout = incTitleLayout;
        this.incListLayout = incListLayout;
        this.incEmptyListLayout = incEmptyListLayout;
        this.incProductLayout = incProductLayout;
        this.incCalendarLayout = incCalendarLayout;
        this.items_name = items_name;
        this.layout_button_newspace = layout_button_newspace;
        this.items_name2 = items_name2;
        this.layout_button_back = layout_button_back;
        this.divider = divider;
        this.progressBar = progressBar;
        this.pb_update = pb_update;
        this.recyclerView = recyclerView;
        this.tv_gdpr = tv_gdpr;
        this.tv_devicename = tv_devicename;
        this.tv_main_info = tv_main_info;
        this.tv_region = tv_region;
        this.tv_ssl = tv_ssl;
        this.textview_seconds = textview_seconds;
        this.textview_reset_defaults = textview_reset_defaults;
        this.list_incName = list_incName;
        this.list_incEmail = list_incEmail;
        this.list_incPhone = list_incPhone;
        this.list_incAddress = list_incAddress;
        this.textview = textview;
        this.tv_paySavedCard = tv_paySavedCard;
        this.tv_title = tv_title;
        this.textView_name = textView_name;
        this.textView_email = textView_email;
        this.textView_phone = textView_phone;
        this.textView_address = textView_address;
        this.interveneWord = interveneWord;
        this.credit_card_number = credit_card_number;
        this.webview1 = webview1;
        this.webview2 = webview2;
        // From here each alias is set from the same parameter as a field above, so signupButton
        // and btn_signup are one object. A change made through either name affects the same view,
        // and editing an assignment in the first block does not move its alias.
        this.signupButton = btn_signup;
        this.cancelButton = btn_cancel;
        this.confirmButton = btn_confirm;
        this.detailLayout = home_layout;
        this.headerLayout = layout_title;
        this.logoImage = logoImg;
        this.menuImage = menuImg;
        this.backImage = backImg;
        // backImg is stored under three names: backImg, backImage and arrowIcon.
        this.arrowIcon = backImg;
        // closeImg, editImg and addImg become clientVpnLayout, siteVpnLayout and ivDetailsArrow,
        // and these alias fields keep the ImageView type.
        this.clientVpnLayout = closeImg;
        this.siteVpnLayout = editImg;
        this.ivDetailsArrow = addImg;
        this.overlayLayout = top_layout;
        // titleInclude and statusInclude hold the two nested CalendarBinding objects, not views.
        this.titleInclude = incTitleLayout;
        this.statusInclude = incCalendarLayout;
        this.listLayout = incListLayout;
        this.emptyLayout = incEmptyListLayout;
        this.rowLayout1 = items_name;
        this.rowLayout2 = layout_button_newspace;
        this.rowLayout3 = items_name2;
        this.detailsLayout = layout_button_back;
        this.etDeviceName = searchInput;
        // TextViews are aliased in parameter order: tv_gdpr becomes titleText, tv_devicename
        // becomes subtitleText, and so on through credit_card_number as totalText. To match an
        // alias to its view, follow this list rather than the names.
        this.titleText = tv_gdpr;
        this.subtitleText = tv_devicename;
        this.messageText = tv_main_info;
        this.regionText = tv_region;
        this.accountText = tv_ssl;
        this.infoText = textview_seconds;
        this.termsText = textview_reset_defaults;
        this.errorText = list_incName;
        this.labelText = list_incEmail;
        this.valueText = list_incPhone;
        this.hintText = list_incAddress;
        this.nameText = textview;
        this.emailText = tv_paySavedCard;
        this.phoneText = tv_title;
        this.addressText = textView_name;
        this.priceText = textView_email;
        this.dateText = textView_phone;
        this.timeText = textView_address;
        this.countText = interveneWord;
        this.totalText = credit_card_number;
        this.contentWeb = webview1;
        this.helpWeb = webview2;
        // Unlike the other fields, these two are found under root by id at construction.
        // findViewById returns null when no view in root has the id. The generic result is cast on
        // assignment, so a view of another type than the field throws ClassCastException.
        this.mainLayout = root.findViewById(R.id.btn_back);
        this.actionText = root.findViewById(R.id.textview_led_blinking);
    }

    /**
     * Each view field is public and final, so it is fixed at construction and read directly by
     * callers.
     */
    public final Button btn_signup;
    public final Button btn_cancel;
    public final Button btn_confirm;
    public final ConstraintLayout home_layout;
    public final ConstraintLayout device_type;
    public final ConstraintLayout layout_title;
    public final ConstraintLayout layout_incValue;
    public final ConstraintLayout bottomLayout;
    /**
     * topBar and bottomBar are nested bindings, not views, so their views are reached through
     * those binding objects.
     */
    public final WanInfoBinding topBar;
    public final WanInfoBinding bottomBar;
    public final CardView infoCard;
    public final EditText searchInput;
    public final ImageView logoImg;
    public final ImageView menuImg;
    public final ImageView backImg;
    public final ImageView closeImg;
    public final ImageView addImg;
    public final ImageView editImg;
    public final RelativeLayout renew_layout;
    public final FrameLayout frame_home;
    public final RelativeLayout top_layout;
    public final CalendarBinding incTitleLayout;
    public final LinearLayout incListLayout;
    public final RelativeLayout incEmptyListLayout;
    public final LinearLayout incProductLayout;
    public final CalendarBinding incCalendarLayout;
    public final LinearLayout items_name;
    public final LinearLayout layout_button_newspace;
    public final LinearLayout items_name2;
    public final LinearLayout layout_button_back;
    public final View divider;
    public final ProgressBar progressBar;
    public final ProgressBar pb_update;
    public final RecyclerView recyclerView;
    public final TextView tv_gdpr;
    public final TextView tv_devicename;
    public final TextView tv_main_info;
    public final TextView tv_region;
    public final TextView tv_ssl;
    public final TextView textview_seconds;
    public final TextView textview_reset_defaults;
    public final TextView list_incName;
    public final TextView list_incEmail;
    public final TextView list_incPhone;
    public final TextView list_incAddress;
    public final TextView textview;
    public final TextView tv_paySavedCard;
    public final TextView tv_title;
    public final TextView textView_name;
    public final TextView textView_email;
    public final TextView textView_phone;
    public final TextView textView_address;
    public final TextView interveneWord;
    public final TextView credit_card_number;
    public final WebView webview1;
    public final WebView webview2;
    // The gateway detail screen and its listeners read these views under these names.
    public final Button signupButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView logoImage;
    public final ImageView menuImage;
    public final ImageView backImage;
    public final ImageView arrowIcon;
    public final ImageView clientVpnLayout;
    public final ImageView siteVpnLayout;
    public final ImageView ivDetailsArrow;
    public final RelativeLayout overlayLayout;
    public final CalendarBinding titleInclude;
    public final CalendarBinding statusInclude;
    public final LinearLayout listLayout;
    public final RelativeLayout emptyLayout;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout detailsLayout;
    public final EditText etDeviceName;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView messageText;
    public final TextView regionText;
    public final TextView accountText;
    public final TextView infoText;
    public final TextView termsText;
    public final TextView errorText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView totalText;
    public final WebView contentWeb;
    public final WebView helpWeb;
    /**
     * These two are the only fields filled by id lookup, so they are the only ones that can be
     * null when the caller passed non-null views.
     */
    public final View mainLayout;
    public final TextView actionText;
    /**
     * Public and not final; the only shown code that could set it is a subclass's setViewModel.
     */
    public NetworkViewModel viewModel;

    /**
     * The subclass implementation decides how viewModel is stored and whether a rebind follows.
     */
    public abstract void setViewModel(NetworkViewModel viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no change to a tracked field calls for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variableId as unknown, so the generic setter changes
        // nothing and the view model has to go through setViewModel.
        return false;
    }
}
