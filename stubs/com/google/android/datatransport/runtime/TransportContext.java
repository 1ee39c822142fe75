// Stand-in for Google DataTransport's TransportContext (reached only through minified internals): which backend a batch of events goes to.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
