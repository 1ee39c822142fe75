/*
 * A closed set of device detail kinds, each modelled as a nested final subclass that holds one
 * shared INSTANCE. DeviceDetailViewModelFactory compares against these instances by reference, so
 * callers should pass INSTANCE rather than create new objects, because the implicit constructors
 * still allow new ones that would not match.
 */
package viewmodels;

public abstract class DeviceType {

    public static final class ApStatus extends DeviceType {
        public static final ApStatus INSTANCE = new ApStatus();
    }
    public static final class LiveClients extends DeviceType {
        public static final LiveClients INSTANCE = new LiveClients();
    }
    public static final class SwitchActCpu extends DeviceType {
        public static final SwitchActCpu INSTANCE = new SwitchActCpu();
    }
    public static final class SwitchArp extends DeviceType {
        public static final SwitchArp INSTANCE = new SwitchArp();
    }
    public static final class SwitchClient extends DeviceType {
        public static final SwitchClient INSTANCE = new SwitchClient();
    }
    public static final class SwitchCableTest extends DeviceType {
        public static final SwitchCableTest INSTANCE = new SwitchCableTest();
    }
    public static final class Traceroute extends DeviceType {
        public static final Traceroute INSTANCE = new Traceroute();
    }
    public static final class WirelessDevice extends DeviceType {
        public static final WirelessDevice INSTANCE = new WirelessDevice();
    }
    public static final class SwitchActPorts extends DeviceType {
        public static final SwitchActPorts INSTANCE = new SwitchActPorts();
    }
}
