/*
 * Reacts to the cable test's running flag by restyling the controls in SwitchCableTestActivity's
 * binding. It sets the run button's background, swaps the test icon for the progress bar, changes
 * the label text and colour, and decides whether the run button and update text accept input.
 * While a test runs, the button is disabled and the progress bar replaces the icon; when the flag
 * turns false, each change is reversed. The binding is read from the activity before each step, so
 * if the activity has not set it yet, UninitializedPropertyAccessException is thrown before any
 * view is touched.
 */
package app.switches.ui;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity;

import app.binding.SwitchCableTestBinding;

public final class CableTestStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchCableTestActivity cableTestActivity;

    public CableTestStateUpdate(SwitchCableTestActivity activity) {
        super(1);
        this.cableTestActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean running = (Boolean) obj;

        SwitchCableTestActivity activity = this.cableTestActivity;
        SwitchCableTestBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View runButton = binding.runButton;

        // A null flag fails here with an exception naming it, so an unset value never reaches the
        // branches below.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(running, "it");
        int background = running ? R.drawable.background_button_running : R.drawable.background_button_run;
        Object drawableLoader = androidx.core.content.ContextCompat.class;
        runButton.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, background));

        // Hide/show cabletest icon
        int isVisible = running ? View.GONE : View.VISIBLE;
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.testIcon.setVisibility(isVisible);

        // Show/hide progressbar
        isVisible = running ? View.VISIBLE : View.GONE;
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.progressBar.setVisibility(isVisible);

        // Update text
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.runText;
        textView.setText(running ? activity.getText(R.string.Testing) : activity.getText(R.string.Test));

        // Update text color
        int textColorResId = running ? R.color.textColorGrey6 : R.color.colorPrimary;
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView testText = binding.runText;
        testText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, textColorResId));

        // Enable/disable run button
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Disabling the button while running stops a second test from being started.
        // SelectionCountUpdate also writes this enabled state, so whichever of the two observers
        // fires last decides it.
        binding.runButton.setEnabled(!running);

        // Enable/disable update text
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The update text is locked for the same span, and both controls are re-enabled once the
        // flag turns false.
        binding.updateText.setEnabled(!running);

        return kotlin.Unit.INSTANCE;
    }
}
