// Stand-in for Google DataTransport's SynchronizationGuard: a critical section run under the event store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
