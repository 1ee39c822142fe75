/*
 * A critical section that marks a batch of events as successfully sent, then sets the next call
 * time for one transport context to the current clock reading plus a delay.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleRunnable implements SynchronizationGuard.CriticalSection {

    public final Uploader outer;
    /**
     * tasks is a raw Iterable passed unchanged to recordSuccess.
     */
    public final Iterable tasks;
    public final TransportContext target;
    public final long delayMillis;

    public ScheduleRunnable(Uploader outer, Iterable tasks, TransportContext target, long delayMillis) {
        this.outer = outer;
        this.tasks = tasks;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object execute() {
        // Success is recorded before the next call time is set. Both writes run within this one
        // critical section execution.
        this.outer.eventStore.recordSuccess(this.tasks);
        this.outer.eventStore.recordNextCallTime(this.target, this.outer.clock.getTime() + this.delayMillis);
        return null;
    }
}
