/*
 * Callback that receives a result Bundle together with an error message string.
 */
package app.callback;

import android.os.Bundle;

public interface BundleCallback {
    void handle(Bundle result, String errorMessage);
}
