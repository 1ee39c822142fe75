/*
 * Keeps the tab strip in step with the view pager: each page the pager selects causes the tab at
 * the same position to be selected.
 */
package solvoto;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchActFragment;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.FragmentSwitchActBinding;

public final class SwitchActPageCallback extends ViewPager2.OnPageChangeCallback
{
	public final SwitchActFragment fragment;

	@Override
	public final void onPageSelected(int position) {
		FragmentSwitchActBinding binding = this.fragment.binding;
		if(binding != null)
		{
			TabLayout tabLayout = binding.tab;
			// The second argument moves the tab indicator to the new tab.
			tabLayout.selectTab(tabLayout.getTabAt(position), true);
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public SwitchActPageCallback(SwitchActFragment fragment)
	{
		this.fragment = fragment;
	}
}
