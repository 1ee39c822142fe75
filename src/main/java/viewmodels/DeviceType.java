package viewmodels;

public abstract class DeviceType {

    public static final class ApDevice extends DeviceType {
        public static final ApDevice INSTANCE = new ApDevice();
    }
    public static final class GatewayDevice2 extends DeviceType {
        public static final GatewayDevice2 INSTANCE = new GatewayDevice2();
    }
    public static final class ClientDevice extends DeviceType {
        public static final ClientDevice INSTANCE = new ClientDevice();
    }
    public static final class ExtenderDevice extends DeviceType {
        public static final ExtenderDevice INSTANCE = new ExtenderDevice();
    }
    public static final class SwitchDevice extends DeviceType {
        public static final SwitchDevice INSTANCE = new SwitchDevice();
    }
    public static final class PortDevice extends DeviceType {
        public static final PortDevice INSTANCE = new PortDevice();
    }
    public static final class MeshDevice extends DeviceType {
        public static final MeshDevice INSTANCE = new MeshDevice();
    }
    public static final class WirelessDevice extends DeviceType {
        public static final WirelessDevice INSTANCE = new WirelessDevice();
    }
    public static final class UnknownDevice extends DeviceType {
        public static final UnknownDevice INSTANCE = new UnknownDevice();
    }
}
