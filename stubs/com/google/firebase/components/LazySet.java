// Stand-in for Firebase's LazySet (components): a set of providers, resolved to their values on first use.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LazySet<T> implements Provider<Set<T>> {
    /** The values, once resolved; null before. */
    public volatile Set<T> resolvedValues;
    /** The providers not yet resolved. */
    public volatile Set<Provider<T>> pendingProviders = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

    @Override
    public Set<T> get() {
        if (resolvedValues == null) {
            synchronized (this) {
                if (resolvedValues == null) {
                    Set<T> values = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
                    for (Provider<T> provider : pendingProviders) {
                        values.add(provider.get());
                    }
                    pendingProviders = null;
                    resolvedValues = values;
                }
            }
        }
        return Collections.unmodifiableSet(new HashSet<>(resolvedValues));
    }
}
