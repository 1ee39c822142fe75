/*
 * Wraps the AndroidX StartActivityForResult contract: both methods pass their arguments straight
 * to one held instance. The Intent is launched as given, and the result code and data come back as
 * an ActivityResult.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for its result: ActivityResultContracts.StartActivityForResult.
 */
public final class StartForResultContract extends ActivityResultContract<Intent, ActivityResult> {

    private final ActivityResultContracts.StartActivityForResult contract =
            new ActivityResultContracts.StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Bundles the result code and data Intent together, so a cancelled launch still comes back
        // with its code.
        return contract.parseResult(resultCode, intent);
    }
}
