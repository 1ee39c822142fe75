/*
 * A critical section that sets the next time an upload may run for one transport context to the
 * Uploader's current clock reading plus a fixed delay.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DelayedRunnable implements SynchronizationGuard.CriticalSection {

    public final Uploader outer;
    public final TransportContext target;
    public final long delayMillis;

    public DelayedRunnable(Uploader outer, TransportContext target, long delayMillis) {
        this.outer = outer;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object execute() {
        // For example, a clock time of 1000 with delayMillis 500 stores 1500 as the next call
        // time, and the section returns null.
        this.outer.eventStore.recordNextCallTime(this.target, this.outer.clock.getTime() + this.delayMillis);
        return null;
    }
}
