/*
 * Holds views bound from one of two layouts, chosen by the constructor that is called. Each field
 * is declared with a shared supertype, so a field can hold a different concrete view in each
 * layout. The first constructor sets `variant` to 0 and the second sets it to 1. Code that needs a
 * concrete view type has to check `variant` before casting a field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class ContentBinding2 {
    // Tells which of the two layouts the views were bound from (0 or 1).
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout firstConstraintLayout;
    public final ConstraintLayout secondConstraintLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    /**
     * Declared as `ViewGroup` because variant 0 passes a `NestedScrollView` here and variant 1
     * passes a `LinearLayout`.
     */
    public final ViewGroup firstGroup;
    /**
     * A `CardView` in variant 0 and a `ProgressBar` in variant 1, so only the `View` members are
     * usable without a cast.
     */
    public final View firstView;
    /**
     * A `CardView` in variant 0 and a `RecyclerView` in variant 1; both are `ViewGroup`s, which is
     * why this field's type fits both.
     */
    public final ViewGroup secondGroup;
    /**
     * A plain `View` in variant 0 and a `RecyclerView` in variant 1.
     */
    public final View secondView;
    public final TextView firstText;
    /**
     * `secondText` to `fourthText` are `EditText`s in variant 0 and plain `TextView`s in variant
     * 1; text input calls need a variant check and a cast.
     */
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    /**
     * `thirdView` and `fourthView` are `ImageView`s in variant 0 and `TextView`s in variant 1.
     */
    public final View thirdView;
    public final View fourthView;
    /**
     * A `SwitchCompat` in variant 0, which still fits because it is a `TextView` subclass.
     */
    public final TextView fifthText;

    /**
     * The parameter order follows neither the field order nor the other constructor. Several
     * neighbouring parameters share a type, such as the three `EditText`s and the five
     * `ImageView`s. If two of those arguments are swapped, the code still compiles and binds the
     * wrong view.
     */
    public ContentBinding2(
            ConstraintLayout root,
            NestedScrollView firstGroup,
            ConstraintLayout firstConstraintLayout,
            CardView firstView,
            View secondView,
            EditText secondText,
            EditText thirdText,
            EditText fourthText,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView thirdView,
            ImageView fourthView,
            LinearLayout firstLinearLayout,
            LinearLayout secondLinearLayout,
            CardView secondGroup,
            SwitchCompat fifthText,
            ConstraintLayout secondConstraintLayout,
            TextView firstText
    ) {
        // Every field is final, so each constructor must assign all nineteen exactly once or the
        // class does not compile.
        this.variant = 0;
        this.root = root;
        this.firstGroup = firstGroup;
        this.firstConstraintLayout = firstConstraintLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.secondGroup = secondGroup;
        this.fifthText = fifthText;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstText = firstText;
    }

    /**
     * The parameters are grouped by type, and seven `TextView`s come in a row. Arguments in the
     * wrong order compile silently, and they are the easiest to mix up.
     */
    public ContentBinding2(
            ConstraintLayout root,
            ConstraintLayout firstConstraintLayout,
            ConstraintLayout secondConstraintLayout,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            LinearLayout firstLinearLayout,
            LinearLayout secondLinearLayout,
            LinearLayout firstGroup,
            ProgressBar firstView,
            RecyclerView secondGroup,
            RecyclerView secondView,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            TextView thirdView,
            TextView fourthView,
            TextView fifthText
    ) {
        this.variant = 1;
        this.root = root;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstGroup = firstGroup;
        this.firstView = firstView;
        this.secondGroup = secondGroup;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthText = fifthText;
    }
}
