/*
 * Applies one indexed update, chosen by kind. Kind 0 treats target as the channel statistics
 * activity: it shows the traffic and channel figures at one sample index, runs a rule check on
 * each band, and then shows either a no-issue message or a styled list of possible causes and
 * actions in the info card. Any other kind treats target as a PhotoBitmapCallback and copies one
 * photo entry from the photo edit activity into both of its adapter's lists at the same index.
 * Both branches touch views, so the runnable has to run on the main thread.
 */
package app.client;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.APChannel;
import com.lorsara.util.ezmcloud.model.APTraffic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.photo.PhotoBitmapCallback;
import app.ui.adapter.DevicePhotoAdapter;
import app.ui.adapter.PhotoEditController;
import androidx.core.content.ContextCompat;
import my.data.Device_Photo_Info;
import my.util.EzmUtils;

public final class ChannelUpdateRunnable implements Runnable {
    /**
     * 0 selects the channel statistics branch; every other value falls to the photo branch in the
     * default case.
     */
    public final int kind;
    public final Object target;
    /**
     * Position read in both trafficList and channelList for kind 0, or in photoInfos and the two
     * adapter lists otherwise.
     */
    public final int index;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ChannelStatisticsActivity activity = (ChannelStatisticsActivity) target;
                int i = this.index;

                // trafficList and channelList are read at the same index, so both must hold at
                // least i + 1 entries or get throws IndexOutOfBoundsException.
                APTraffic apTraffic = activity.trafficList.get(i);
                activity.timeText.setText(apTraffic.getTime());
                // Traffic values are ints, widened to long for displayBps.
                activity.throughput24gText.setText(EzmUtils.displayBps((long) apTraffic.getTraffic24(), " "));
                activity.throughput5gText.setText(EzmUtils.displayBps((long) apTraffic.getTraffic5(), " "));

                APChannel channel = activity.channelList.get(i);
                activity.channel24gText.setText(channel.getUtilization24() + " %");
                activity.channel5gText.setText(channel.getUtilization5() + " %");


                // Capacity treated as 100% for 2.4G; 150,000,000 still fits in an int. For
                // example, a 2.4G traffic value of 15,000,000 gives 15000000 / 150000000 * 100 =
                // 10%, which is below the 20% mark.
                int maxThroughput = 150 * 1000000;
                List<Spanned> Report_24G_REPORT;
                List<Spanned> Report_5G_REPORT;

                int numberOfClients = activity.trafficList.get(i).getClients24();
                int throughput = activity.trafficList.get(i).getTraffic24();
                float trafficUtilization = (float) throughput / (float) maxThroughput * 100;

