/*
 * Handles clicks for a traffic shaping fragment. Kind 0 switches from the common client limit
 * layout to the advanced one and copies the common value into both advanced fields. Any other kind
 * dismisses the host's dialog.
 */
package app.ssid;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final TrafficShapingFragment host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    TrafficShapingFragment host = this.host;
                    int zero = TrafficShapingFragment.ZERO;
                    host.hideKeyboard();
                    host.clientCommonLayout.setVisibility(View.GONE);
                    host.clientAdvancedLayout.setVisibility(View.VISIBLE);
                    // Copy the common limit into both advanced fields
                    String text = host.clientCommonEdit.getEditableText().toString();
                    // An empty common field is copied as "0", so neither advanced field starts out
                    // empty.
                    if (text.isEmpty()) {
                        text = "0";
                    }
                    host.clientDownloadAdvancedEdit.setText(text);
                    host.clientUploadAdvancedEdit.setText(text);
                    return;
                }
            // Every kind other than 0 lands here.
            default:
                this.host.dialog.dismiss();
                return;
        }
    }

    public ButtonClickHandler(TrafficShapingFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
