// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener (callback interface of Task).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
