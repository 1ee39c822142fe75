/*
 * Groups a fixed set of Android view references into one object so callers can reach each widget
 * through a named field. The constructor receives every reference as a positional argument and
 * copies each one into the public final field of the same name. It does no lookup, no check and
 * nothing else. Once built, the object never changes which views it points to, but the views
 * themselves stay fully mutable by anyone holding this object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The class is final and its only member besides the fields is the constructor. Adding a view
 * therefore means adding a field, a constructor parameter in a chosen position, an assignment, and
 * a matching argument at every call site. All of these must stay in step.
 */
public final class FormViews {
    /**
     * root is one of the 18 ConstraintLayout slots. Nothing here checks that it actually contains
     * the other views, so that relationship rests entirely on what the caller passes.
     */
    public final ConstraintLayout root;

    /**
     * saveButton is the only Button-typed slot. Passing a TextView or ImageView here by mistake
     * fails to compile, unlike most other positions, where a neighbour of the same type is
     * accepted silently.
     */
    public final Button saveButton;
    /**
     * These sixteen ConstraintLayout rows form one contiguous run of same-typed parameters, from
     * bloodTypeRow through photoRow. Reordering any two of them at the call site still compiles
     * and quietly swaps the views the two fields receive.
     */
    public final ConstraintLayout bloodTypeRow;
    public final ConstraintLayout heightRow;
    public final ConstraintLayout weightRow;
    public final ConstraintLayout birthdayRow;
    public final ConstraintLayout footerRow;
    public final ConstraintLayout phoneRow;
    public final ConstraintLayout emailRow;
    public final ConstraintLayout statusRow;
    public final ConstraintLayout lengthRow;
    public final ConstraintLayout addressRow;
    public final ConstraintLayout passwordRow;
    public final ConstraintLayout deviceRow;
    public final ConstraintLayout contactRow;
    public final ConstraintLayout notesRow;
    public final ConstraintLayout genderRow;
    public final ConstraintLayout photoRow;

    /**
     * The two CardView slots are the only ones of that type, but they sit next to each other, so
     * the compiler cannot tell them apart.
     */
    public final CardView topCard;
    public final CardView bottomCard;

    /**
     * The divider fields are typed as plain View. The compiler therefore accepts any view
     * whatsoever in these four positions, which makes them the loosest slots in the parameter
     * list.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * These are the six EditText slots. An EditText is itself a TextView, but a TextView is not an
     * EditText, so a plain TextView cannot be passed here by mistake.
     */
    public final EditText nameInput;
    public final EditText addressInput;
    public final EditText emailInput;
    public final EditText noteInput;
    public final EditText phoneInput;
    public final EditText remarkInput;

    /**
     * This is the first run of seven ImageView fields. A second run of ten follows the
     * LinearLayout block, and rightIcon stands alone after genderGroup. The 18 image slots are
     * therefore split across three places in the parameter list.
     */
    public final ImageView arrowIcon;
    public final ImageView checkIcon;
    public final ImageView closeIcon;
    public final ImageView deleteIcon;
    public final ImageView infoIcon;
    public final ImageView editIcon;
    public final ImageView avatarIcon;

    /**
     * These are the seven LinearLayout slots. Only a LinearLayout or one of its subclasses fits
     * here, but within the run the order alone decides which field gets which view.
     */
    public final LinearLayout actionsBar;
    public final LinearLayout footerBar;
    public final LinearLayout headerBar;
    public final LinearLayout contentBar;
    public final LinearLayout sectionBar;
    public final LinearLayout tabBar;
    public final LinearLayout filterBar;

    /**
     * This is the second ImageView run of ten. Position, not name, decides which view each of
     * these fields receives, exactly as in the first run.
     */
    public final ImageView shareIcon;
    public final ImageView lockIcon;
    public final ImageView starIcon;
    public final ImageView moreIcon;
    public final ImageView refreshIcon;
    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final ImageView statusIcon;
    public final ImageView sortIcon;
    public final ImageView leftIcon;
    /**
     * The three radio buttons and genderGroup are stored as independent references. This class
     * does not verify that the buttons are children of that group, and it does not read or set
     * their checked state.
     */
    public final AppCompatRadioButton otherRadio;
    public final AppCompatRadioButton femaleRadio;
    public final AppCompatRadioButton maleRadio;
    public final RadioGroup genderGroup;
    /**
     * rightIcon follows genderGroup both among the fields and in the parameter list. Call sites
     * must pass it there, not beside leftIcon, or every later argument shifts by one slot.
     */
    public final ImageView rightIcon;

    /**
     * These are the four SwitchCompat slots. Their relative order is fixed only by position; this
     * class reads and sets no checked state on them.
     */
    public final SwitchCompat notifySwitch;
    public final SwitchCompat syncSwitch;
    public final SwitchCompat darkSwitch;
    public final SwitchCompat autoSwitch;

    /**
     * toolbar is the single MaterialToolbar slot, so a view of another type in this position fails
     * to compile.
     */
    public final MaterialToolbar toolbar;

    /**
     * Any EditText also satisfies these 19 TextView parameters. An input passed into one of these
     * slots, or a TextView moved within this long run, compiles without complaint.
     */
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView addressText;
    public final TextView noteText;
    public final TextView nameText;
    public final TextView tagText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView countText;
    public final TextView hintText;
    public final TextView subtitleText;
    public final TextView unitText;
    public final TextView dateText;
    public final TextView priceText;
    public final TextView timeText;
    public final TextView errorText;
    public final TextView labelText;

