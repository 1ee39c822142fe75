// Stand-in for Google DataTransport's Clock.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
