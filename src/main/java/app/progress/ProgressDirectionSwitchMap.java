/*
 * Builds a lookup table once, when the class loads. The table maps each gradient direction's
 * ordinal to a small case number, so a switch over the direction can branch on a plain int.
 */
package app.progress;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ProgressDirectionSwitchMap {
    // Maps each progress direction's ordinal to its switch case index.
    public static final int[] $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection;

    static {
        // Sized to the enum's value count. Any direction not set below keeps 0, which matches none
        // of the numbered cases.
        int[] iArr = new int[CircularProgressBar.GradientDirection.values().length];
        iArr[CircularProgressBar.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 1;
        iArr[CircularProgressBar.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 2;
        iArr[CircularProgressBar.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 3;
        iArr[CircularProgressBar.GradientDirection.BOTTOM_TO_END.ordinal()] = 4;
        $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection = iArr;
    }
}
