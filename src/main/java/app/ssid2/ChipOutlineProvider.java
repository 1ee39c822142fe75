/*
 * Builds a view's outline by asking an object held by the given Chip for it, or marks the outline
 * transparent when that object is absent.
 */
package app.ssid2;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(value = 21)
    @Override
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.a_2 drawable = this.chip.m;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With nothing to copy the outline from, alpha 0 makes the outline fully transparent,
            // so no shadow is cast.
            outline.setAlpha(0.0f);
        }
    }
}
