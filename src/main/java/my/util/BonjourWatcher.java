/*
 * Finds devices on the local network through DNS-SD. startBonjour opens a browse, and each found
 * service is resolved and its TXT record checked against the chosen FilterType; under the normal
 * filter it must also match the expected MAC. The host's IPv4 address is then queried, and each
 * answer becomes a BonjourDeviceInfo that is merged into the device maps and reported to the
 * listeners. A lost service is reported with the MAC recorded when it was last answered. A delayed
 * handler task reports TIME_OUT and stops the browse three seconds after a start, unless
 * stopBonjour removes it first.
 */
package my.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.dialogs.SortDialog;

import dnssd.Dnssd;
import dnssd.DnssdBrowse;
import dnssd.DnssdException;
import dnssd.DnssdImpl;
import dnssd.DnssdManager;
import dnssd.DnssdOperation;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import my.data.BonjourDeviceInfo;

public class BonjourWatcher
{
    private final static String BONJOUR_PREFIX_NAME = "ETD";
    /**
     * Delay in milliseconds before the posted handleTimeout runs; 3 * 1000 gives three seconds.
     */
    private static final int DNSSD_DEFAULT_TIMEOUT = 3 * 1000;
    /**
     * startResolve refuses new work only when the counter is above this, so at 50 one more resolve
     * still starts and the counter reaches 51.
     */
    private final static int MAX_RESOLVE_COUNT = 50;

    private Context mContext;
    private SortDialog.DeviceCategory deviceType;
    private Dnssd dnssd;

    /**
     * Set by each startBonjour and read later inside the resolve callbacks, so a restart with
     * another type changes how answers that are still pending are filtered.
     */
    private FilterType filterType = FilterType.normal;
    private DnssdOperation browseService = null;
    /**
     * Keyed by MAC, or by a synthetic "null<n>" key when no MAC or address is known; a repeated
     * key merges through update instead of replacing the entry.
     */
    private final HashMap<String, BonjourDeviceInfo> deviceMap = new HashMap<>();
    /**
     * Listeners are held by weak reference; cleared entries are skipped when notifying and pruned
     * on the next addEventListener.
     */
    private final ArrayList<WeakReference<BonjourEventListener>> eventListeners = new ArrayList<>();
    /** Keeps the added listeners alive: the callers hand in a new listener that nothing else holds. */
    private final ArrayList<BonjourEventListener> heldListeners = new ArrayList<>();
    /**
     * Service name to the details of its latest address answer; lostResolve uses the stored mac to
     * tell listeners which device went away.
     */
    private final Map<String, BonjourServiceInfo> serviceNameMap = new HashMap<>();
    /**
     * Filled exactly like deviceMap, but startBonjour(true) leaves it alone; only release empties
     * it.
     */
    private final Map<String, BonjourDeviceInfo> deviceTempMap = new HashMap<>();

    /**
     * When non-null, the normal filter keeps only services whose TXT "mac" equals this value,
     * ignoring case.
     */
    private String deviceMac = null;
    /**
     * Number of resolves in flight, limited by MAX_RESOLVE_COUNT.
     */
    private int resolveCounter;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this watcher, so the
     * timeout runs on that thread.
     */
    private Handler handler = new Handler();

    private final static String TAG = "BonjourWatcher";
    private final static String NSD_SERVICE_TYPE = "_http._tcp.";
    private final static String NSD_SERVICE_DOMAIN = "local.";

    /**
     * TXT record keys. The normal filter requires mac and app_ipv6, and miniCloud requires the
     * seven raccoon, time and checkin keys.
     */
    private final static String KEY_BJ_IPV6 = "app_ipv6";
    private final static String KEY_BJ_MAC = "mac";
    private final static String KEY_BJ_raccoon_register_path = "raccoon_register_path";
    private final static String KEY_BJ_raccoon_scheme = "raccoon_scheme";
    private final static String KEY_BJ_raccoon_port = "raccoon_port";
    private final static String KEY_BJ_time_path = "time_path";
    private final static String KEY_BJ_checkin_path = "checkin_path";
    private final static String KEY_BJ_checkin_port = "checkin_port";
    private final static String KEY_BJ_checkin_scheme = "checkin_scheme";
    private static final boolean DEBUG = false;