                // 2.4G rule: channel utilization over 60% together with traffic under 20% and
                // fewer than 5 clients yields a single-entry list holding the interference note.
                // Every other combination gives an empty list.
                if (activity.channelList.get(i).getUtilization24() > 60) {
                    if (trafficUtilization < Float.valueOf(20) && numberOfClients < 5) {
                        String item1 = "1. non-802.11 interfering\n" + "2. Bluetooth channel interfering";
                        SpannableString reportSpan = new SpannableString("2.4G\n" + item1);
                        // The range 0..4 covers the "2.4G" heading, which is made bold with the
                        // primary color; everything from the newline on gets the secondary color.
                        reportSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        int Color_textColorPrimary = ContextCompat.getColor(activity, R.color.textColorPrimary);
                        reportSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        int Color_textColorSecondary = ContextCompat.getColor(activity, R.color.textColorSecondary);
                        reportSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary), 4, reportSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        Report_24G_REPORT = new ArrayList<>();
                        Report_24G_REPORT.add(reportSpan);
                    } else {
                        Report_24G_REPORT = Collections.emptyList();
                    }
                } else {
                    Report_24G_REPORT = Collections.emptyList();
                }

                // 5G
                if (activity.channelList.get(i).getUtilization5() > 60) {
                    // The 5G check reuses the client and throughput variables with 5G figures and
                    // a 200,000,000 capacity. For example, 130,000,000 gives 65%, which is past
                    // the 60% mark.
                    numberOfClients = activity.trafficList.get(i).getClients5();
                    throughput = activity.trafficList.get(i).getTraffic5();
                    trafficUtilization = (float) throughput / (float) (200 * 1000000) * 100;

                    List<Spanned> Report_5G;
                    // With 5G utilization over 60% there are three outcomes: under 20% traffic
                    // with fewer than 5 clients, over 60% traffic with fewer than 20 clients, or
                    // over 60% with 20 or more. Traffic from 20% to 60%, or under 20% with 5 or
                    // more clients, yields no 5G report.
                    if (trafficUtilization < Float.valueOf(20) && numberOfClients < 5) {
                        String item1 = "1. Channel conflict with adjacent AP";
                        SpannableString reportSpan = new SpannableString("5G\n" + item1);
                        reportSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        int Color_textColorPrimary = ContextCompat.getColor(activity, R.color.textColorPrimary);
                        reportSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        int Color_textColorSecondary = ContextCompat.getColor(activity, R.color.textColorSecondary);
                        reportSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary), 2, reportSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        // add actions
                        String action_string = "Action\nIf floor map available, Check the heatmap of this AP and its neighborhood";
                        SpannableString actionsSpan = new SpannableString(action_string);
                        // The heading "Action" is six characters long, so 0..6 is bold with the
                        // primary color and the rest gets the secondary color.
                        actionsSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        int Color_textColorPrimary2 = ContextCompat.getColor(activity, R.color.textColorPrimary);
                        actionsSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary2), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        int Color_textColorSecondary2 = ContextCompat.getColor(activity, R.color.textColorSecondary);
                        actionsSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary2), 6, actionsSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        // Every non-empty 5G list holds exactly two entries, the cause at 0 and
                        // the action at 1, and the joining code below relies on that.
                        Report_5G = new ArrayList<>();
                        Report_5G.add(reportSpan);
                        Report_5G.add(actionsSpan);

                        Report_5G_REPORT = Report_5G;

                    } else if (trafficUtilization > Float.valueOf(60)) {
                        if (numberOfClients < 20) {
                            String item1 = "1. Too much traffic sent through clients";
                            SpannableString reportSpan = new SpannableString("5G\n" + item1);
                            reportSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorPrimary = ContextCompat.getColor(activity, R.color.textColorPrimary);
                            reportSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorSecondary = ContextCompat.getColor(activity, R.color.textColorSecondary);
                            reportSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary), 2, reportSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            Report_5G = new ArrayList<>();
                            Report_5G.add(reportSpan);


                            // add actions
                            String action_string = "Action\nCheck which client sent out most traffic";
                            SpannableString actionsSpan = new SpannableString(action_string);
                            actionsSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorPrimary2 = ContextCompat.getColor(activity, R.color.textColorPrimary);
                            actionsSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary2), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorSecondary2 = ContextCompat.getColor(activity, R.color.textColorSecondary);
                            actionsSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary2), 6, actionsSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            Report_5G.add(actionsSpan);
                        } else {
                            String item1 = "1. Too many clients will slow down the client performance";
                            SpannableString reportSpan = new SpannableString("5G\n" + item1);
                            reportSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorPrimary = ContextCompat.getColor(activity, R.color.textColorPrimary);
                            reportSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorSecondary = ContextCompat.getColor(activity, R.color.textColorSecondary);
                            reportSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary), 2, reportSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            Report_5G = new ArrayList<>();
                            Report_5G.add(reportSpan);


                            // add actions
                            String action_string = "Action\nLower and limit the threshold of # of client";
                            SpannableString actionsSpan = new SpannableString(action_string);
                            actionsSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorPrimary2 = ContextCompat.getColor(activity, R.color.textColorPrimary);
                            actionsSpan.setSpan(new ForegroundColorSpan(Color_textColorPrimary2), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int Color_textColorSecondary2 = ContextCompat.getColor(activity, R.color.textColorSecondary);
                            actionsSpan.setSpan(new ForegroundColorSpan(Color_textColorSecondary2), 6, actionsSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            Report_5G.add(actionsSpan);
                        }
                        Report_5G_REPORT = Report_5G;
                    } else {
                        Report_5G_REPORT = Collections.emptyList();
                    }

                } else {
                    Report_5G_REPORT = Collections.emptyList();
                }


                SpannableStringBuilder reportBuilder;
                // Joining order when both bands report: 5G cause, then the 2.4G cause, then the 5G
                // action, separated by newlines. With one band, that band's own entries are used.
                // The 2.4G list never has an action entry, so only its index 0 is read.
                if (Report_24G_REPORT.isEmpty() && Report_5G_REPORT.isEmpty()) {
                    reportBuilder = new SpannableStringBuilder();
                } else {
                    if (Report_24G_REPORT.size() > 0 && Report_5G_REPORT.size() > 0) {
                        SpannableStringBuilder s5G_Report_Action = new SpannableStringBuilder(Report_5G_REPORT.get(0)).append("\n").append(Report_24G_REPORT.get(0));
                        reportBuilder = s5G_Report_Action.append("\n").append(Report_5G_REPORT.get(1));
                    } else if (Report_24G_REPORT.size() > 0) {
                        reportBuilder = new SpannableStringBuilder(Report_24G_REPORT.get(0));
                    } else {
                        reportBuilder = new SpannableStringBuilder(Report_5G_REPORT.get(0)).append("\n").append(Report_5G_REPORT.get(1));
                    }
                }


                // An empty builder means neither band matched a rule, so the issue text is cleared
                // and hidden rather than left over from a previously shown index.
                if (reportBuilder.length() <= 0) {
                    activity.statusText.setText(activity.getString(R.string.ChannelUtilNoIssueMessage));
                    activity.issuesText.setText("");
                    activity.issuesText.setVisibility(View.GONE);
                } else {
                    activity.statusText.setText(activity.getString(R.string.Possible_issue));
                    activity.issuesText.setText(reportBuilder);
                    activity.issuesText.setVisibility(View.VISIBLE);
                }

                // The card is made visible in both outcomes.
                activity.infoCard.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // In the photo branch, the entry at index in the activity's photoInfos replaces
                // the same slot in both the adapter's photos and allPhotos. List.set needs that
                // index to already exist in each list.
                PhotoBitmapCallback callback = (PhotoBitmapCallback) target;
                int index = this.index;
                OrgTabDetailPhotoEditActivity activity = callback.owner.activity;
                PhotoEditController controller = activity.presenter;
                Device_Photo_Info photoInfo = activity.photoInfos.get(index);
                DevicePhotoAdapter adapter = controller.adapter;
                adapter.photos.set(index, photoInfo);
                adapter.allPhotos.set(index, photoInfo);
                // The whole list is refreshed, not just the changed position.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The arguments come in the order index, kind, target, which differs from the order of the
     * fields.
     */
    public ChannelUpdateRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
