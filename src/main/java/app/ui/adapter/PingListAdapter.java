/*
 * Lists ping targets in a RecyclerView, each row showing a host icon, the latest response and a
 * line chart of all responses. Rows are matched by host in the diff callback. Callers append
 * responses or rename hosts through addResponse and updateHostName. These change the item in place
 * and notify with a payload string, so onBindViewHolder redraws only the response and chart or
 * only the host part. Any other bind, or an unknown payload, runs the full bind, which also
 * attaches the click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.telrotra.ui.MultiDialogClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.List;

import my.data.PingInformation;
import my.util.ApplicationIconUtility;

/**
 * The card layout is used whenever the adapter was built with the two-argument constructor,
 * because getItemViewType then reports 1000 for every row.
 */
public final class PingListAdapter extends ListAdapter<PingInformation, PingListAdapter.PingViewHolder> {

    public static final DiffUtil.ItemCallback<PingInformation> DIFF_CALLBACK = new DiffUtil.ItemCallback<PingInformation>() {
        @Override
        public boolean areItemsTheSame(@NonNull PingInformation oldItem, @NonNull PingInformation newItem) {
            return oldItem.getHost().equals(newItem.getHost());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PingInformation oldItem, @NonNull PingInformation newItem) {
            return oldItem.equals(newItem);
        }
    };
    public final OnPingClickListener listener;
    public boolean useCardLayout = false;

