/*
 * Listens to the ping dialog: adding a ping host clears the view model's busy flag and passes the
 * name and host on. Alias changes and deletions only have their parameters checked.
 */
package solvoto;

import kotlin.jvm.internal.Intrinsics;

public final class SolvoToSelectionListener implements SolvoToFragment.PingDialogListener
{
	public final SolvoToFragment host;

	@Override
	public final void onPingAdded(String name, String host) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(host, "host");
		// The parameter named host shadows the field, so this.host is needed to reach the
		// fragment.
		SwitchActCPUViewModel viewModel = this.host.getViewModel();

		// Busy is cleared before the host is added.
		viewModel.busy = false;
		viewModel.addPingHost(name, host);
	}

	public SolvoToSelectionListener(SolvoToFragment host)
	{
		this.host = host;
	}

	/**
	 * The alias is checked for null under the label name; no state changes.
	 */
	@Override public final void onAliasChanged(String alias) { Intrinsics.checkNotNullParameter(alias, "name"); }
	@Override public final void onPingDeleted() {}
}
