/*
 * Supplies the two pages of the switch pager. Position 1 is a new SolvoToFragment, and each ports
 * page is built with the same PortDataHandler.
 */
package solvoto;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import my.util.PortDataHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the two switch pages; every position other than 1 shows the ports page.
 */
public final class SwitchPagerAdapter extends FragmentStateAdapter
{
	public final PortDataHandler portData;

	public SwitchPagerAdapter(FragmentManager manager, Lifecycle lifecycle, PortDataHandler portDataHandler)
	{
		super(manager, lifecycle);
		Intrinsics.checkNotNullParameter(portDataHandler, "portDataHandler");
		// The handler is kept so that every ports page created later gets the same instance.
		this.portData = portDataHandler;
	}

	@Override
	public final int getItemCount() {
		// Fixes the page count at two, so the pager only asks for positions 0 and 1.
		return 2;
	}

	@Override
	public final Fragment createFragment(int position) {
		// For example, position 1 gives SolvoToFragment, while positions 0 and 2 both give a new
		// SwitchPortsFragment.
		if(position != 0)
		{
			if(position != 1)
			{
				return new SwitchPortsFragment(this.portData);
			}

			return new SolvoToFragment();
		}
		else
		{
			return new SwitchPortsFragment(this.portData);
		}
	}
}