    public PingListAdapter(OnPingClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * The int argument is not consulted; calling this constructor is what selects the card layout.
     */
    public PingListAdapter(OnPingClickListener listener, int viewType) {
        super(DIFF_CALLBACK);
        useCardLayout = true;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hash code widened to long.
        return getCurrentList().get(position).hashCode();
    }

    @Override
    public PingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1000 is the type returned by getItemViewType in card mode; any other type uses the plain
        // row layout.
        int layoutResId = (viewType == 1000) ? R.layout.item_ping_card : R.layout.item_ping;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new PingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PingViewHolder holder, int position) {
        PingInformation item = getItem(position);
        holder.bind(item, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull PingViewHolder holder, int position, @NonNull List<Object> payloads) {
        PingInformation item = getItem(position);

        // An empty payload list means a full rebind. Otherwise each payload is applied in order,
        // so two merged updates both take effect.
        if (payloads == null || payloads.isEmpty()) {
            holder.bind(item, listener);
        } else {
            for (Object payload : payloads) {
                if ("PAYLOAD_UPDATE_DATA".equals(payload))
                    holder.bindResponse(item);
                else if ("PAYLOAD_UPDATE_NAME".equals(payload))
                    holder.bindHost(item.getHostName(), item.getHost());
                else
                    holder.bind(item, listener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (useCardLayout) {
            return 1000;
        } else
            return super.getItemViewType(position);
    }

    public void updateHostName(int position, String hostName) {
        // Changes the item object in the current list directly; the list is not resubmitted, so
        // only the payload notification triggers the redraw.
        getItem(position).setHostName(hostName);
        notifyItemChanged(position, "PAYLOAD_UPDATE_NAME");
    }

    public void addResponse(int position, Object response) {
        // Positions at or past the end are ignored, for example position 3 in a list of three.
        if (position >= getItemCount())
            return;

        // Appending and then notifying with the data payload makes the row redraw only its
        // response text and chart.
        getItem(position).getResponseList().add(response);
        notifyItemChanged(position, "PAYLOAD_UPDATE_DATA");
    }

    public interface OnPingClickListener {
        void onPingClick(final int index, final PingInformation information);
    }

    public static final class PingViewHolder extends RecyclerView.ViewHolder {

        public final ImageView hostIcon;
        public final TextView nameText, unitText, responseText;
        public final LineChart chart;

        public PingViewHolder(View itemView) {
            super(itemView);

            hostIcon = itemView.findViewById(R.id.iv_host);
            nameText = itemView.findViewById(R.id.tv_name);
            unitText = itemView.findViewById(R.id.tv_unit);
            responseText = itemView.findViewById(R.id.tv_response);
            chart = itemView.findViewById(R.id.chart);

            // The chart is display-only: touch is off, axes, labels, legend and description are
            // hidden, and the zero offsets let the line fill the view.
            chart.setTouchEnabled(false);
            chart.setDoubleTapToZoomEnabled(false);

            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLabels(false);
            AxisBase xAxis = chart.getXAxis();
            // Setting the x minimum to 0 keeps the first response, plotted at x 0, at the left
            // edge.
            xAxis.setAxisMinimum(0f);

            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawLabels(false);
            chart.getXAxis().setDrawGridLines(false);
            chart.getXAxis().setDrawLabels(false);

            AxisBase d = chart.getXAxis();
            d.enableGridDashedLine(5f, 5f, 0.0f);
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis = chart.getXAxis();
            xAxis.setAxisMinimum(0f);

            chart.setDrawBorders(false);
            chart.setDrawGridBackground(false);
            chart.getLegend().setEnabled(false);
            chart.getDescription().setEnabled(false);

            chart.setExtraLeftOffset(0f);
            chart.setExtraTopOffset(0f);
            chart.setExtraRightOffset(0f);
            chart.setExtraBottomOffset(0f);

            chart.setViewPortOffsets(0f, 0f, 0f, 0f);
            // An empty no-data text keeps a row without responses blank instead of showing the
            // library's placeholder message.
            chart.setNoDataText("");
        }

        public void bindHost(String name, String host) {
            nameText.setText(name);

            Context context = itemView.getContext();

            int nameIndexPoint = host.indexOf("www.") == -1 ? 0 : host.indexOf("www.") + 4;
            int domainNameEndIndexPoint = host.indexOf("/", nameIndexPoint) == -1 ? host.length() : host.indexOf("/", nameIndexPoint);
            String url = host.substring(nameIndexPoint, domainNameEndIndexPoint);
            String[] part = url.split("\\.");
            boolean iconFound = false;

            for (String item : part) {
                // The first label for which an icon is found decides the icon; if none matches,
                // the default host drawable is used.
                if (ApplicationIconUtility.INSTANCE.getPingIconOrNull(context, item) != null) {
                    hostIcon.setImageDrawable(ApplicationIconUtility.INSTANCE.getApplicationIcon(context, item));
                    iconFound = true;
                    break;
                }
            }

            if (!iconFound)
                hostIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_default_host));
        }

        public void bindResponse(PingInformation information) {
            Context context = itemView.getContext();
            // Only the newest response sets the text. It is expected to be a Float, a String or
            // null, because anything else fails the String cast below.
            Object response = information.getResponseList().last();

            if (response != null && response instanceof Float) {
                float value = (float)response;
                // A numeric reply shows the unit and turns orange above 50, so 50.0 stays primary
                // and 50.1 is orange.
                unitText.setVisibility(View.VISIBLE);
                responseText.setText("" + value);
                responseText.setTextColor(
                    ContextCompat.getColor(context,
                        value <= 50f ? R.color.textColorPrimary : R.color.orangePrimary)
                );
            } else {
                String string = (String)response;
                // An empty string is shown as "timeout" in orange, null shows nothing, and any
                // other string is shown in the secondary color.
                boolean timeout = string != null && string.isEmpty();
                string = timeout ? "timeout" : (string == null ? "" : string);
                SpannableString descriptionString = new SpannableString(string);
                int color = ContextCompat.getColor(context,
                        timeout ? R.color.orangePrimary : R.color.textColorSecondary);

                descriptionString.setSpan(new ForegroundColorSpan(color), 0, descriptionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                unitText.setVisibility(View.GONE);
                responseText.setText(descriptionString);
            }

            List<Object> value = information.getResponseList().toList();

            int validValueColor = ContextCompat.getColor(itemView.getContext(), R.color.textColorSecondary);
            int invalidValueColor = ContextCompat.getColor(itemView.getContext(), R.color.transparent);
            ArrayList<Entry> dataEntries = new ArrayList<>();
            ArrayList<Integer> colorEntries = new ArrayList<>();

            // Every response becomes one point at x equal to its index. Non-numeric entries are
            // plotted at 0 with a transparent color so failed pings do not show as drops. For
            // example, 10, "" and 12 give points (0,10), (1,0) and (2,12), with the middle color
            // transparent.
            for (int i = 0; i < value.size(); i++) {
                Object item = value.get(i);

                if (item != null && item instanceof Float) {
                    colorEntries.add(validValueColor);
                    dataEntries.add(new Entry(i, (float)item));
                } else {
                    colorEntries.add(invalidValueColor);
                    dataEntries.add(new Entry(i, 0f));
                }
            }

            LineDataSet dataSet = new LineDataSet(dataEntries, null);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            // The color list is built in step with the entries, one color per point.
            dataSet.setColors(colorEntries);
            dataSet.setLineWidth(1.5f);
            LineData lineData = new LineData(new ILineDataSet[]{dataSet});

            chart.setData(lineData);
            // Invalidating makes the chart redraw with the new data set.
            chart.invalidate();
        }

        public void bind(PingInformation item, OnPingClickListener listener) {
            // A new listener is built on each full bind so a click carries the item currently
            // bound to this holder.
            itemView.setOnClickListener(new MultiDialogClickListener(4, this, listener, item));

            bindHost(item.getHostName(), item.getHost());
            bindResponse(item);
        }
    }
}
