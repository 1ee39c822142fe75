/*
 * Reacts to each navigation destination change in the activity. Every change resets the up
 * indicator icon and shows the toolbar. Reaching the switch diagnostics list also enables the
 * home-as-up button, and for non-professional users it first cancels any running countdown job and
 * hides the countdown.
 */
package solvoto;

import android.os.Bundle;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity;
import com.lorsara.telrotra.R;

import app.connectivity.DiagViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SolvoToNavListener implements NavController.OnDestinationChangedListener
{
	public final SolvoToActivity activity;

	@Override
	public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(destination, "destination");

		// The action bar may be absent, so both action bar updates are skipped when it is null.
		ActionBar supportActionBar = activity.getSupportActionBar();
		if(supportActionBar != null)
		{
			supportActionBar.setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_nav_expand_gray));
		}
		activity.setToolbarVisible(true);

		if(destination.getId() == R.id.switchDiaListFragment)
		{
			// Professional users keep their countdown running and visible.
			if(!activity.isProfessional())
			{
				DiagViewModel viewModel = activity.viewModel;
				if(viewModel != null)
				{
					// The job is cancelled only if one exists.
					Job countdownJob = viewModel.countdownJob;
					if(countdownJob != null)
					{
						countdownJob.cancel(null);
					}
					// setValue, unlike postValue, applies at once and must be called on the main
					// thread.
					viewModel.countdownVisible.setValue(Boolean.FALSE);
				}
				else
				{
					// Reached only when the activity's view model has not been set.
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}

			ActionBar actionBar = activity.getSupportActionBar();
			if(actionBar != null)
			{
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
		}
	}

	public SolvoToNavListener(SolvoToActivity activity)
	{
		this.activity = activity;
	}
}
