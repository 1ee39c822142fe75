package mesh;

import kotlin.jvm.functions.Function1;

/**
 * Progress-change callback for the slow run to 100%. It starts the host task at 25% and opens the
 * result screen at 100%.
 */
public final class ProgressCompleteListener implements Function1 {
  private final MeshProcessFragment fragment;

  public ProgressCompleteListener(MeshProcessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object progress) {
    float current = fragment.circleProgress.getProgress();
    // The callback fires on every change, so milestoneReached makes startTask run only once per
    // fragment.
    if (!fragment.milestoneReached && ((int) current) >= 25.0F) {
      fragment.milestoneReached = true;
      fragment.getHostActivity().startTask();
    }
    int value = (int) current;
    fragment.percentText.setText(String.format("%s%%", Integer.valueOf(value)));
    // Only a run that ends at 100 cancels the task and moves on.
    if (100.0F - current < 0.001F) { // a run can end a float step short of 100
      fragment.getHostActivity().cancelTask();
      fragment.getHostActivity().showFragment(new MeshResultFragment());
    }
    return null;
  }
}
