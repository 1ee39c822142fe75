/*
 * Builds the account-deletion confirmation dialog and lists the given network names, one per line.
 * Positive-button clicks go straight to the caller's listener. The checkbox and the negative
 * button are wired to handlers created with this instance. updatePositiveButton sets the positive
 * button's enabled state, opacity and colour together from one checked flag. Callers show the
 * public dialog field.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.network.ClickHandler;
import app.profile.tasks.UserProfileClickListener;
import app.ssid2.CheckedChangeDispatcher;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

public final class DeleteAccountDialog {
    public final Dialog dialog;
    public final CheckBox confirmCheckBox;
    public final TextView positiveButton;
    public final TextView nwListView;

    /**
     * nwNames must be non-null because it is iterated, and an empty list leaves the list text
     * empty.
     */
    public DeleteAccountDialog(UserProfileActivity activity, ArrayList<String> nwNames, UserProfileClickListener listener) {

        this.dialog = new Dialog(activity, R.style.RegularDialogActivity);
        this.dialog.setContentView(R.layout.dialog_delete_account);

        nwListView = (TextView) this.dialog.findViewById(R.id.tv_nw_list);
        confirmCheckBox = (CheckBox) this.dialog.findViewById(R.id.cb_confirm);
        positiveButton = (TextView) this.dialog.findViewById(R.id.tv_positive);
        TextView negativeBtn = (TextView) this.dialog.findViewById(R.id.tv_negative);

        confirmCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(16, this));
        positiveButton.setOnClickListener(listener);
        negativeBtn.setOnClickListener(new ClickHandler(17, this));

        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        // Each name gets a leading dash and the names are joined with newlines, so ["Home",
        // "Office"] gives two lines, -Home and -Office. The emptiness check keeps a newline from
        // being placed before the first entry.
        StringBuilder list = new StringBuilder();
        for (String name : nwNames) {
            if (!list.toString().isEmpty()) {
                list.append("\n");
            }
            list.append("-").append(name);
        }
        nwListView.setText(list.toString());

        View sv = this.dialog.findViewById(R.id.sv);
        sv.computeScroll();

        // A missing window is turned into an exception that is caught and printed. The dialog then
        // keeps its default window size instead of failing the constructor.
        try {
            Window window = this.dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            } else {
                // With a transparent window background,
                // only the layout's own drawing shows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When checked, the button is enabled at full opacity in redPrimary. When unchecked, it is
     * disabled at half opacity in textColorCancel, so calling true then false restores the dimmed
     * look.
     */
    public final void updatePositiveButton(boolean checked) {
        TextView textView = this.positiveButton;
        textView.setEnabled(checked);
        this.positiveButton.setAlpha(checked ? 1.0f : 0.5f);
        TextView textView2 = this.positiveButton;
        Context context = this.dialog.getContext();
        int i = R.color.redPrimary;
        if (!checked) {
            i = R.color.textColorCancel;
        }
        Object lock = androidx.core.content.ContextCompat.class;
        textView2.setTextColor(ContextCompat.getColor(context, i));
    }
}
