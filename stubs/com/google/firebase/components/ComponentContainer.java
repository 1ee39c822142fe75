// Stand-in for Firebase's ComponentContainer (components; read by the app's library-version components): hands out a registered instance by type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
