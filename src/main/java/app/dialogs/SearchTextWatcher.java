/*
 * Shows the site screen's save control after an edit made while the name field has focus. The
 * other two callbacks are empty, and this watcher never hides the control.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import my.dialog.NetworkSiteActivity;

public final class SearchTextWatcher implements TextWatcher {

	public final NetworkSiteActivity activity;

	public SearchTextWatcher(final NetworkSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

	}

	@Override
	public void afterTextChanged(final Editable text) {
		if (activity.nameEdit.isFocused()) {
			activity.saveView.setVisibility(View.VISIBLE);
        }
	}
}
