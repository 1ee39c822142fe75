package messages;

import feedback.ConfigErrorAction;

/** Runs when saving a switch's Igmp settings fails; see ConfigErrorAction. */
public final class IgmpErrorAction extends ConfigErrorAction {
    public IgmpErrorAction(int kind) {
        super(kind);
    }
}
