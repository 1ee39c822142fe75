// Stand-in for Firebase's com.google.firebase.inject.Deferred: a component that may arrive later, with its handler.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
