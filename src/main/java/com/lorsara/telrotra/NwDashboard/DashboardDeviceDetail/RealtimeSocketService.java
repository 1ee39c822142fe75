/*
 * Bound service that keeps live CPU, memory and per-band throughput histories for one device and
 * hands them to receivers as local broadcasts. onBind reads the device MAC and the switch flag,
 * picks the topics, fills 60-slot queues and starts the DeviceMonitor socket. Each report is
 * matched to its topic through the subscriptions map, slid into that topic's queue by onMessage
 * and broadcast with a copy of the whole queue. An error drops that subscription and falls back to
 * a 5-second polling task. An abort stops the monitor, schedules a task 5 seconds later and
 * reports every topic as connecting.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import static my.util.DeviceMonitor.SubscriptionTopic.CPU_USAGE;
import static my.util.DeviceMonitor.SubscriptionTopic.MEM_USAGE;
import static my.util.DeviceMonitor.SubscriptionTopic.THROUGHPUT_24;
import static my.util.DeviceMonitor.SubscriptionTopic.THROUGHPUT_5;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import my.util.DeviceMonitor;
import my.util.DeviceMonitor.SubscriptionTopic;
import my.util.WebSocketHandler;

public class RealtimeSocketService extends Service
{
    /**
     * Constant false, so every Log call and the toasts in logOnMainThread are skipped.
     */
    public static final
            Boolean DEBUG_LOG = false;

    /**
     * Enum names of the four topics; onMessage compares incoming topic names against these to pick
     * a queue and a broadcast action.
     */
    public static final String
            TOPIC_CPU = CPU_USAGE.name(),
            TOPIC_MEM = MEM_USAGE.name(),
            TOPIC_24G = THROUGHPUT_24.name(),
            TOPIC_5G = THROUGHPUT_5.name();

    /**
     * Region and pool id come from string resources and the MAC from the binding intent, all set
     * in onBind.
     */
    public String
            awsRegion,
            awsPoolId,
            macAddress;

    /**
     * Set in onBind: all four topics, or only CPU and memory when the intent flags a switch.
     */
    public SubscriptionTopic[] topics;

    /**
     * Topic to subscription id; reports and errors are matched through it, and it is emptied
     * whenever the monitor is stopped or aborted.
     */
    public HashMap<SubscriptionTopic,Long>
            subscriptions;

    /**
     * History windows of 60 entries each, oldest first; CPU holds one value per report, the others
     * a pair. queue24g and queue5g stay null for a switch.
     */
    public LinkedList<Integer>
            cpuQueue;

    public LinkedList<Integer[]>
            memQueue,
            queue5g,
            queue24g;

    public DeviceMonitor
            monitor;

    /**
     * Wall-clock milliseconds of the latest report handled by onMessage.
     */
    public long
            lastReportTime;

    /**
     * permanentlyStopped blocks later starts of monitoring and polling until the next onBind;
     * heartbeatActive and pollingActive mark which scheduled task is live, and startPolling keeps
     * the two from running together.
     */
    public boolean
            permanentlyStopped,
            heartbeatActive,
            pollingActive;

    /**
     * Handles of the live scheduled tasks and their executors, nulled once cancelled so the next
     * start builds a new executor.
     */
    public ScheduledFuture
            heartbeatTask,
            pollTask;

    public ScheduledExecutorService
            heartbeatExecutor,
            pollExecutor;

    /**
     * Its task, heartbeatTask, is cancelled by startPolling so it does not run alongside polling.
     */
    public androidx.activity.ScreenActionRunnable
            heartbeatRunnable = new androidx.activity.ScreenActionRunnable(16, this);

    /**
     * Run by startPolling at once and then 5 seconds after each run ends.
     */
    public androidx.activity.PostedTaskRunnable
            pollRunnable = new androidx.activity.PostedTaskRunnable(15, this);

    /**
     * Sets up all per-device state and connects; the queues and monitor are created anew each time
     * this runs.
     */
    @Override
    public final IBinder onBind(Intent intent)
    {
        boolean isSwitch = intent
                .getBooleanExtra(
                        "INTENT_EXTRA_IS_SWITCH", false
                );

        String mac = intent
                .getStringExtra(
                        "INTENT_EXTRA_MAC_ADDRESS"
                );

        this.awsRegion = getString(R.string.aws_region);
        this.awsPoolId = getString(R.string.aws_pool_id);
        this.macAddress = mac;

        // A switch gets only CPU and memory; any other device is watched on both radio bands too.
        if(!isSwitch) topics =
                new SubscriptionTopic[]{
                        CPU_USAGE, MEM_USAGE,
                        THROUGHPUT_24, THROUGHPUT_5
                };
        else topics =
                new SubscriptionTopic[]{
                        CPU_USAGE, MEM_USAGE
                };

        subscriptions = new HashMap<>();

        // Null slots pre-fill every queue to its fixed length of 60, which onMessage keeps by
        // removing one entry per added entry.
        Integer[] singleData = new Integer[60];
        Integer[][] doubleData = new Integer[60][2];

        Arrays.fill(singleData, null);
        cpuQueue = new LinkedList<>(Arrays
                .asList(singleData)
        );

        // Each inner pair is cleared to nulls; the memory and both band queues are built from this
        // same array, so they start with the same Integer[] objects but are separate LinkedLists.
        for (Integer[] twinData : doubleData) Arrays
                .fill(twinData, null);
        memQueue = new LinkedList<>(Arrays
                .asList(doubleData)
        );

        // For a switch the band queues stay null, and onMessage then returns null for those
        // topics.
        if(!isSwitch)
        {
            queue24g = new LinkedList<>(Arrays
                    .asList(doubleData)
            );
            queue5g = new LinkedList<>(Arrays
                    .asList(doubleData)
            );
        }

        monitor = new DeviceMonitor();
        // Reset so a new bind can start again after a permanent stop.
        permanentlyStopped = false;

        // Must follow the monitor creation, as startMonitoring calls monitor.isRunning() without a
        // null check.
        startMonitoring();

        return binder;
    }

    /**
     * Reverse lookup of subscriptions by linear scan: returns the first topic whose id equals the
     * given one (the Long is unboxed for the comparison), or null.
     */
    public final DeviceMonitor.SubscriptionTopic
            findTopicById(long id)
    {
        for (DeviceMonitor.SubscriptionTopic key
                : subscriptions.keySet())
            if(subscriptions.get(key) == id)
                return key;

        return null;
    }

    /**
     * Stops the socket and polling; with permanent true it also sets the flag that makes
     * startMonitoring and startPolling do nothing until the next onBind. The heartbeat task is
     * left as it is.
     */
    public final void stopMonitoring(
            boolean permanent)
    {
        if(permanent)
            permanentlyStopped = true;

        if(monitor != null && monitor.isRunning())
        {
            // Ids are tied to the socket, so the map is emptied when it stops.
            subscriptions.clear();
            monitor.stop();
        }

        if(pollingActive)
        {
            pollingActive = false;
            // cancel(true) interrupts a poll in progress, and shutdownNow then ends the executor
            // thread.
            pollTask.cancel(true);
            pollExecutor.shutdownNow();

            pollTask = null;
            pollExecutor = null;
        }
    }

    /**
     * Switches from heartbeat to polling; it does nothing when stopped for good, already polling,
     * or without a monitor.
     */
    public final void startPolling()
    {
        if(!permanentlyStopped &&
                !pollingActive &&
                monitor != null)
        {
            pollingActive = true;
            if(heartbeatActive)
            {
                heartbeatActive = false;
                heartbeatTask.cancel(true);
                heartbeatExecutor.shutdownNow();

                heartbeatTask = null;
                heartbeatExecutor = null;
            }

            // A new executor is needed each time because the previous one was shut down.
            pollExecutor = Executors.newSingleThreadScheduledExecutor();

            pollTask = pollExecutor.scheduleWithFixedDelay(
                    pollRunnable, 0, 5, TimeUnit.SECONDS
            );
        }
    }

    /**
     * Connects only when not permanently stopped and not already running, and registers the
     * listener that routes every socket event.
     */
    public final void startMonitoring()
    {
        if(!permanentlyStopped &&
                !monitor.isRunning())
        {
            monitor.start(new WebSocketHandler.WebsocketEventListener<String[]>()
            {
                @Override
                public void onReport(long subscriptionId, long reportSeq,
                                     long reportTime, String[] values)
                {
                    if(DEBUG_LOG) Log.d("REALTIME_SOCKET_SERVICE", "onReport: " +
                            reportSeq + " / " + reportTime);

                    // Reports for ids not in the map belong to subscriptions this service no
                    // longer tracks, so they are unsubscribed instead of drawn.
                    if(subscriptions.containsValue(subscriptionId))
                    {
                        DeviceMonitor.SubscriptionTopic topic =
                                findTopicById(subscriptionId);

                        if(topic != null)
                        {
                            // values are parsed into a DeviceStatus; onMessage returns null when
                            // the topic has no queue (throughput on a switch), and nothing is sent
                            // then.
                            Intent drawIntent = RealtimeSocketService.this.onMessage(
                                    topic.name(),
                                    DeviceMonitor.getDeviceStatus(
                                            values
                                    )
                            );

                            if(drawIntent != null)
                                broadcast(drawIntent);
                        }
                    }
                    else monitor.unsubscribe(subscriptionId);
                }

                @Override
                public void onError(int errorCode,
                                    long subscriptionId, String errorMessage)
                {
                    if(DEBUG_LOG) Log.e("REALTIME_SOCKET_SERVICE",
                            "onError: id = " + subscriptionId +
                                    " code = " + errorCode + " (" + errorMessage + ")");

                    // Shows a toast only when DEBUG_LOG is true.
                    logOnMainThread(errorCode + "\n" + errorMessage);

                    // A known subscription is removed from the map and the monitor, and receivers
                    // get a connecting broadcast naming that topic alone.
                    if(subscriptions.containsValue(subscriptionId))
                    {
                        DeviceMonitor.SubscriptionTopic topic =
                                findTopicById(subscriptionId);

                        if(topic != null)
                        {
                            subscriptions.remove(topic);
                            monitor.unsubscribe(subscriptionId);

                            broadcast(RealtimeSocketService.this.onAbort(topic));
                        }
                    }

                    // Code 103 unsubscribes the id even when it is not in the map.
                    if(errorCode == 103)
                        monitor.unsubscribe(subscriptionId);

                    // Every error falls back to polling; startPolling ignores the call if polling
                    // already runs.
                    startPolling();
                }

                @Override
                public void onOpen()
                {
                    // The action name alone signals the open socket; the intent carries no extras.
                    Intent openIntent = new Intent(
                            "BROADCAST_SOCKET_OPENED_CALLBACK"
                    );

                    broadcast(openIntent);
                }

                @Override
                public void onAbort(
                        String reason, String message)
                {
                    if(DEBUG_LOG) Log.e("REALTIME_SOCKET_SERVICE",
                            "onAbort: reason = " + reason +
                                    " message = " + message);

                    logOnMainThread(reason + "\n" + message);

                    // The socket and all ids are dropped, and the task below runs 5 seconds later
                    // on its own single-thread executor.
                    monitor.stop(); subscriptions.clear();
                    ScheduledExecutorService reconnectExecutor =
                            Executors.newSingleThreadScheduledExecutor();
                    reconnectExecutor.schedule(
                            new androidx.activity.ScreenActionRunnable(17, RealtimeSocketService.this), 5, TimeUnit.SECONDS
                    );
                    // shutdown() refuses new tasks but by default still runs the already scheduled
                    // delayed one, after which the thread ends.
                    reconnectExecutor.shutdown();

                    Intent connectingIntent = new Intent(
                            "BROADCAST_CONNECTING_UI"
                    );

                    // All four topic names are listed, including the band topics even for a
                    // switch.
                    connectingIntent.putStringArrayListExtra(
                            "INTENT_EXTRA_ARRAY",
                            new ArrayList<>(Arrays.asList(
                                    TOPIC_CPU, TOPIC_MEM,
                                    TOPIC_5G, TOPIC_24G
                            ))
                    );

                    broadcast(connectingIntent);
                }
            });
        }
    }

    private Intent onAbort(DeviceMonitor.SubscriptionTopic topic)
    {
        Intent connectingIntent = new Intent(
                "BROADCAST_CONNECTING_UI"
        );

        connectingIntent.putStringArrayListExtra(
                "INTENT_EXTRA_ARRAY",
                new ArrayList<>(Collections.singletonList(
                        topic.name()
                ))
        );

        return connectingIntent;
    }

    /**
     * Records the report time, picks the queue and broadcast action for the topic, slides the
     * window by one and attaches a copy of the queue. Example: the CPU queue starts as 60 nulls; a
     * report with data1 = 42 removes the head null and appends 42, giving 59 nulls then 42. A null
     * status appends null (or {null, null}) so the window still advances, leaving a gap.
     */
    private Intent onMessage(String topicName,
                             DeviceMonitor.DeviceStatus status)
    {
        lastReportTime = Calendar.getInstance()
                .getTime().getTime();

        LinkedList<?> queue = null;
        Intent intent = null;

        if(topicName.equals(TOPIC_CPU))
        {
            queue = cpuQueue;
            intent = new Intent(
                    "BROADCAST_DRAW_CPU"
            );
        }
        else if(topicName.equals(TOPIC_MEM))
        {
            queue = memQueue;
            intent = new Intent(
                    "BROADCAST_DRAW_MEM"
            );
        }
        else if(topicName.equals(TOPIC_24G))
        {
            queue = queue24g;
            intent = new Intent(
                    "BROADCAST_DRAW_24G"
            );
        }
        else if(topicName.equals(TOPIC_5G))
        {
            queue = queue5g;
            intent = new Intent(
                    "BROADCAST_DRAW_5G"
            );
        }

        // queue stays null for an unmatched name or for band topics on a switch.
        if(queue != null)
        {
            // Removing the head before appending keeps the length at 60.
            queue.poll(); boolean singleData =
                    topicName.equals(TOPIC_CPU);

            if(status != null)
            {
                if(singleData) //noinspection unchecked
                    ((LinkedList<Integer>)queue
                        ).offer(status.data1);

                else //noinspection unchecked
                    ((LinkedList<Integer[]>)queue
                        ).offer(new Integer[]{
                            status.data1, status.data2
                    });
            }
            else if(singleData)
                //noinspection unchecked
                ((LinkedList<Integer>)queue
                        ).offer(null);
            else
                //noinspection unchecked
                ((LinkedList<Integer[]>)queue
                        ).offer(new Integer[]{null, null});

            // A new ArrayList fixes the order at this moment for the receiver; the Integer[] pairs
            // inside are the same objects the queue holds.
            intent.putExtra(
                    "INTENT_EXTRA_QUEUE",
                    new ArrayList<>(
                            queue
                    )
            );

            return intent;
        }

        // nothing to draw for this topic
        return null;
    }

    /**
     * Delivers only to receivers in this app's process, through LocalBroadcastManager.
     */
    public final void broadcast(Intent intent)
    {
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(intent);
    }

    /**
     * Toast needs a looper thread, so the call is posted to the main looper, which lets socket
     * callbacks and executor threads use it. Nothing happens while DEBUG_LOG is false.
     */
    public final void logOnMainThread(String text)
    {
        if(DEBUG_LOG)
            new Handler(Looper.getMainLooper())
                    .post(() -> Toast.makeText(this,
                            text, Toast.LENGTH_SHORT)
                    .show());
    }

    /**
     * Returned by onBind for binding within the same process.
     */
    public final class LocalBinder extends Binder {
        /** The bound screen reaches this service through it. */
        public RealtimeSocketService getService() {
            return RealtimeSocketService.this;
        }
    }
    public final LocalBinder binder = new LocalBinder();

    /**
     * Keeps the default unbind result; monitoring is not stopped here.
     */
    @Override
    public final boolean onUnbind(Intent intent)
    {
        return super.onUnbind(intent);
    }
}
