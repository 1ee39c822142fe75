package solvoto;

/**
 * SwitchActPortsViewModel under the name the switch port screen's chart helpers use: its chart
 * kinds, so SwitchPortsViewModel.PortStatKind.X is the view model's own value.
 */
public final class SwitchPortsViewModel {
    public static final class PortStatKind {
        public static final SwitchActPortsViewModel.PortStatKind Packet = SwitchActPortsViewModel.PortStatKind.Packet;
        public static final SwitchActPortsViewModel.PortStatKind CrcError = SwitchActPortsViewModel.PortStatKind.CrcError;
    }
}
