/*
 * Keeps the view pager in step with the tab strip: selecting a tab moves the pager to the page at
 * that tab's position.
 */
package solvoto;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchActFragment;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.FragmentSwitchActBinding;

public final class SwitchActTabListener implements TabLayout.OnTabSelectedListener
{
	public final SwitchActFragment fragment;

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		// A null tab is ignored.
		if(tab != null)
		{
			// tab.getPosition() is used directly as the pager index, so tabs and pages must share one order.
			int position = tab.getPosition();
			FragmentSwitchActBinding binding = fragment.binding;
			if(binding != null)
			{
				ViewPager2 viewPager = binding.viewPager;
				// During a fake drag the page cannot be changed, so the listener throws instead of
				// setting the item.
				if(viewPager.isFakeDragging())
				{
					throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
				}
				viewPager.setCurrentItem(position);
			}
			else
			{
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
	}

	public SwitchActTabListener(SwitchActFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Reselecting or leaving a tab needs no pager change.
	 */
	@Override public final void onTabReselected(TabLayout.Tab tab) {}
	@Override public final void onTabUnselected(TabLayout.Tab tab) {}
}
