/*
 * Handles clicks on the network settings screen. Action 0 opens a picker for the reporting
 * interval, and any other action navigates to the time zone screen.
 */
package app.network.settings;

import android.view.View;

import app.binding.FragmentBinding;
import app.picker.PickerSelectionCallback;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;

// Interval and time zone click listener
    public final class IntervalClickListener implements View.OnClickListener {

        public final TabNetworkSettingsFragment fragment;

        public final int action;

        @Override
        public final void onClick(View view) {
            switch (action) {
                case 0: {
                    TabNetworkSettingsFragment fragment = this.fragment;

                    String mins = fragment.getString(R.string.mins);

                    // Labels and numbers are parallel arrays, so index 2 pairs "10 mins" with 10.
                    // Both arrays go to PickerSelectionCallback with first argument 1.
                    String[] options = {"1 " + mins,
                            "5 " + mins,
                            "10 " + mins,
                            "30 " + mins};
                    Integer[] numbers = {1, 5, 10, 30};
                    PickerDialog picker = new PickerDialog(fragment.requireContext(), new PickerSelectionCallback(1, fragment, options, numbers), options);

                    FragmentBinding binding = fragment.binding;
                    // The interval field's current text is passed for preselection. Each label has
                    // the form number, space, the mins string.
                    picker.showWithSelection(binding.intervalInput.getText().toString());
                    break;
                }

                default: {
                    TabNetworkSettingsFragment fragment = this.fragment;

                    fragment.navigateToTimeZone();
                    break;
                }
            }
        }

        public IntervalClickListener(TabNetworkSettingsFragment fragment, int action) {
            this.action = action;
            this.fragment = fragment;
        }
    }
