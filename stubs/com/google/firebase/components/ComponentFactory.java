// Stand-in for Firebase's ComponentFactory (components; the app's library-version components): makes one component's instance.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