    public enum FilterType
    {
        normal,
        miniCloud,
        none;
    }

    /**
     * Decides whether a resolved service passes the filter. A null record always fails, none
     * accepts any other record even when it is empty, and the other types fail an empty record and
     * then collect every missing required key into notMatches. For example, normal with only
     * {mac:...} leaves notMatches as "IPV6;", so the result is false.
     */
    private boolean checkTxtRecordResult(String serviceName, Map<String, String> txtRecord,
            FilterType type)
    {
        if (txtRecord == null)
        {
            return false;
        }
        String rtt = "";
        for (String key : txtRecord.keySet())
        {
            if (rtt.isEmpty())
            {
                rtt = "{" + key + ":" + txtRecord.get(key);
            }
            else
            {
                rtt += "," + key + ":" + txtRecord.get(key);
            }
        }
        if (!rtt.isEmpty())
        {

        }
        // FilterType.none is checked before the empty test, so an empty but non-null record
        // passes.
        if (type == FilterType.none)
        {
            return true;
        }

        if (txtRecord.isEmpty())
        {
            return false;
        }

        String notMatches = "";
        if (type == FilterType.normal)
        {
            if (!txtRecord.containsKey(KEY_BJ_MAC)){
                notMatches += "MAC;";
            }

            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_IPV6))
            {
                notMatches += "IPV6;";
            }
        }
        else if (type == FilterType.miniCloud)
        {
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_raccoon_register_path))
            {
                notMatches += "raccoon_register_path;";
            }
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_raccoon_scheme))
            {
                notMatches += "raccoon_scheme;";
            }
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_raccoon_port))
            {
                notMatches += "raccoon_port;";
            }
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_time_path))
            {
                notMatches += "time_path;";
            }
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_checkin_path))
            {
                notMatches += "checkin_path;";
            }
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_checkin_port))
            {
                notMatches += "checkin_port;";
            }
            if (!txtRecord.containsKey(BonjourWatcher.KEY_BJ_checkin_scheme))
            {
                notMatches += "checkin_scheme;";
            }
        }

        // Passes only when no required key for the type was missing.
        if (notMatches.isEmpty())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Passed to onWatcherFailed. Browse failure gives SERVICE_FAILED, resolve failure
     * RESOLVE_FAILED, address-query failure QUERY_FAILED, failure of the resolve started on loss
     * RESOLVE_LOST_FAILED, and the timer TIME_OUT.
     */
    public enum BonjourWatchError
    {
        SERVICE_LOST,
        SERVICE_FAILED,
        RESOLVE_FAILED,
        QUERY_FAILED,
        RESOLVE_LOST_FAILED,
        TIME_OUT;
    }

    public interface BonjourEventListener
    {
        void onWatcherFound(String key, BonjourDeviceInfo deviceInfo);

        void onWatcherLost(String key);

        void onWatcherFailed(BonjourWatchError error, int errorCode, String errorMessage);
    }

    /**
     * Details of one resolved service as stored in serviceNameMap; mac is the value later handed
     * to onWatcherLost.
     */
    public class BonjourServiceInfo
    {
        public BonjourServiceInfo()
        {
            this.flags = 0;
            this.ifIndex = 0;
            this.serviceName = null;
            this.regType = null;
            this.domain = null;
            this.hostName = null;
            this.port = 0;
            this.mac = null;
            this.txtRecord = new HashMap<>();
        }

        /**
         * Copies the entries of txtRecord into a new map so that later changes to the caller's map
         * do not reach this object; a null record leaves the map empty.
         */
        public BonjourServiceInfo(int flags, int ifIndex, String serviceName, String regType,
                                  String domain, String hostName, int port,
                                  Map<String, String> txtRecord, String mac)
        {
            this.flags = flags;
            this.ifIndex = ifIndex;
            this.serviceName = serviceName;
            this.regType = regType;
            this.domain = domain;
            this.hostName = hostName;
            this.port = port;
            this.mac = mac;

            this.txtRecord = new HashMap<>();
            if (txtRecord != null)
            {
                Set<Map.Entry<String,String>> entrys = txtRecord.entrySet();
                for (Map.Entry<String, String> entry: entrys)
                {
                    this.txtRecord.put(entry.getKey(), entry.getValue());
                }
            }

        }

        public int flags = 0;
        public int ifIndex = 0;
        public String serviceName = null;
        public String regType = null;
        public String domain = null;
        public String hostName = null;
        public int port = 0;
        public String mac = null;
        public Map<String, String> txtRecord = new HashMap<>();
    }

    /**
     * The mac argument becomes the filter used by the normal mode; passing null accepts any device
     * whose TXT record passes checkTxtRecordResult. The value from EzmUtils.getMac is only logged.
     */
    public BonjourWatcher(Context context, String mac)
    {
        mContext = context;
        deviceType = SortDialog.DeviceCategory.aps;

        dnssd = new DnssdImpl(context);
        deviceMac = mac;
        String tempMac = EzmUtils.getMac();
        resolveCounter = 0;
        Log.d(TAG, "Device mac address is " + tempMac);
    }

    /**
     * Null info is ignored, and a null key falls back to info.macAddress. Each map either inserts
     * the entry or merges it into the existing one through update. When a key is new to both maps,
     * both hold the same instance.
     */
    private void addDevice(String key, BonjourDeviceInfo info)
    {
        if (info == null) {
            return;
        }
        if (key == null){
            key = info.macAddress;
        }
        if (!deviceMap.containsKey(key)){
            deviceMap.put(key, info);
        } else {
            (deviceMap.get(key)).update(info);
        }
        if (!deviceTempMap.containsKey(key)){
            deviceTempMap.put(key, info);
        } else {
            (deviceTempMap.get(key)).update(info);
        }
    }
    /**
     * Notifies listeners first and then stops. stopBonjour also clears every pending callback on
     * the handler, including this timeout.
     */
    private void handleTimeout(){
        notifyWatcherFailed(BonjourWatchError.TIME_OUT, 999, "bonjour timeout check.");
        stopBonjour();
    }

    /** The timeout check as a posted runnable (IndexedRunnable kind 0) runs it. */
    public static void runTimeoutCheck(BonjourWatcher watcher) {
        watcher.handleTimeout();
    }

    /**
     * Listeners are compared by identity, so adding the same object twice has no effect. Cleared
     * references are gathered during the scan and removed afterwards.
     */
    public void addEventListener(BonjourEventListener listener)
    {
        if (listener == null)
        {
            return;
        }
        boolean exist = false;
        ArrayList<WeakReference<BonjourEventListener>> tempList = new ArrayList<>();
        for (WeakReference<BonjourEventListener> weakRef: eventListeners)
        {
            if (weakRef.get() == null)
            {
                tempList.add(weakRef);
            }
            else if (weakRef.get() == listener)
            {
                exist = true;
            }
        }
        if (!exist)
        {
            WeakReference<BonjourEventListener> weakRef =
                    new WeakReference<BonjourEventListener>(listener);
            eventListeners.add(weakRef);
            heldListeners.add(listener);
        }

        // Removal happens after the loop because removing from eventListeners while iterating it
        // would throw ConcurrentModificationException.
        for (WeakReference<BonjourEventListener> freeRef: tempList)
        {
            eventListeners.remove(freeRef);
        }
    }

    /**
     * True before the first start and after stopBonjour, release or a timeout, since each of these
     * leaves browseService null.
     */
    public boolean isStop()
    {
        return browseService == null;
    }


    /**
     * Also drops every listener, so a later startBonjour still browses but reports to nobody until
     * listeners are added again.
     */
    public void release()
    {
        stopBonjour();

        deviceMap.clear();
        deviceTempMap.clear();
        serviceNameMap.clear();
        eventListeners.clear();
        heldListeners.clear();

    }
    /**
     * Only the first reference to this exact object is removed. Passing null matches and removes
     * the first cleared reference, if there is one.
     */
    public void removeEventListener(BonjourEventListener listener)
    {
        WeakReference<BonjourEventListener> deleteRef = null;
        for (WeakReference<BonjourEventListener> weakRef: eventListeners)
        {
            if (weakRef.get() == listener)
            {
                deleteRef = weakRef;
                break;
            }
        }

        if (deleteRef != null)
        {
            eventListeners.remove(deleteRef);
            heldListeners.remove(listener);
        }

    }


    public boolean startBonjour(boolean clearDeviceMap)
    {
        // Uses the normal filter, which requires mac and app_ipv6 in the TXT record.
        return startBonjour(clearDeviceMap, FilterType.normal);
    }

    /**
     * Lombok's SneakyThrows lets checked exceptions from the DNS-SD calls propagate without a
     * throws clause.
     */
    @SneakyThrows
    public boolean startBonjour(boolean clearDeviceMap, FilterType type)
    {

        filterType = type;
        // Only deviceMap is cleared here; deviceTempMap and serviceNameMap keep their entries.
        if(clearDeviceMap)
            deviceMap.clear();

        // The timeout is posted on every call and is removed only by stopBonjour, which clears all
        // of the handler's pending callbacks.
        handler.postDelayed(this::handleTimeout, DNSSD_DEFAULT_TIMEOUT);

        // A found service goes to startResolve, a lost one to lostResolve, and a browse failure is
        // reported as SERVICE_FAILED.
        Dnssd.BrowseListener browseListener = new Dnssd.BrowseListener() {

            public void operationFailed(DnssdOperation service, int errorCode) {
                notifyWatcherFailed(BonjourWatchError.SERVICE_FAILED, errorCode, "operationFailed");
            }

            public void serviceFound(DnssdOperation browser, int flags, int ifIndex,
                                     String serviceName, String regType, String domain) throws DnssdException {
                startResolve(flags, ifIndex, serviceName, regType, domain);
            }

            public void serviceLost(DnssdOperation browser, int flags, int ifIndex,
                    String serviceName, String regType, String domain)
            throws DnssdException {
                lostResolve(flags, ifIndex, serviceName, regType, domain);
            }
        };
        Dnssd dnssd = this.dnssd;
        dnssd.start();
        // A browse that is already running is stopped before it is replaced, so only one browse
        // stays active.
        if (browseService != null) {
            ((DnssdBrowse)browseService).stop();
        }
        // Uses the shared handle from DnssdManager; the method returns true unless a call above
        // throws.
        browseService = new DnssdBrowse(dnssd, DnssdManager.getInstance().getHandle(), browseListener);
        return true;
    }

    /**
     * When browsing, also lowers resolveCounter by one but never below zero, e.g. 0 stays 0. The
     * handler is cleared even when no browse is running.
     */
    public void stopBonjour() {
        if (browseService != null) {
            if (--resolveCounter < 0) {
                resolveCounter = 0;
            }
            ((DnssdBrowse)browseService).stop();
        	browseService = null;
        }
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * DNS resource record type codes for IPv4 (A) and IPv6 (AAAA) addresses; the query below asks
     * only for type 1, in DNS class 1.
     */
    private final static int RR_TYPES_IPV4_ADDRESS_CODE = 1;
    private final static int RR_TYPES_IPV6_ADDRESS_CODE = 28;
    /**
     * Queries the address records of a resolved host and turns each answer into a device entry
     * that is stored and reported. The port and TXT record come from the resolve step.
     */
    private void startQueryRecords(int flags, int ifIndex, String serviceName,
            String regType, String domain, final String hostName, final int port,
            final Map<String, String> txtRecord)
    throws DnssdException
    {
        Dnssd.QueryListener queryListener = new Dnssd.QueryListener() {

            public void queryAnswered(DnssdOperation query, int flags,
                    int ifIndex, String fullName, int rrType, int rrClass,
                    byte[] rdata, int ttl) {

                InetAddress inetAddress = null;
                boolean isIpv6 = (rrType == RR_TYPES_IPV6_ADDRESS_CODE);
                // getByAddress accepts 4 or 16 bytes; any other length throws, which leaves
                // inetAddress null and makes hostAddress "".
                try {
                    inetAddress = InetAddress.getByAddress(rdata);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                String ipv6Addr = null,mac = null;
                if (txtRecord != null) {
                    ipv6Addr = txtRecord.get(BonjourWatcher.KEY_BJ_IPV6);
                    mac = txtRecord.get(BonjourWatcher.KEY_BJ_MAC);
                }

                String deviceName = null;
                String hostAddress = (inetAddress != null)?inetAddress.getHostAddress():"";
                // The key prefers the TXT mac, then the IP text, and ends up "" when both are
                // missing.
                String hostMac = (mac!=null)?mac:hostAddress;
                Log.d(TAG, "bonjour (" + deviceMap.size() + "): {" +
                        "flags=" + flags + ", deviceName=" + deviceName +
                        ", mac=" + hostMac + ", ipv6=" + ipv6Addr +
                        ", domain='" + domain + '\'' +
                        ", regType='" + regType + '\'' +
                        ", serviceName='" + serviceName + '\'' +
                        ", ifIndex=" + ifIndex +
                        ", hostname='" + hostName + '\'' +
                        ", IP" + (isIpv6 ? "v6" : "v4") + "=" + hostAddress +
                        ", port=" + port + '}');
                // For an IPv4 answer the address goes in the IPv4 position and the TXT app_ipv6
                // value fills the IPv6 one. For an IPv6 answer the address takes the IPv6 position
                // and the IPv4 one is null. deviceName is always null here.
                BonjourDeviceInfo temp = new BonjourDeviceInfo(deviceName, hostMac, domain,
                        (isIpv6 ? null: hostAddress),
                        (isIpv6 ? hostAddress : ipv6Addr), port);
                // A null key lets addDevice use info.macAddress. With an empty hostMac and two
                // stored devices the key is "null2", and listeners receive this same key, which
                // may be null.
                String deviceMapkey = hostMac.isEmpty()?("null" + deviceMap.size()):null;
                addDevice(deviceMapkey, temp);
                // Overwritten on each answer, so a later loss reports the most recent MAC for this
                // service name.
                serviceNameMap.put(serviceName, new BonjourServiceInfo(flags, ifIndex, serviceName,
                        regType, domain, hostName, port, txtRecord, hostMac));

                notifyWatcherFound(deviceMapkey, temp);
            }

            public void operationFailed(DnssdOperation service, int errorCode) {
                    notifyWatcherFailed(BonjourWatchError.QUERY_FAILED, errorCode, "operationFailed");
            }
        };
        // Starts the DNS-SD engine before registering the query. The manager commit comes after
        // the query is registered.
        dnssd.start();
        dnssd.queryRecord(flags, ifIndex, hostName, RR_TYPES_IPV4_ADDRESS_CODE, 1, queryListener);
        DnssdManager manager = DnssdManager.getInstance();
        manager.commit();
    }

    /**
     * The counter goes down when a resolve answers or fails. stopBonjour also lowers it by one.
     */
    private void startResolve(int flags, int ifIndex, final String serviceName,
            final String regType, final String domain) throws DnssdException {
        // Services found while over the limit are dropped without any report to listeners.
        if (resolveCounter > MAX_RESOLVE_COUNT) {
            return;
        }

        resolveCounter++;
        Dnssd.ResolveListener resolveListener = new Dnssd.ResolveListener(){
            public void operationFailed(final DnssdOperation service,
                    final int errorCode) {
                    resolveCounter--;
                    notifyWatcherFailed(BonjourWatchError.RESOLVE_FAILED, errorCode, "operationFailed");
            }

            public void serviceResolved(final DnssdOperation resolver,
                    final int flags, final int ifIndex,
                    final String fullName, final String hostName,
                    final int port, final Map<String, String> txtRecord)
            throws DnssdException{
                // Decremented before filtering, so services that are rejected still free their
                // slot.
                resolveCounter--;

                if (checkTxtRecordResult(hostName, txtRecord, filterType) == false) {
                    return;
                }

                if (filterType == FilterType.normal)
                {
                    // For example, a deviceMac of "AA:BB" accepts a TXT mac of "aa:bb". The
                    // earlier check already guaranteed that the mac key is present in normal mode.
                    if (deviceMac != null && !deviceMac.equalsIgnoreCase(txtRecord.get(KEY_BJ_MAC)))
                    {
                        return;
                    }
                }



                // Combines the service name, type and domain from the browse event with the host,
                // port and TXT record from this resolve.
                startQueryRecords(flags, ifIndex, serviceName, regType, domain, hostName, port, txtRecord);
            }
        };
        Dnssd dnssd = this.dnssd;
        dnssd.resolve(flags, ifIndex, serviceName, regType, domain, resolveListener);

    }

    /**
     * When the lost service has a stored entry, that entry is removed and listeners get its MAC;
     * an unknown name produces no onWatcherLost. The device maps keep the device. A resolve is
     * then started, and only its failure is reported.
     */
    private void lostResolve(int flags,
                             int ifIndex, final String serviceName, final String regType, final String domain)
            throws DnssdException
    {
        String serviceMac = null;
        if (serviceNameMap.get(serviceName) != null) {
            serviceMac = serviceNameMap.get(serviceName).mac;
            serviceNameMap.remove(serviceName);
            notifyWatcherLost(serviceMac);
        }


        Dnssd.ResolveListener resolveListener = new Dnssd.ResolveListener(){

            public void operationFailed(DnssdOperation service, int errorCode)
            {
                    notifyWatcherFailed(BonjourWatchError.RESOLVE_LOST_FAILED,
                            errorCode, "operationFailed");

            }

            public void serviceResolved(DnssdOperation resolver, int flags,
                    int ifIndex, String fullName, String hostName, int port,
                    Map<String, String> txtRecord)
            {
                String MAC = txtRecord.get("mac");
            }
        };
        Dnssd dnssd = this.dnssd;
        dnssd.resolve(flags, ifIndex, serviceName, regType, domain, resolveListener);

    }


    /**
     * Listeners are called synchronously in the order they were added. A callback must not add or
     * remove listeners, because that changes eventListeners during this iteration.
     */
    private void notifyWatcherFound(String key, BonjourDeviceInfo info)
    {
        for (WeakReference<BonjourEventListener> listenerRef: eventListeners)
        {
            BonjourEventListener listener = listenerRef.get();
            if (listener != null)
            {

                listener.onWatcherFound(key, info);
            }
        }
    }


    /**
     * Called only from lostResolve, which passes the stored mac, so the value may be the IP text
     * or "" when no TXT mac existed.
     */
    private void notifyWatcherLost(String macAddress)
    {
        for (WeakReference<BonjourEventListener> listenerRef: eventListeners)
        {
            BonjourEventListener listener = listenerRef.get();
            if (listener != null)
            {

                listener.onWatcherLost(macAddress);
            }
        }
    }


    /**
     * The same error reaches every live listener; errorCode is passed through from the DNS-SD
     * callback or the timeout.
     */
    private void notifyWatcherFailed(BonjourWatchError error, int errorCode, String errorMessage)
    {
        for (WeakReference<BonjourEventListener> listenerRef: eventListeners)
        {
            BonjourEventListener listener = listenerRef.get();
            if (listener != null)
            {
                listener.onWatcherFailed(error, errorCode, errorMessage);
            }
        }

    }

}