    /**
     * localSplashRow is the last parameter and is kept apart from the other rows near the top.
     * Call sites must append it after labelText rather than group it with the other
     * ConstraintLayouts.
     */
    public final ConstraintLayout localSplashRow;

    /**
     * All arguments are positional, and many share a type: 19 TextViews, 18 ImageViews and 18
     * ConstraintLayouts including root. Swapping two arguments of the same type still compiles but
     * binds the wrong view. Keep the call site in exactly this order.
     */
    public FormViews(
            ConstraintLayout root,
            Button saveButton,
            ConstraintLayout bloodTypeRow,
            ConstraintLayout heightRow,
            ConstraintLayout weightRow,
            ConstraintLayout birthdayRow,
            ConstraintLayout footerRow,
            ConstraintLayout phoneRow,
            ConstraintLayout emailRow,
            ConstraintLayout statusRow,
            ConstraintLayout lengthRow,
            ConstraintLayout addressRow,
            ConstraintLayout passwordRow,
            ConstraintLayout deviceRow,
            ConstraintLayout contactRow,
            ConstraintLayout notesRow,
            ConstraintLayout genderRow,
            ConstraintLayout photoRow,
            CardView topCard,
            CardView bottomCard,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            EditText nameInput,
            EditText addressInput,
            EditText emailInput,
            EditText noteInput,
            EditText phoneInput,
            EditText remarkInput,
            ImageView arrowIcon,
            ImageView checkIcon,
            ImageView closeIcon,
            ImageView deleteIcon,
            ImageView infoIcon,
            ImageView editIcon,
            ImageView avatarIcon,
            LinearLayout actionsBar,
            LinearLayout footerBar,
            LinearLayout headerBar,
            LinearLayout contentBar,
            LinearLayout sectionBar,
            LinearLayout tabBar,
            LinearLayout filterBar,
            ImageView shareIcon,
            ImageView lockIcon,
            ImageView starIcon,
            ImageView moreIcon,
            ImageView refreshIcon,
            ImageView backIcon,
            ImageView searchIcon,
            ImageView statusIcon,
            ImageView sortIcon,
            ImageView leftIcon,
            AppCompatRadioButton otherRadio,
            AppCompatRadioButton femaleRadio,
            AppCompatRadioButton maleRadio,
            RadioGroup genderGroup,
            ImageView rightIcon,
            SwitchCompat notifySwitch,
            SwitchCompat syncSwitch,
            SwitchCompat darkSwitch,
            SwitchCompat autoSwitch,
            MaterialToolbar toolbar,
            TextView phoneText,
            TextView emailText,
            TextView footerText,
            TextView statusText,
            TextView addressText,
            TextView noteText,
            TextView nameText,
            TextView tagText,
            TextView titleText,
            TextView valueText,
            TextView countText,
            TextView hintText,
            TextView subtitleText,
            TextView unitText,
            TextView dateText,
            TextView priceText,
            TextView timeText,
            TextView errorText,
            TextView labelText,
            ConstraintLayout localSplashRow
    ) {
        // Each argument is stored as given, with no null check. A null passed for any view is
        // kept, and it fails only when some caller later dereferences that field.
        this.root = root;
        this.saveButton = saveButton;
        this.bloodTypeRow = bloodTypeRow;
        this.heightRow = heightRow;
        this.weightRow = weightRow;
        this.birthdayRow = birthdayRow;
        this.footerRow = footerRow;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.statusRow = statusRow;
        this.lengthRow = lengthRow;
        this.addressRow = addressRow;
        this.passwordRow = passwordRow;
        this.deviceRow = deviceRow;
        this.contactRow = contactRow;
        this.notesRow = notesRow;
        this.genderRow = genderRow;
        this.photoRow = photoRow;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.emailInput = emailInput;
        this.noteInput = noteInput;
        this.phoneInput = phoneInput;
        this.remarkInput = remarkInput;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.closeIcon = closeIcon;
        this.deleteIcon = deleteIcon;
        this.infoIcon = infoIcon;
        this.editIcon = editIcon;
        this.avatarIcon = avatarIcon;
        this.actionsBar = actionsBar;
        this.footerBar = footerBar;
        this.headerBar = headerBar;
        this.contentBar = contentBar;
        this.sectionBar = sectionBar;
        this.tabBar = tabBar;
        this.filterBar = filterBar;
        this.shareIcon = shareIcon;
        this.lockIcon = lockIcon;
        this.starIcon = starIcon;
        this.moreIcon = moreIcon;
        this.refreshIcon = refreshIcon;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.statusIcon = statusIcon;
        this.sortIcon = sortIcon;
        this.leftIcon = leftIcon;
        this.otherRadio = otherRadio;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.genderGroup = genderGroup;
        this.rightIcon = rightIcon;
        this.notifySwitch = notifySwitch;
        this.syncSwitch = syncSwitch;
        this.darkSwitch = darkSwitch;
        this.autoSwitch = autoSwitch;
        this.toolbar = toolbar;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.noteText = noteText;
        this.nameText = nameText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.countText = countText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.errorText = errorText;
        this.labelText = labelText;
        // Every field is final. If any one of these assignments were dropped, Java's
        // definite-assignment rule would make the constructor fail to compile.
        this.localSplashRow = localSplashRow;
    }
}
