// Stand-in for Play services' com.google.android.gms.tasks.OnFailureListener (callback interface of Task).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
