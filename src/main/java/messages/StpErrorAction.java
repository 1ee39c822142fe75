package messages;

import feedback.ConfigErrorAction;

/** Runs when saving a switch's Stp settings fails; see ConfigErrorAction. */
public final class StpErrorAction extends ConfigErrorAction {
    public StpErrorAction(int kind) {
        super(kind);
    }
}
