/*
 * Builds a bottom-style dialog that lists, for each device model, the newest firmware of one
 * release category. The constructor does all the work. It configures the dialog window and sets
 * the category title. It then inflates one row per model into itemList, with the model name, the
 * version text before the first hyphen and the modified date. EWS360AP entries and models with no
 * version in the chosen category get no row, and the constructor never calls show.
 */
package app.firmware;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.signup.MultiDialogKeyListener;
import app.util.ClickHandler;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ReleaseVersionDialog {

    public final Dialog dialog;

    public final Context context;

    public TextView categoryText;

    public LinearLayout itemList;

    public ReleaseVersionDialog(final Context context, NetworkFW.VersionCategory category, NetworkFW.FWDetail[] detail_array) {
        this.context = context;
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_fw_release);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new MultiDialogKeyListener(1, this));
        ((TextView) dialog.findViewById(R.id.tv_close)).setOnClickListener(new ClickHandler(5, this));
        // Window setup is best effort. A null window throws into the catch, which logs it and
        // leaves the default size, background and animation, while the rows are still built.
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            // The dialog fills the screen in both directions. The
            // transparent background lets the layout draw its own shape.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // windowAnimations picks the enter and exit animation style for this window.
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception e) {
            e.printStackTrace();
        }
        categoryText = (TextView) dialog.findViewById(R.id.tv_category);
        itemList = (LinearLayout) dialog.findViewById(R.id.ll_item);
        // Any category other than the five named here, including null, leaves the title empty.
        categoryText.setText(
                category == NetworkFW.VersionCategory.ALPHA ? context.getString(R.string.Alpha)
                    :
                category == NetworkFW.VersionCategory.PRE_ALPHA ? context.getString(R.string.Pre_alpha)
                :
                category == NetworkFW.VersionCategory.BETA ? context.getString(R.string.Beta)
                :
                category == NetworkFW.VersionCategory.STABLE ? context.getString(R.string.Stable)
                :
                category == NetworkFW.VersionCategory.PREVIOUS_STABLE ? context.getString(R.string.Previous_Stable)
                :
                ""

        );

        for (NetworkFW.FWDetail detail : detail_array) {
            NetworkFW.FWVersion fw_version;
            String model_name;
            // A null model makes equals throw NullPointerException.
            if (detail.model.equals("EWS360AP")) {
                continue;
            }
            // The newest entry of the chosen category is shown
            switch (category) {
                case ALPHA:
                    // A null or empty list gives null, and a null fw_version skips the model
                    // without adding a row.
                    fw_version = detail.alphas != null && detail.alphas.length > 0 ?  detail.alphas[detail.alphas.length - 1] : null;
                    break;

                case PRE_ALPHA:
                    fw_version = detail.preAlphas != null && detail.preAlphas.length > 0 ?  detail.preAlphas[detail.preAlphas.length - 1] : null;
                    break;

                case BETA:
                    fw_version = detail.betas != null && detail.betas.length > 0 ?  detail.betas[detail.betas.length - 1] : null;
                    break;

                case STABLE:
                    fw_version = detail.releases != null && detail.releases.length > 0 ?  detail.releases[detail.releases.length - 1] : null;
                    break;

                case PREVIOUS_STABLE:
                    // Falls back to the latest stable release when there is no previous one
                    fw_version = detail.previousReleases != null && detail.previousReleases.length > 0 ?  detail.previousReleases[detail.previousReleases.length - 1] :
                                 detail.releases != null && detail.releases.length > 0 ?  detail.releases[detail.releases.length - 1] :
                                 null;
                    break;

                default:
                    // A null category never gets here, because switching on a null enum throws
                    // NullPointerException.
                    fw_version = null;
                    break;
            }
            if (fw_version != null) {
                model_name = detail.model;
                // Passing itemList as parent with attachToRoot false gives the row the list's
                // layout params. The row is attached by addView below.
                final View topView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_fw_release, itemList, false);
                ((TextView) topView.findViewById(R.id.tv_model)).setText(model_name);
                TextView versionTextView = topView.findViewById(R.id.tv_version);
                try {
                    // Keeps the text before the first hyphen, so "2.1.0-rc3" shows as "2.1.0", and
                    // a version with no hyphen shows whole. A null version throws in split, and
                    // the catch then sets the value unchanged.
                    versionTextView.setText(fw_version.version.split("-")[0]);
                } catch (Exception e) {
                    versionTextView.setText(fw_version.version);
                }

                Calendar calendar = Calendar.getInstance();
                // modifiedTime must be a decimal string of epoch milliseconds. A null or
                // non-numeric value throws NumberFormatException, which is not caught and aborts
                // the constructor.
                calendar.setTimeInMillis(Long.parseLong(fw_version.modifiedTime));
                // Locale.ENGLISH keeps the month abbreviation in English whatever the device
                // locale. The pattern gives month, hyphen, two-digit day, comma and four-digit
                // year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM-dd, yyyy", Locale.ENGLISH);
                String dateStr = dateFormat.format(calendar.getTime());

                ((TextView) topView.findViewById(R.id.tv_date)).setText(dateStr);

                // Rows appear in the order of detail_array.
                itemList.addView(topView);
            }
        }
    }
}
