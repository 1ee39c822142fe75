/*
 * Applies a schedule template picked from an option dialog to the Wi-Fi schedule activity. The
 * picked index is mapped back to an enum through the same display-tag list the dialog showed, and
 * the result is stored on the schedule adapter. Then the adapter's rows are refreshed, its
 * listener is told of the change, and the title label is updated.
 */
package app.ssid;

import android.widget.TextView;

import app.dialogs.OptionDialog;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmUtils;

@SuppressWarnings({"ClassCanBeRecord", "KotlinInternalInJava"})
public final class ScheduleTemplateSelectListener implements OptionDialog.IndexOptionListener
{
  public final SSIDDetailWiFiScheduleActivity activity;
  // Display tags in dialog order. Index i from the dialog must be a valid position in this list.
  public final List<String> displayTags;
  // Label that shows the chosen template's display tag.
  public final TextView label;

  public ScheduleTemplateSelectListener(final SSIDDetailWiFiScheduleActivity wifiScheduleActivity, final List<String> tags, final TextView title)
  {
    activity = wifiScheduleActivity;
    displayTags = tags;
    label = title;
  }

  @Override
  public final void onIndexSelected(final int i)
  {
    final SSIDDetailWiFiScheduleActivity selfActivity = activity;

    final int defaultCount = SSIDDetailWiFiScheduleActivity.defaultCount;
    // Finds the template whose display tag matches the picked text. The result is dereferenced
    // below, so the tag must match one.
    final EzmUtils.ScheduleTemplate template = EzmUtils.getEnumItemByDisplayTag(selfActivity, EzmUtils.ScheduleTemplate.class, displayTags.get(i));
    final ScheduleAdapter adapter = selfActivity.mScheduleAdapter;
    if (adapter == null)
      Intrinsics.throwUninitializedPropertyAccessException("mScheduleAdapter");

    adapter.scheduleTemplate = template;

    // Refreshes rows 0 through 6 (seven items) with a payload, which lets the adapter bind only
    // the template change instead of doing a full rebind.
    adapter.notifyItemRangeChanged(0, 7, "PAYLOAD_TEMPLATE");
    // Tells the adapter's listener that the schedule changed, since the template change alters it.
    adapter.listener.onScheduleChanged();

    // Resolves the display tag with the activity as context, matching how the tags were looked up
    // above.
    label.setText(template.getDisplayTag(activity));
  }
}
