package feedback;

/** Runs when saving a switch's Qos settings fails; see ConfigErrorAction. */
public final class QosErrorAction extends ConfigErrorAction {
    public QosErrorAction(int kind) {
        super(kind);
    }
}
