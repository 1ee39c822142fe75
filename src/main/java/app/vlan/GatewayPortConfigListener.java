/*
 * Turns the settings saved in a gateway VLAN dialog into one LAN request, run on the IO dispatcher
 * in the view model's scope. A config without a LAN id becomes a full LanConfig bound to the
 * screen's VLAN, sent by PostGwPolicyLanConfigCoroutine. A config with a LAN id becomes a
 * NetworkWideGatewayLan patch, sent by PatchGwPolicyLanConfigCoroutine. Both branches first post
 * applying as true and raise pendingRequests. Both send only the indexes of ports whose enable
 * flag is set.
 */
package app.vlan;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;
import com.lorsara.util.ezmcloud.model.Addressing;
import com.lorsara.util.ezmcloud.model.DhcpConfig;
import com.lorsara.util.ezmcloud.model.GatewayLanAddressing;
import com.lorsara.util.ezmcloud.model.LanConfig;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;
import com.lorsara.util.ezmcloud.model.VlanConfig;

import java.util.ArrayList;
import java.util.Iterator;

import my.data.GatewayPortConfig;
import my.data.PortDetail;

import app.dialogs.GatewayVlanDetailDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class GatewayPortConfigListener implements GatewayVlanDetailDialog.ConfigSaveCallback {
    public final VlanDetailDeviceAndPortActivity activity;

    public GatewayPortConfigListener(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        this.activity = vlanDetailDeviceAndPortActivity;
    }

    @Override
    public final void onConfigSaved(GatewayPortConfig cfg) {
        int defaultValue=VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
        String lanId;
        String ip;
        Integer cidr;
        String maskLength;
        int dhcpUnchanged=1;
        // The create path is taken only for a null LAN id; any non-null id, whatever its text,
        // takes the patch path.
        if((lanId = cfg.getLanId())==null){
            // No LAN yet: create one bound to this VLAN.
            final DeviceAndPortViewModel viewModel=this.activity.getViewModel();
            viewModel.mutableApplying.postValue(Boolean.TRUE);
            // Raised before the launch, so the request is counted before its coroutine can start.
            viewModel.pendingRequests++;
            final LanConfig lanConfig=new LanConfig();
            String vlanId=viewModel.vlanId;
            ip = cfg.getIp();
            cidr = cfg.getCidr();
            Iterable ports = cfg.getPorts();
            ArrayList enabledPorts = new ArrayList();
            // Keeps the ports in their given order and drops disabled ones. For example, ports
            // with indexes 1, 2 and 3, where only 2 is disabled, give [1, 3].
            for(Object obj:ports){if(((PortDetail)obj).getEnable()){enabledPorts.add(obj);}}
            // collectionSizeOrDefault only presizes the list; it does not cap its length.
            ArrayList portIndexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabledPorts, 10));
            for(Iterator iterator = enabledPorts.iterator(); iterator.hasNext(); ){
                portIndexes.add(((PortDetail)iterator.next()).getIndex());}
            // The new LAN is built from the dialog's ip, cidr and enabled port indexes together
            // with the screen's VLAN id.
            lanConfig.setAddressing(new Addressing(Boolean.TRUE,vlanId,ip,cidr,Boolean.FALSE,portIndexes,null));
            Addressing addressing = lanConfig.getAddressing();
            Intrinsics.checkNotNull(addressing);
            addressing.setVlanConfig(new VlanConfig(Boolean.TRUE,viewModel.vlanId));
            // DHCP is sent as a mode string: run_a_server when the dialog enabled DHCP, disabled
            // otherwise.
            lanConfig.setDhcpConfig(new DhcpConfig(cfg.isDhcp()?"run_a_server":"disabled"));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,new PostGwPolicyLanConfigCoroutine(viewModel,lanConfig,null));}
        else{
            // Existing LAN: only send the values that differ from the current config.
            final DeviceAndPortViewModel viewModel=this.activity.getViewModel();
            viewModel.mutableApplying.postValue(Boolean.TRUE);
            viewModel.pendingRequests++;
            // Only the LAN id is filled in; the other fields stay null unless set below.
            final NetworkWideGatewayLan networkWideGatewayLan=new NetworkWideGatewayLan(cfg.getLanId(),null,null,null,null,null);
            networkWideGatewayLan.setAddressing(new GatewayLanAddressing());
            final GatewayLanAddressing lanAddressing = networkWideGatewayLan.getAddressing();
            Intrinsics.checkNotNull(lanAddressing);
            lanAddressing.setEnable(Boolean.TRUE);

            Iterable ports = cfg.getPorts();
            ArrayList enabledPorts = new ArrayList();
            for(Object obj:ports){if(((PortDetail)obj).getEnable()){enabledPorts.add(obj);}}
            ArrayList portIndexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabledPorts, 10));
            for(Iterator iterator = enabledPorts.iterator(); iterator.hasNext(); ){
                portIndexes.add(((PortDetail)iterator.next()).getIndex());
            }
            // The port list is always sent, even when unchanged, unlike the ip, mask and DHCP
            // fields below.
            lanAddressing.setPorts(portIndexes);

            ip=cfg.getIp();
            final GatewayPortConfig gatewayPortConfig=viewModel.gatewayPortConfig;
            // ip is cleared when it equals the loaded config's ip. When no config is loaded, a
            // non-null ip is always sent.
            if(Intrinsics.areEqual(ip,gatewayPortConfig!=null?gatewayPortConfig.getIp():null)){
                ip=null;
            }
            lanAddressing.setIpAddressing(ip);
            cidr=cfg.getCidr();
            final Integer currentCidr=gatewayPortConfig!=null?gatewayPortConfig.getCidr():null;
            // The mask length is sent as text only when the cidr changed. For example, 24 to 16
            // sends "16", while 24 to 24, or a change to a null cidr, sends null.
            if(!Intrinsics.areEqual(cidr,currentCidr)){
                Integer newCidr=cfg.getCidr();
                if(newCidr!=null){
                    maskLength=newCidr.toString();
                }
                else{
                    maskLength=null;
                }
            }
            else{
                maskLength=null;
            }
            lanAddressing.setMaskLength(maskLength);

            // With no loaded config the DHCP mode is always sent; otherwise it is sent only when
            // the flag flipped.
            if(gatewayPortConfig==null||cfg.isDhcp()!=gatewayPortConfig.isDhcp()){
                dhcpUnchanged=0;
            }
            if(dhcpUnchanged==0){
                networkWideGatewayLan.setDhcpConfig(new DhcpConfig(cfg.isDhcp() ? "run_a_server" : "disabled"));
            }

            // The dialog's cfg goes to the coroutine along with the patch body.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),Dispatchers.getIO(), CoroutineStart.DEFAULT,new PatchGwPolicyLanConfigCoroutine(viewModel,cfg,networkWideGatewayLan,null));
        }
    }
}
