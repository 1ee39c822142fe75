package feedback;

/** Runs when saving a switch's Lldp settings fails; see ConfigErrorAction. */
public final class LldpErrorAction extends ConfigErrorAction {
    public LldpErrorAction(int kind) {
        super(kind);
    }
}
