// Stand-in for Firebase's com.google.firebase.inject.Provider (reached only from the app's merged callbacks).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
