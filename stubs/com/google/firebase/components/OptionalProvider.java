// Stand-in for Firebase's OptionalProvider (components; reached only from the app's merged runnables): a component provided later, once.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider<T> implements Provider<T> {
    public static final Provider<Object> NOT_PROVIDED = () -> null;

    public Deferred.DeferredHandler<T> handler;
    public volatile Provider<T> delegate;

    @SuppressWarnings("unchecked")
    public OptionalProvider(Deferred.DeferredHandler<T> handler) {
        this.handler = handler;
        this.delegate = (Provider<T>) (Provider<?>) NOT_PROVIDED;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
