package solvoto;

import dk.Intrinsics;

public final class SolvoToSelectionListener implements SolvoToFragment.PingDialogListener
{
	public final SolvoToFragment host;

	@Override
	public final void onPingAdded(String name, String host) {
		Intrinsics.f(name, "name");
		Intrinsics.f(host, "host");
		SolvoToFragment fragment = this.host;
		int defaultIndex = SolvoToFragment.DEFAULT_INDEX;
		ClientViewModel viewModel = fragment.getViewModel();

		// busy is cleared before the coroutine is launched, so it is already false when adding
		// starts.
		viewModel.busy = false;
		// Adding runs in a coroutine, so this callback returns before the host has been added.
		um.f_2.d(ac.w_2.N(viewModel), um.m0_2.a, null, new AddPingHostCoroutine(viewModel, name, host, null), 2);
	}

	public SolvoToSelectionListener(SolvoToFragment host)
	{
		this.host = host;
	}

	/**
	 * Alias changes and deletions are ignored by this listener.
	 */
	@Override public final void onAliasChanged(String alias) { Intrinsics.f(alias, "name"); }
	@Override public final void onPingDeleted() {}
}
