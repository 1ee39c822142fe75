/*
 * Updates the percent label on each progress change of the fast run. Once the bar is within 0.001
 * of its target, it calls animateProgress(false, 100), which swaps in ProgressCompleteListener and
 * starts the slow run to 100.
 */
package mesh;

import kotlin.jvm.functions.Function1;

public final class ProgressUpdateListener implements Function1 {
  private final MeshProcessFragment fragment;
  private final float targetPercent;

  public ProgressUpdateListener(MeshProcessFragment fragment, float targetPercent) {
    this.fragment = fragment;
    this.targetPercent = targetPercent;
  }

  @Override
  public final Object invoke(Object progress) {
    float current = fragment.circleProgress.getProgress();
    fragment.percentText.setText(String.format("%s%%", Integer.valueOf((int) current)));
    if (targetPercent - current < 0.001F) { // the animation can end a float step short of the target
      fragment.animateProgress(false, 100.0F);
    }
    return null;
  }
}
