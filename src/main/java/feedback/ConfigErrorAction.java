package feedback;

import android.util.Log;

/**
 * Runs when saving one config section of a switch fails (posted by the switch detail's saveConfig):
 * logs the failed section's case number. The screen itself reloads the detail.
 */
public class ConfigErrorAction implements Runnable {
    public final int kind;

    public ConfigErrorAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("SwitchConfig", "saving switch config failed (" + getClass().getSimpleName() + " " + kind + ")");
    }
}
