/*
 * Lets the user pick a device sort column and direction for one device-category tab and holds the
 * pending choice in sortType and sortDescending. Taps on a column label or its down arrow use the
 * same toggle rule, then refreshSortArrows redraws the highlight. OK writes the choice into the
 * fragment's per-tab arrays, reloads that tab, updates the tab's sort icon and label, and
 * dismisses. Cancel, a tap on the root layout or a dialog cancel only call checkActivity and
 * dismiss.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class SortDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

	public final DeviceCategory category;
	public final SortDialogListener listener;
	public Dialog baseDialog;
	
	/**
	 * Start values are kept apart from the working pair, and the constructor replaces a null start
	 * type with mac.
	 */
	public final EzmUtils.DeviceSortType initialSortType;
	public final boolean initialDescending;
	
	public EzmUtils.DeviceSortType sortType;
	public boolean sortDescending;
	
	/**
	 * Each column has a label image shown through alpha and an arrow shown through visibility,
	 * rotated 180 degrees when descending. All ten must be set before refreshSortArrows runs.
	 */
	public ImageView nameLabel;
	public ImageView nameArrow;
	public ImageView uptimeLabel;
	public ImageView modelLabel;
	public ImageView macLabel;
	public ImageView statusLabel;
	
	public ImageView uptimeArrow;
	public ImageView macArrow;
	public ImageView modelArrow;
	public ImageView statusArrow;

	public interface SortDialogListener {

	}

	/**
	 * Order matters here: btn_ok derives the tab index as ordinal minus one, so aps maps to slot 0
	 * and switch_exts to slot 2.
	 */
	public enum DeviceCategory {
		gateways,
		aps,
		switches,
		switch_exts
	}

	/**
	 * The adapter parameter is stored as the listener, which lets the click and cancel paths cast
	 * it back to DevicePagerAdapter.
	 */
	public SortDialog(final Context context, final DeviceCategory category, final DeviceListFragment.DevicePagerAdapter listener, final EzmUtils.DeviceSortType initialSortType, final boolean initialDescending) {
		this.listener = listener;
		this.category = category;
		this.initialSortType = (initialSortType == null) ? EzmUtils.DeviceSortType.mac : initialSortType;
		this.initialDescending = initialDescending;
	}
	
	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.iv_name:
			case R.id.tv_name:
				if (applySort(EzmUtils.DeviceSortType.name)) refreshSortArrows();
				break;
			case R.id.iv_uptime:
			case R.id.tv_uptime:
				if (applySort(EzmUtils.DeviceSortType.uptime)) refreshSortArrows();
				break;
			case R.id.iv_model:
			case R.id.tv_model:
				if (applySort(EzmUtils.DeviceSortType.model)) refreshSortArrows();
				break;
			case R.id.iv_mac:
			case R.id.tv_mac:
				if (applySort(EzmUtils.DeviceSortType.mac)) refreshSortArrows();
				break;
			case R.id.iv_status:
			case R.id.tv_status:
				if (applySort(EzmUtils.DeviceSortType.status)) refreshSortArrows();
				break;


			// Writes the pending direction and type into the fragment's arrays for this tab before
			// reloadTab, then sets the tab icon's rotation and label from the stored type. The
			// dialog closes even when listener is null.
			case R.id.btn_ok:
				if (listener != null) {
					((DeviceListFragment.DevicePagerAdapter)listener).checkActivity();
					DeviceListFragment.DevicePagerAdapter adapter = (DeviceListFragment.DevicePagerAdapter)listener;
					int index = category.ordinal() - 1;
					DeviceListFragment fragment = adapter.fragment;
					fragment.sortReversed[index] = sortDescending;
					fragment.sortTypes[index] = sortType;
					DeviceListFragment.reloadTab(fragment, category);
					adapter.sortIcons[index].setRotation(sortDescending ? 180f : 0f);
					TextView sortLabel = adapter.sortTexts[index];
					sortLabel.setText(fragment.sortTypes[index].getDisplayTag(fragment.getContext()));
					// only some sort types have a matching device column option
					EzmUtils.DeviceOption option = null;
					// Of the types this dialog can pick, only model and uptime set a display
					// option. Name, mac and status leave the tab's displayed column unchanged.
					if (sortType == EzmUtils.DeviceSortType.model) {
						option = EzmUtils.DeviceOption.model;
					} else if (sortType == EzmUtils.DeviceSortType.wan_ip) {
						option = EzmUtils.DeviceOption.wan_ip;
					} else if (sortType == EzmUtils.DeviceSortType.lan_ip) {
						option = EzmUtils.DeviceOption.lan_ip;
					} else if (sortType == EzmUtils.DeviceSortType.firmware_version) {
						option = EzmUtils.DeviceOption.firmware_version;
					} else if (sortType == EzmUtils.DeviceSortType.uptime) {
						option = EzmUtils.DeviceOption.uptime;
					} else if (sortType == EzmUtils.DeviceSortType.network_name) {
						option = EzmUtils.DeviceOption.network;
					} else if (sortType == EzmUtils.DeviceSortType.last_seen) {
						option = EzmUtils.DeviceOption.last_seen;
					}
					if (option != null) {
						fragment.setDisplayOption(index, option);
					}
				}
				baseDialog.dismiss();
				break;
			// Discards the pending choice, so nothing is written to the fragment.
			case R.id.btn_cancel:
			case R.id.root_layout:
				if (listener != null) {
					((DeviceListFragment.DevicePagerAdapter)listener).checkActivity();
				}
				baseDialog.dismiss();
				break;
			case R.id.down_name:
			case R.id.down_uptime:
			case R.id.down_model:
			case R.id.down_mac:
			case R.id.down_status:
				if (applySortArrow(view)) {
					refreshSortArrows();
				}
				break;
		}
	}
	
	/**
	 * Repeating the current type flips the direction, while a new type keeps the current
	 * direction. For example, from name ascending, tapping name gives name descending, and tapping
	 * mac then gives mac descending. Returns false only for null, which skips the redraw.
	 */
	public final boolean applySort(EzmUtils.DeviceSortType buttonSort) {
		if (buttonSort == null) return false;
		
		if (this.sortType == buttonSort) {
			// tapping same button toggles order
			this.sortDescending = !this.sortDescending;
		} else {
			this.sortType = buttonSort;
		}
		return true;
	}
	
	/**
	 * Maps an arrow id to its column's type, then applies the same rule as applySort. An unknown
	 * id returns false.
	 */
	private boolean applySortArrow(final View arrowButton) {
		EzmUtils.DeviceSortType buttonSort = null;
		switch (arrowButton.getId()) {
			case R.id.down_name:
				buttonSort = EzmUtils.DeviceSortType.name;
				break;
			case R.id.down_uptime:
				buttonSort = EzmUtils.DeviceSortType.uptime;
				break;
			case R.id.down_model:
				buttonSort = EzmUtils.DeviceSortType.model;
				break;
			case R.id.down_mac:
				buttonSort = EzmUtils.DeviceSortType.mac;
				break;
			case R.id.down_status:
				buttonSort = EzmUtils.DeviceSortType.status;
				break;

		}
		
		if (buttonSort == null) return false;
		
		if (this.sortType == buttonSort) {
			// tapping same button toggles order
			this.sortDescending = !this.sortDescending;
		} else {
			this.sortType = buttonSort;
        }

		return true;
	}
	
	/**
	 * Hides every column's highlight first, then shows only the current type's label and arrow. A
	 * null type, or one outside these five, leaves all of them hidden.
	 */
	public final void refreshSortArrows() {
		nameLabel.setAlpha(0f);
		nameArrow.setVisibility(View.INVISIBLE);
		macLabel.setAlpha(0f);
		macArrow.setVisibility(View.INVISIBLE);
		modelLabel.setAlpha(0f);
		modelArrow.setVisibility(View.INVISIBLE);

		statusLabel.setAlpha(0f);
		statusArrow.setVisibility(View.INVISIBLE);
		uptimeLabel.setAlpha(0f);
		uptimeArrow.setVisibility(View.INVISIBLE);
			
		if (sortType == EzmUtils.DeviceSortType.name) {
			nameLabel.setAlpha(1f);
			nameArrow.setVisibility(View.VISIBLE);
			nameArrow.setRotation(sortDescending ? 180f : 0f);
		} else if (sortType == EzmUtils.DeviceSortType.mac) {
			macLabel.setAlpha(1f);
			macArrow.setVisibility(View.VISIBLE);
			macArrow.setRotation(sortDescending ? 180f : 0f);
		} else if (sortType == EzmUtils.DeviceSortType.uptime) {
			uptimeLabel.setAlpha(1f);
			uptimeArrow.setVisibility(View.VISIBLE);
			uptimeArrow.setRotation(sortDescending ? 180f : 0f);
		} else if (sortType == EzmUtils.DeviceSortType.model) {
			modelLabel.setAlpha(1f);
			modelArrow.setVisibility(View.VISIBLE);
			modelArrow.setRotation(sortDescending ? 180f : 0f);
		} else if (sortType == EzmUtils.DeviceSortType.status) {
			statusLabel.setAlpha(1f);
			statusArrow.setVisibility(View.VISIBLE);
			statusArrow.setRotation(sortDescending ? 180f : 0f);

		}
	}

	/**
	 * A dialog cancel ends the same way as the cancel button and does not save the pending choice.
	 */
	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		if (listener != null) {
			((DeviceListFragment.DevicePagerAdapter)listener).checkActivity();
		}
		baseDialog.dismiss();
	}



}
