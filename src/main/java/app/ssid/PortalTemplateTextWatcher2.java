/*
 * Redraws the portal template preview on every text edit.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;

public final class PortalTemplateTextWatcher2 implements TextWatcher {
	public final PortalTemplateFragment fragment;

	public PortalTemplateTextWatcher2(PortalTemplateFragment portalTemplateFragment) {
		this.fragment = portalTemplateFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		this.fragment.refreshPreview();
	}
}
