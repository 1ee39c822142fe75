/*
 * Keeps channel utilization data for one device, identified by networkId and mac, and exposes it
 * through LiveData. The constructor publishes any record EzmUtils already holds for that mac.
 * buildChannelRecord turns one ChannelSamples snapshot into a ChannelUtilizationRecord. In it,
 * mergeUtilization lines each band's samples up with the 20 MHz channel table, and
 * interpolateRecords averages neighbouring 5 GHz entries, once and then again.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntProgression;

import my.data.ChannelUtilizationRecord;
import my.util.EzmUtils;
import my.view.Band;
import my.view.Bandwidth;
import my.view.ChannelUtilization;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import app.sse2.NetworkRpcApi;

import samples.ChannelSample;
import samples.ChannelSamples;


public final class ChannelUtilizationViewModel extends AndroidViewModel {

    public final String networkId;

    public final String mac;

    public final NetworkRpcApi dolphinService;

    public final MutableLiveData<ChannelUtilizationRecord> channelRecordBacking =
            new MutableLiveData<>();

    /**
     * Same object as channelRecordBacking, so a value set through either name reaches the same
     * observers; the loading, state and refreshing pairs below work the same way.
     */
    public final MutableLiveData<ChannelUtilizationRecord> channelRecord = channelRecordBacking;

    public final MutableLiveData<Boolean> loadingBacking = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> loading = loadingBacking;

    public final MutableLiveData<ChannelState> stateBacking =
            new MutableLiveData<>(ChannelState.IdleState.INSTANCE);

    public final MutableLiveData<ChannelState> state = stateBacking;

    public final MutableLiveData<Boolean> refreshingBacking = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> refreshing = refreshingBacking;

    /** The zoom click (app.util.ClickHandler 24) writes the flag under this name. */
    public final MutableLiveData<Boolean> refreshingSource = refreshingBacking;

    public ChannelUtilizationViewModel(
            Application application,
            String networkId,
            String mac,
            NetworkRpcApi dolphinService
    ) {
        super(application);
        this.networkId = networkId;
        this.mac = mac;
        this.dolphinService = dolphinService;

        // Publishes a record already stored for this mac so observers get the last data before new
        // samples arrive; with none stored, channelRecord holds no value and its observers are not
        // called.
        ChannelUtilizationRecord existing = EzmUtils.getChannelUtilizationRecord(getApplication(), mac);
        if (existing != null) {
            channelRecord.setValue(existing);
        }
    }

    /**
     * Walks reference in order with one cursor into samples, consuming a sample only when its
     * channel equals the current reference channel. Samples must be in reference order and hold
     * only reference channels; an unknown or out-of-order channel stalls the cursor and every
     * later sample is ignored. The result always has one entry per reference channel. Example:
     * reference 1, 6, 11 with samples 6, 11 gives 1 with reference values, disabled, then 6 and 11
     * with sample values, enabled.
     */
    public static ArrayList<ChannelUtilization> mergeUtilization(
            List<ChannelUtilization> reference,
            List<ChannelSample> samples
    ) {
        ArrayList<ChannelUtilization> result = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(reference, 10)
        );

        int sampleIndex = 0;
        for (ChannelUtilization commonItem : reference) {
            ChannelUtilization item;
            // The size check stops lookups once every sample is used, so remaining reference
            // channels take the disabled branch.
            if (sampleIndex < samples.size() && samples.get(sampleIndex).channel == commonItem.channel) {
                ChannelSample sample = samples.get(sampleIndex);
                item = new ChannelUtilization(
                        sample.channel,
                        sample.totalUtilization,
                        sample.nonWifiUtilization,
                        true
                );
                sampleIndex++;
            } else {
                item = new ChannelUtilization(
                        commonItem.channel,
                        commonItem.totalUtilization,
                        commonItem.nonWifiUtilization,
                        false
                );
            }
            result.add(item);
        }

        return result;
    }

    /**
     * Averages the pairs at indices (0,1), (2,3) and so on into one entry each with integer
     * division, so n entries give n/2 and an odd last entry is dropped. Example: channels 36, 40,
     * 44, 48 give 38 and 46. Sizes 0 and 1 give an empty list because the range 1 until size is
     * empty.
     */
    public static ArrayList<ChannelUtilization> interpolateRecords(ArrayList<ChannelUtilization> utilizationList) {
        ArrayList<ChannelUtilization> data = new ArrayList<>();
        IntProgression progression = RangesKt.step(
                RangesKt.until(1, utilizationList.size()),
                2
        );
        // getLast is the last index the step actually reaches, so the first == last test ends the
        // loop exactly; for size 5 the indices are 1 and 3.
        int first = progression.getFirst(),
                last = progression.getLast(),
                step = progression.getStep();
        boolean continueLoop;
        if (step > 0) {
            continueLoop = first <= last;
        } else {
            continueLoop = step < 0 && last <= first;
        }
        if (continueLoop) {
            while (true) {
                int channel = (utilizationList.get(first - 1).channel
                        + utilizationList.get(first).channel) / 2;
                // The entry is zeroed and disabled only when both sides are disabled; if either
                // side is enabled, both sides' numbers are averaged, so totals 30 and 11 give 20.
                if (!utilizationList.get(first - 1).enabled
                        && !utilizationList.get(first).enabled) {
                    data.add(new ChannelUtilization(channel, 0, 0, false));
                } else {
                    int total = (utilizationList.get(first - 1).totalUtilization
                            + utilizationList.get(first).totalUtilization) / 2;
                    int nonWifi = (utilizationList.get(first - 1).nonWifiUtilization
                            + utilizationList.get(first).nonWifiUtilization) / 2;
                    data.add(new ChannelUtilization(channel, total, nonWifi, true));
                }
                if (first == last) {
                    break;
                }
                first += step;
            }
        }
        return data;
    }

    /**
     * Record fields in order: 2.4 GHz merged with its table, the filtered 2.4 GHz samples, 5 GHz
     * merged with its table, that list halved once and twice, then the current time in
     * milliseconds.
     */
    public static final ChannelUtilizationRecord buildChannelRecord(
            ChannelUtilizationViewModel viewModel,
            ChannelSamples samples
    ) {
        ArrayList band24 = mergeUtilization(
                ChannelUtilization.ChannelTable.channelList(Band.Band24GHz.INSTANCE, Bandwidth.Width20.INSTANCE),
                samples.band24);

        // Only samples on channels 3 to 12 are kept
        ArrayList band24InRange = new ArrayList<>();
        // Filters the raw samples rather than the merged list, so channels with no sample never
        // appear in this list, and each kept sample is marked enabled.
        Iterator iterator = samples.band24.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int channel = ((ChannelSample) element).channel;
            if (3 <= channel && channel < 13) {
                band24InRange.add(element);
            }
        }

        ArrayList<ChannelUtilization> band24Enabled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(band24InRange, 10));
        for (ChannelSample sample : (ArrayList<ChannelSample>) band24InRange) {
            band24Enabled.add(new ChannelUtilization(sample.channel, sample.totalUtilization, sample.nonWifiUtilization, true));
        }

        ArrayList band5 = mergeUtilization(
                ChannelUtilization.ChannelTable.channelList(Band.Band5GHz.INSTANCE, Bandwidth.Width20.INSTANCE),
                samples.band5);
        ArrayList band5Merged = interpolateRecords(band5);
        // A second pass over the first pass's output, so n entries become n/2 and then n/4, each
        // rounded down.
        ArrayList band5MergedTwice = interpolateRecords(band5Merged);
        return new ChannelUtilizationRecord(
                band24,
                band24Enabled,
                band5,
                band5Merged,
                band5MergedTwice,
                Calendar.getInstance().getTimeInMillis()
        );
    }

    /**
     * Data-free states for the state LiveData; each subclass exposes a shared INSTANCE, so no
     * per-use objects are needed.
     */
    public abstract static class ChannelState {

        public static final class IdleState extends ChannelState {
            public static final IdleState INSTANCE = new IdleState();
        }

        public static final class LoadedState extends ChannelState {
            public static final LoadedState INSTANCE = new LoadedState();
        }
    }
}
