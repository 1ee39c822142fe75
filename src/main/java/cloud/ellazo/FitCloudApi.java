/*
 * Declares the REST operations of a device-management cloud service as an interface that the API
 * Gateway mobile connector turns into a working client at runtime. Each method's @Operation gives
 * the HTTP verb and a path template, and each @Parameter binds one argument by name to a path
 * placeholder, a query-string entry or a request header. An argument without @Parameter becomes
 * the request body: a model class, a Gson JsonObject or JsonArray, a list, or a string marked
 * @PlainBody. Every method returns the response as a Gson JsonElement. Most resources nest under
 * orgs, then hvs, then networks, so those three ids recur in nearly every call, while calls under
 * /user take no ids.
 */
package cloud.ellazo;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.PlainBody;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.amazonaws.mobileconnectors.apigateway.annotation.SimpleBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.util.ezmcloud.model.AccessControl;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;
import com.lorsara.util.ezmcloud.model.CreateFacebookUser;
import com.lorsara.util.ezmcloud.model.CreateGoogleUser;
import com.lorsara.util.ezmcloud.model.CreateNetwork;
import com.lorsara.util.ezmcloud.model.CreateOrg;
import com.lorsara.util.ezmcloud.model.CreateUser;
import com.lorsara.util.ezmcloud.model.DeleteAccessControl;
import com.lorsara.util.ezmcloud.model.DeviceDescription;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;
import com.lorsara.util.ezmcloud.model.FitDeviceInfo;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;
import com.lorsara.util.ezmcloud.model.ImageData;
import com.lorsara.util.ezmcloud.model.LanConfig;
import com.lorsara.util.ezmcloud.model.LedBlinking;
import com.lorsara.util.ezmcloud.model.MembershipData;
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitchPatch;
import com.lorsara.util.ezmcloud.model.NetworkWideAP;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;
import com.lorsara.util.ezmcloud.model.OrgDevice;
import com.lorsara.util.ezmcloud.model.OrgDeviceReplacement;
import com.lorsara.util.ezmcloud.model.OrgDeviceSerial;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidProfileVlan;
import com.lorsara.util.ezmcloud.model.SwitchSetting;
import com.lorsara.util.ezmcloud.model.TfaConfig;
import com.lorsara.util.ezmcloud.model.UpdateNetwork;
import com.lorsara.util.ezmcloud.model.UpdateOrg;
import com.lorsara.util.ezmcloud.model.UpdateUserProfile;
import com.lorsara.util.ezmcloud.model.UserToken;

import java.util.List;

/**
 * The endpoint given here is the base for every relative path below, so all operations reach one
 * host; the client factory reads this annotation when it builds the proxy, and changing the host
 * means changing only this value.
 */
@Service(endpoint = "https://cloud-api.example")
public interface FitCloudApi {

    /**
     * POSTs to the tfa backup-codes path of the caller's own profile. The body is an Empty model,
     * so the path alone selects the action and no field needs to be set. It sits beside
     * getTfaConfig and updateTfaConfig, which share the profile/tfa prefix.
     */
    @Operation(path = "/user/profile/tfa/backup-codes", method = "POST")
    JsonElement createBackupCodes(Empty parameters);

    /**
     * Reads the notification settings of the account making the call. No argument chooses the
     * user, because the path carries no id. Changes to these settings go back through
     * updateNotificationSettings, which PATCHes the same path.
     */
    @Operation(path = "/user/profile/notification", method = "GET")
    JsonElement getNotificationProfile();

    /**
     * Lists access points for a whole hvId rather than for one network. The two ids fill the path,
     * so orgId "o1" and hvId "h2" give /orgs/o1/hvs/h2/devices/aps. The boxed from, count, sort,
     * order and search arguments become query entries for paging, ordering and filtering.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/devices/aps", method = "GET")
    JsonElement listHvAps(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "from", location = "query") Integer from,
                          @Parameter(name = "count", location = "query") Integer count, @Parameter(name = "sort", location = "query") String sort,
                          @Parameter(name = "order", location = "query") String order, @Parameter(name = "search", location = "query") String search);

    /**
     * Lists VPN nodes of one gateway device, identified by three path ids. isThirdParty is a
     * primitive boolean, so a caller can never leave it out and must always choose true or false.
     * The paging and ordering arguments are boxed and can be left null.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/devices/gateways/{deviceId}/vpn-nodes", method = "GET")
    JsonElement listVpnNodes(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "deviceId", location = "path") String deviceId,
                             @Parameter(name = "is_third_party", location = "query") boolean isThirdParty, @Parameter(name = "from", location = "query") Integer from, @Parameter(name = "count", location = "query") Integer count,
                             @Parameter(name = "sort", location = "query") String sort, @Parameter(name = "order", location = "query") String order);

    /**
     * Registers a new account. The CreateUser model is serialized as the JSON body, and url
     * travels separately as a query entry. createFacebookUser and createGoogleUser follow the same
     * url-plus-body shape, each on its own sub-path of /users.
     */
    @Operation(path = "/users", method = "POST")
    JsonElement createUser(@Parameter(name = "url", location = "query") String url, CreateUser body);

    /**
     * Deletes one VLAN of a network's policy. All four ids are path placeholders, so each must be
     * non-empty for the template to form a usable URL. No body is sent.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/vlans/{vlanId}", method = "DELETE")
    JsonElement deleteVlan(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId,
                           @Parameter(name = "vlanId", location = "path") String vlanId);

    /**
     * Signs in with a Google token. Both values go as request headers named id-token and otp-code
     * rather than in the query or body. The password login and loginWithFacebook also pass
     * otp-code as a header.
     */
    @Operation(path = "/user/auth/google", method = "GET")
    JsonElement loginWithGoogle(@Parameter(name = "id-token", location = "header") String idToken, @Parameter(name = "otp-code", location = "header") String otpCode);

    /**
     * Lists every SSID profile of one network. The collection path is the same one that
     * createSsidProfile POSTs to, and getSsidProfile extends it with a single profile id.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles", method = "GET")
    JsonElement listSsidProfiles(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * Fetches one SSID profile. Its path is the collection path from listSsidProfiles plus
     * ssidProfileId, and updateSsidProfile and deleteSsidProfile use this same path with PATCH and
     * DELETE.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles/{ssidProfileId}", method = "GET")
    JsonElement getSsidProfile(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId);

    /**
     * Creates an organization from a CreateOrg body. It is the only call here that POSTs to the
     * bare /orgs collection, and it takes no path ids.
     */
    @Operation(path = "/orgs", method = "POST")
    JsonElement createOrg(CreateOrg parameters);

    /**
     * Applies a partial update to one organization with PATCH. The UpdateOrg model is the body,
     * and orgId picks the target. getOrg and deleteOrg use the same path.
     */
    @Operation(path = "/orgs/{orgId}", method = "PATCH")
    JsonElement updateOrg(@Parameter(name = "orgId", location = "path") String orgId, UpdateOrg parameter);

    /**
     * Pages through an organization's device inventory. Only orgId is a path value; the other
     * eight arguments become query entries, named after the Java parameters except is_expired,
     * which keeps its wire name. The argument order (sort before from and count) differs from the
     * other list calls, so positional mix-ups compile silently when both are Strings or both
     * Integers.
     */
    @Operation(path = "/orgs/{orgId}/inventory", method = "GET")
    JsonElement listInventory(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "sort", location = "query") String sort, @Parameter(name = "from", location = "query") Integer from,
                              @Parameter(name = "count", location = "query") Integer count, @Parameter(name = "type", location = "query") String type, @Parameter(name = "usage", location = "query") String usage,
                              @Parameter(name = "order", location = "query") String order, @Parameter(name = "is_expired", location = "query") Boolean is_expired, @Parameter(name = "search", location = "query") String search);
    /**
     * PATCHes one inventory entry with a DeviceDescription body. The path is the inventory
     * collection that listInventory reads, extended by deviceId.
     */
    @Operation(path = "/orgs/{orgId}/inventory/{deviceId}", method = "PATCH")
    JsonElement updateInventoryDevice(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "deviceId", location = "path") String deviceId, DeviceDescription description);

    /**
     * Reads the caller's tfa settings. updateTfaConfig writes to the same path, and
     * createBackupCodes posts to a child path of it.
     */
    @Operation(path = "/user/profile/tfa", method = "GET")
    JsonElement getTfaConfig();

    /**
     * Sends a TfaConfig model as a PATCH body to the path that getTfaConfig reads.
     */
    @Operation(path = "/user/profile/tfa", method = "PATCH")
    JsonElement updateTfaConfig(TfaConfig parameters);

    /**
     * Lists organizations for the calling account. No ids are needed, unlike listUserOrgs, which
     * names the user in the path.
     */
    @Operation(path = "/user/orgs", method = "GET")
    JsonElement listOrgs();

    /**
     * Lists organizations of the user whose id fills the path. This differs from listOrgs, which
     * takes no id and reads the caller's own list.
     */
    @Operation(path = "/users/{userId}/orgs", method = "GET")
    JsonElement listUserOrgs(@Parameter(name = "userId", location = "path") String userId);

    /**
     * Creates an account tied to Facebook. The model goes as the body and url as a query entry,
     * the same shape as createUser and createGoogleUser.
     */
    @Operation(path = "/users/facebook", method = "POST")
    JsonElement createFacebookUser(@Parameter(name = "url", location = "query") String url, CreateFacebookUser parameters);

    /**
     * Creates an account tied to Google, sending the CreateGoogleUser model as the body and url as
     * a query entry.
     */
    @Operation(path = "/users/google", method = "POST")
    JsonElement createGoogleUser(@Parameter(name = "url", location = "query") String url, CreateGoogleUser body);

    /**
     * Signs in with a Facebook token. The token is sent in the access-token header and the
     * one-time code in the otp-code header, matching the header-based style of login and
     * loginWithGoogle.
     */
    @Operation(path = "/user/auth/facebook", method = "GET")
    JsonElement loginWithFacebook(@Parameter(name = "access-token", location = "header") String accessToken, @Parameter(name = "otp-code", location = "header") String otpCode);

    /**
     * PATCHes the caller's notification settings with a NotificationSettingProfile body.
     * getNotificationProfile reads the same path back.
     */
    @Operation(path = "/user/profile/notification", method = "PATCH")
    JsonElement updateNotificationSettings(NotificationSettingProfile profile);

    /**
     * Deletes one network. The three ids fully locate it, and getNetwork and updateNetwork share
     * this path with GET and PATCH.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}", method = "DELETE")
    JsonElement deleteNetwork(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * PATCHes the caller's profile with an UpdateUserProfile body. getUserProfile reads the same
     * path.
     */
    @Operation(path = "/user/profile", method = "PATCH")
    JsonElement updateUserProfile(UpdateUserProfile parameters);

    /**
     * PATCHes one network with an UpdateNetwork body. The path matches getNetwork and
     * deleteNetwork, so only the verb and body change the effect.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}", method = "PATCH")
    JsonElement updateNetwork(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId, UpdateNetwork body);

    /**
     * POSTs a list of device id strings as the JSON body to the user's notification commitments
     * path. No ids appear in the path, so the request is scoped only by the account making the
     * call.
     */
    @Operation(path = "/user/notifications/commitments", method = "POST")
    JsonElement unusedCommitments(List<String> deviceIds);

    /**
     * Checks serial numbers. The whole list is bound to one query parameter, serial_numbers,
     * rather than to the body, so no body is sent with this GET.
     */
    @Operation(path = "/serial-numbers/validation", method = "GET")
    JsonElement validateSerialNumbers(@Parameter(name = "serial_numbers", location = "query") List<String> serialNumbers);

    /**
     * POSTs an OrgDeviceReplacement body against one device in a network. The four ids fill the
     * path in the order they are declared.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/replacement", method = "POST")
    JsonElement replaceDevice(@Parameter(name = "orgId",location = "path") String orgId, @Parameter(name = "hvId",location = "path") String hvId, @Parameter(name = "networkId",location = "path") String networkId, @Parameter(name = "deviceId",location = "path") String deviceId, OrgDeviceReplacement parameter);

    /**
     * Lists the access points of one network. Its query arguments match listHvAps, but the path
     * adds networkId, so the result is limited to that network rather than the whole hvId.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/aps", method = "GET")
    JsonElement listAps(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId, @Parameter(name = "from", location = "query") Integer from,
                        @Parameter(name = "count", location = "query") Integer count, @Parameter(name = "sort", location = "query") String sort, @Parameter(name = "order", location = "query") String order,
                        @Parameter(name = "search", location = "query") String search);

    /**
     * Lists switches across a whole hvId, taking the same paging, sort, order and search query
     * arguments as listHvAps. listSwitchDevices is the per-network counterpart.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/devices/switches", method = "GET")
    JsonElement listHvSwitches(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "from", location = "query") Integer from,
                                        @Parameter(name = "count", location = "query") Integer count, @Parameter(name = "sort", location = "query") String sort, @Parameter(name = "order", location = "query") String order,
                                        @Parameter(name = "search", location = "query") String search);

    /**
     * Adds devices to an organization. The list of OrgDevice models is serialized as a JSON array
     * body, and orgId alone fills the path.
     */
    @Operation(path = "/orgs/{orgId}/devices", method = "POST")
    JsonElement addOrgDevices(@Parameter(name = "orgId", location = "path") String orgId, List<OrgDevice> devices);

    /**
     * POSTs a list of OrgDeviceSerial models to a network's fit-devices collection.
     * removeFitDevices uses the same path with DELETE but sends FitDeviceInfo items instead.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/fit-devices", method = "POST")
    JsonElement addFitDevices(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId, List<OrgDeviceSerial> deviceSerials);

    /**
     * Removes devices from a network's fit-devices collection. The DELETE request carries a JSON
     * body, a list of FitDeviceInfo models, so the targets are named in the body and not in the
     * path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/fit-devices", method = "DELETE")
    JsonElement removeFitDevices(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId, List<FitDeviceInfo> devices);

    /**
     * Reads a policy whose last path segment is chosen by the caller. For example, orgId "o1",
     * hvId "h2", networkId "n3" and switchType "switches" give
     * /orgs/o1/hvs/h2/networks/n3/policy/switches. Whatever string is passed becomes the segment
     * as it stands.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/{switchType}", method = "GET")
    JsonElement getSwitchPolicy(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                @Parameter(name = "switchType", location = "path") String switchType);

    /**
     * PATCHes the policy at the same caller-chosen segment as getSwitchPolicy, sending a
     * SwitchSetting body. The read and write must be given the same switchType to act on one
     * resource.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/{switchType}", method = "PATCH")
    JsonElement updateSwitchPolicy(@Parameter(name = "orgId", location = "path") String orgId,
                                   @Parameter(name = "hvId", location = "path") String hvId,
                                   @Parameter(name = "networkId", location = "path") String networkId,
                                   @Parameter(name = "switchType", location = "path") String switchType,
                                   SwitchSetting parameters);

    /**
     * Fetches one access point of a network. updateAp and updateApBody PATCH this same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/aps/{deviceId}", method = "GET")
    JsonElement getAp(@Parameter(name = "orgId", location = "path") String orgId,
                      @Parameter(name = "hvId", location = "path") String hvId,
                      @Parameter(name = "networkId", location = "path") String networkId,
                      @Parameter(name = "deviceId", location = "path") String deviceId);

    /**
     * PATCHes one access point with a NetworkDeviceAp model. updateApBody targets the identical
     * path and verb but takes a ready-made string body instead.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/aps/{deviceId}", method = "PATCH")
    JsonElement updateAp(@Parameter(name = "orgId", location = "path") String orgId,
                         @Parameter(name = "hvId", location = "path") String hvId,
                         @Parameter(name = "networkId", location = "path") String networkId,
                         @Parameter(name = "deviceId", location = "path") String deviceId,
                         NetworkDeviceAp parameters);

    /**
     * POSTs a raw Gson JsonObject to a network's updateFirmware path. No model class shapes the
     * body, so the caller builds every field.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/updateFirmware", method = "POST")
    JsonElement updateFirmware(@Parameter(name = "orgId", location = "path") String orgId,
                               @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               JsonObject firmwareInfo);

    /**
     * Lists the gateways of one network with the same paging, sort, order and search query
     * arguments as listAps.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/gateways", method = "GET")
    JsonElement listGateways(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "networkId", location = "path") String networkId, @Parameter(name = "from", location = "query") Integer from,
                             @Parameter(name = "count", location = "query") Integer count, @Parameter(name = "sort", location = "query") String sort, @Parameter(name = "order", location = "query") String order,
                             @Parameter(name = "search", location = "query") String search);

    /**
     * GETs the radar resource of one network. The three path ids are the only inputs.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/radar", method = "GET")
    JsonElement getRadar(@Parameter(name = "orgId", location = "path") String orgId,
                         @Parameter(name = "hvId", location = "path") String hvId,
                         @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * Fetches one network. The path is shared with updateNetwork and deleteNetwork.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}", method = "GET")
    JsonElement getNetwork(@Parameter(name = "orgId", location = "path") String orgId,
                           @Parameter(name = "hvId", location = "path") String hvId,
                           @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * Lists networks for the calling account. No ids are passed, so the scope comes from the
     * account making the call.
     */
    @Operation(path = "/user/networks", method = "GET")
    JsonElement listNetworks();

    /**
     * Fetches one organization. The same path is also used by updateOrg (PATCH) and deleteOrg
     * (DELETE).
     */
    @Operation(path = "/orgs/{orgId}", method = "GET")
    JsonElement getOrg(@Parameter(name = "orgId", location = "path") String orgId);

    /**
     * Deletes an organization by id. The verb is the only thing that sets this apart from getOrg.
     */
    @Operation(path = "/orgs/{orgId}", method = "DELETE")
    JsonElement deleteOrg(@Parameter(name = "orgId", location = "path") String orgId);

    /**
     * Lists hvs of an organization. isClientCount is boxed and sent as the is_client_count query
     * entry; a null leaves it to the client library whether the entry is written at all.
     */
    @Operation(path = "/orgs/{orgId}/hvs", method = "GET")
    JsonElement listHvs(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "is_client_count", location = "query") Boolean isClientCount);

    /**
     * Fetches a single hvId entry. It takes the same is_client_count query option as listHvs, plus
     * hvId in the path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}", method = "GET")
    JsonElement getHv(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, @Parameter(name = "is_client_count", location = "query") Boolean isClientCount);

    /**
     * Creates a network under an hvId by POSTing a CreateNetwork body. The result is addressed
     * afterwards by getNetwork with the networkId it returns.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks", method = "POST")
    JsonElement createNetwork(@Parameter(name = "orgId", location = "path") String orgId, @Parameter(name = "hvId", location = "path") String hvId, CreateNetwork parameters);

    /**
     * Lists VLANs of a network. count and isAppliedBy are primitives, so they are always given a
     * value; passing 0 for count sends a zero rather than omitting the entry.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/vlans", method = "GET")
    JsonElement listVlans(@Parameter(name = "orgId", location = "path") String orgId,
                          @Parameter(name = "hvId", location = "path") String hvId,
                          @Parameter(name = "networkId", location = "path") String networkId,
                          @Parameter(name = "count", location = "query") int count,
                          @Parameter(name = "is_applied_by", location = "query") boolean isAppliedBy);

    /**
     * POSTs a free-form JsonObject to the VLAN collection that listVlans reads. The caller builds
     * the VLAN fields by hand.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/vlans", method = "POST")
    JsonElement createVlan(@Parameter(name = "orgId", location = "path") String orgId,
                           @Parameter(name = "hvId", location = "path") String hvId,
                           @Parameter(name = "networkId", location = "path") String networkId,
                           JsonObject parameters);

    /**
     * PATCHes one VLAN with a free-form JsonObject. The path matches deleteVlan, and the vlanId
     * that fills it usually comes from a listVlans result.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/vlans/{vlanId}", method = "PATCH")
    JsonElement updateVlan(@Parameter(name = "orgId", location = "path") String orgId,
                           @Parameter(name = "hvId", location = "path") String hvId,
                           @Parameter(name = "networkId", location = "path") String networkId,
                           @Parameter(name = "vlanId", location = "path") String vlanId,
                           JsonObject parameters);

    /**
     * Reads client statistics of a network. period chooses the time window, and from, count, sort,
     * order and search follow the paging convention of the list calls; all six are query entries.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/statistics/clients", method = "GET")
    JsonElement getClientStatistics(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId,
                                    @Parameter(name = "period", location = "query") String period,
                                    @Parameter(name = "from", location = "query") Integer from,
                                    @Parameter(name = "count", location = "query") Integer count,
                                    @Parameter(name = "sort", location = "query") String sort,
                                    @Parameter(name = "order", location = "query") String order,
                                    @Parameter(name = "search", location = "query") String search);

    /**
     * Creates an SSID profile from an SsidDetails body. portal_url goes as a query entry alongside
     * it, the same as in updateSsidProfile.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles", method = "POST")
    JsonElement createSsidProfile(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "portal_url", location = "query") String portalUrl,
                                  SsidDetails parameters);

    /**
     * PATCHes one SSID profile with an SsidDetails body. portal_url is again a query entry, so the
     * body and the query can carry different parts of the change.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles/{ssidProfileId}", method = "PATCH")
    JsonElement updateSsidProfile(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                  @Parameter(name = "portal_url", location = "query") String portalUrl,
                                  SsidDetails parameters);

    /**
     * PATCHes the VLAN mapping of a network's SSID profiles with an SsidProfileVlan body. No
     * ssidProfileId appears in the path, so the body decides which profiles are affected.
     */
    @Operation(path = "orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles/vlan", method = "PATCH")
    JsonElement updateSsidVlan(@Parameter(name = "orgId", location = "path") String orgId,
                               @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               SsidProfileVlan parameters);

    /**
     * Deletes one SSID profile. It uses the same path as getSsidProfile and updateSsidProfile and
     * sends no body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles/{ssidProfileId}", method = "DELETE")
    JsonElement deleteSsidProfile(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId
    );

    /**
     * Creates a gateway LAN by POSTing a LanConfig body to the collection that listGatewayLans
     * reads.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/lans", method = "POST")
    JsonElement createGatewayLan(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 LanConfig parameters);

    /**
     * PATCHes one gateway LAN. The body type is NetworkWideGatewayLan, not the LanConfig used to
     * create it, so a create and an edit build different models.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/lans/{lanId}", method = "PATCH")
    JsonElement updateGatewayLan(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "lanId", location = "path") String lanId,
                                 NetworkWideGatewayLan parameters);

    /**
     * Reads the gateway WAN policy of a network. updateGatewayWan writes to the same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/wan", method = "GET")
    JsonElement getGatewayWan(@Parameter(name = "orgId", location = "path") String orgId,
                              @Parameter(name = "hvId", location = "path") String hvId,
                              @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * PATCHes the network's gateway WAN policy with a NetworkWideGatewayWan body. There is no id
     * below wan, so each network has a single such resource.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/wan", method = "PATCH")
    JsonElement updateGatewayWan(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 NetworkWideGatewayWan parameters);

    /**
     * Lists the gateway LANs of a network. The same collection path is used by createGatewayLan
     * and deleteGatewayLans.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/lans", method = "GET")
    JsonElement listGatewayLans(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * Deletes several gateway LANs in one request. Their ids go as a JSON array in the DELETE body
     * rather than in the path, so an empty list still sends a request.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/lans", method = "DELETE")
    JsonElement deleteGatewayLans(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  List<String> lanIds
    );

    /**
     * Fetches one gateway LAN. The path is the collection path plus lanId, shared with
     * updateGatewayLan.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/lans/{lanId}", method = "GET")
    JsonElement getGatewayLan(@Parameter(name = "orgId", location = "path") String orgId,
                              @Parameter(name = "hvId", location = "path") String hvId,
                              @Parameter(name = "networkId", location = "path") String networkId,
                              @Parameter(name = "lanId", location = "path") String lanId
    );

    /**
     * Reads the client VPN settings of a network's gateway. updateClientVpn writes to the same
     * path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/client-vpn", method = "GET")
    JsonElement getClientVpn(@Parameter(name = "orgId", location = "path") String orgId,
                             @Parameter(name = "hvId", location = "path") String hvId,
                             @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes client VPN settings with a ClientVpnConfig body. The resource has no id of its own,
     * so there is one per network.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/client-vpn", method = "PATCH")
    JsonElement updateClientVpn(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                ClientVpnConfig parameters
    );

    /**
     * Reads the s2s-vpn settings of a network's gateway. updateSiteToSiteVpn writes to the same
     * path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/s2s-vpn", method = "GET")
    JsonElement getSiteToSiteVpn(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes the s2s-vpn settings with a GatewaySiteToSiteVpnConfig body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/s2s-vpn", method = "PATCH")
    JsonElement updateSiteToSiteVpn(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId,
                                    GatewaySiteToSiteVpnConfig parameters
    );

    /**
     * PATCHes a network's memberships with a MembershipData body and a url query entry.
     * listMemberships reads the same path, and inviteMember and removeMember act on single users
     * beneath it.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/memberships", method = "PATCH")
    JsonElement updateMemberships(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "url", location = "query") String url,
                                  MembershipData parameters
    );

    /**
     * Lists mesh auto-pairings of a network. category is the single query filter and is passed as
     * given.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/mesh/auto-pairings", method = "GET")
    JsonElement listAutoPairings(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "category", location = "query") String category
    );

    /**
     * Reads notifications for one network. Only networkId is in the path, unlike the org-scoped
     * calls. beforeTime is a boxed Long, so it can be null when no cut-off is wanted.
     */
    @Operation(path = "/user/notifications/networks/{networkId}", method = "GET")
    JsonElement getNetworkNotifications(@Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "before_time", location = "query") Long beforeTime
    );

    @Operation(path = "/user/profile/support/ticket", method = "POST")
    JsonElement createSupportTicket(@SimpleBody(name = "period") Integer period);

    /**
     * DELETEs the caller's support ticket. It uses the same path as createSupportTicket and takes
     * no arguments.
     */
    @Operation(path = "/user/profile/support/ticket", method = "DELETE")
    JsonElement deleteSupportTicket();

    /**
     * Deletes organization backups. The targets are sent as a JsonArray in the body of the DELETE,
     * since no backup id appears in this path.
     */
    @Operation(path = "/orgs/{orgId}/backups", method = "DELETE")
    JsonElement deleteBackups(@Parameter(name = "orgId", location = "path") String orgId,
                              JsonArray callback
    );

    /**
     * Lists an organization's backups. count is a primitive int, so it is always sent, while sort
     * and order are strings that can be null.
     */
    @Operation(path = "/orgs/{orgId}/backups", method = "GET")
    JsonElement listBackups(@Parameter(name = "orgId", location = "path") String orgId,
                            @Parameter(name = "count", location = "query") int count,
                            @Parameter(name = "sort", location = "query") String sort,
                            @Parameter(name = "order", location = "query") String order
    );

    /**
     * Creates a backup by POSTing a free-form JsonObject. The backupId used by updateBackup and
     * restoreBackup comes from this or from listBackups.
     */
    @Operation(path = "/orgs/{orgId}/backups", method = "POST")
    JsonElement createBackup(@Parameter(name = "orgId", location = "path") String orgId,
                             JsonObject callback
    );

    /**
     * PATCHes one backup with a free-form JsonObject.
     */
    @Operation(path = "/orgs/{orgId}/backups/{backupId}", method = "PATCH")
    JsonElement updateBackup(@Parameter(name = "orgId", location = "path") String orgId,
                             @Parameter(name = "backupId", location = "path") String backupId,
                             JsonObject callback
    );

    /**
     * POSTs to a backup's restoration child path. There is no body parameter; the two path ids
     * alone name what to restore.
     */
    @Operation(path = "/orgs/{orgId}/backups/{backupId}/restoration", method = "POST")
    JsonElement restoreBackup(@Parameter(name = "orgId", location = "path") String orgId,
                              @Parameter(name = "backupId", location = "path") String backupId
    );

    /**
     * Deletes the calling account. is_force_delete is a primitive boolean, so every call states it
     * explicitly as true or false.
     */
    @Operation(path = "/user", method = "DELETE")
    JsonElement deleteUser(@Parameter(name = "is_force_delete", location = "query") boolean isForceDelete);

    /**
     * Lists client access rules of a network. access, from, count and search are query entries,
     * and from and count are primitives, so they are always sent.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/acls/clients", method = "GET")
    JsonElement listClientAcls(@Parameter(name = "orgId", location = "path") String orgId,
                               @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               @Parameter(name = "access", location = "query") String access,
                               @Parameter(name = "from", location = "query") int from,
                               @Parameter(name = "count", location = "query") int count,
                               @Parameter(name = "search", location = "query") String search
    );

    /**
     * PATCHes the access rule for one client, keyed by its MAC in the path. The Java argument is
     * named mac, but it is bound to the clientMac placeholder by the annotation, not by the Java
     * name.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/acls/clients/{clientMac}", method = "PATCH")
    JsonElement updateClientAcl(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                @Parameter(name = "clientMac", location = "path") String mac,
                                AccessControl parameters
    );

    /**
     * Deletes client access rules in bulk. The DELETE carries a DeleteAccessControl body that
     * names the clients, so no MAC goes in the path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/acls/clients", method = "DELETE")
    JsonElement deleteClientAcls(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 DeleteAccessControl parameters
    );

    /**
     * Reads the alert policy of a network. updateAlertSettings writes to the same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/alerts", method = "GET")
    JsonElement getAlertSettings(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes the alert policy with a NetworkAlertSetting body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/alerts", method = "PATCH")
    JsonElement updateAlertSettings(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId,
                                    NetworkAlertSetting parameter
    );

    /**
     * Reads gateway statistics. throughput_period and latency_period are separate query entries,
     * so the two series can cover different windows, and traffic_mode chooses the traffic view.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/statistics/gateways", method = "GET")
    JsonElement getGatewayStatistics(@Parameter(name = "orgId", location = "path") String orgId,
                                     @Parameter(name = "hvId", location = "path") String hvId,
                                     @Parameter(name = "networkId", location = "path") String networkId,
                                     @Parameter(name = "throughput_period", location = "query") String throughputPeriod,
                                     @Parameter(name = "latency_period", location = "query") String latencyPeriod,
                                     @Parameter(name = "traffic_mode", location = "query") String trafficMode
    );

    /**
     * Reads VPN client statistics of a network. The three path ids are the only inputs.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/statistics/vpn-clients", method = "GET")
    JsonElement getVpnClientStatistics(@Parameter(name = "orgId", location = "path") String orgId,
                                       @Parameter(name = "hvId", location = "path") String hvId,
                                       @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes one gateway device with a GatewayDevice body. The path sits under devices/gateways,
     * the collection that listGateways reads.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/gateways/{deviceId}", method = "PATCH")
    JsonElement updateGateway(@Parameter(name = "orgId", location = "path") String orgId,
                              @Parameter(name = "hvId", location = "path") String hvId,
                              @Parameter(name = "networkId", location = "path") String networkId,
                              @Parameter(name = "deviceId", location = "path") String deviceId,
                              GatewayDevice body);

    /**
     * PATCHes one device under a caller-chosen segment with a NetworkDeviceSwitchPatch body. The
     * path and verb are identical to updateSwitchDevice; the two differ only in the body model
     * sent.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{switchType}/{deviceId}", method = "PATCH")
    JsonElement patchSwitchDevice(@Parameter(name = "orgId", location = "path") String orgId,
                              @Parameter(name = "hvId", location = "path") String hvId,
                              @Parameter(name = "networkId", location = "path") String networkId,
                              @Parameter(name = "switchType", location = "path") String switchType,
                              @Parameter(name = "deviceId", location = "path") String deviceId,
                              NetworkDeviceSwitchPatch body);

    /**
     * PATCHes the same resource as patchSwitchDevice, sending a NetworkDeviceSwitch body instead.
     * For example, switchType "switches" and deviceId "d4" end the URL with /devices/switches/d4.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{switchType}/{deviceId}", method = "PATCH")
    JsonElement updateSwitchDevice(@Parameter(name = "orgId", location = "path") String orgId,
                              @Parameter(name = "hvId", location = "path") String hvId,
                              @Parameter(name = "networkId", location = "path") String networkId,
                              @Parameter(name = "switchType", location = "path") String switchType,
                              @Parameter(name = "deviceId", location = "path") String deviceId,
                              NetworkDeviceSwitch body);

    /**
     * Fetches one device under the caller-chosen segment. Its path is shared with both PATCH calls
     * above.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{switchType}/{deviceId}", method = "GET")
    JsonElement getSwitchDevice(@Parameter(name = "orgId", location = "path") String orgId,
                                      @Parameter(name = "hvId", location = "path") String hvId,
                                      @Parameter(name = "networkId", location = "path") String networkId,
                                      @Parameter(name = "switchType", location = "path") String switchType,
                                      @Parameter(name = "deviceId", location = "path") String deviceId);

    /**
     * Lists devices of a network under a caller-chosen segment, taking the same paging, sort,
     * order and search query arguments as listAps.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{switchType}", method = "GET")
    JsonElement listSwitchDevices(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "switchType", location = "path") String switchType,
                                  @Parameter(name = "from", location = "query") Integer from,
                                  @Parameter(name = "count", location = "query") Integer count,
                                  @Parameter(name = "sort", location = "query") String sort,
                                  @Parameter(name = "order", location = "query") String order,
                                  @Parameter(name = "search", location = "query") String search);

    /**
     * Reads the network-wide access point policy. updateApPolicy writes to the same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps", method = "GET")
    JsonElement getApPolicy(@Parameter(name = "orgId", location = "path") String orgId,
                            @Parameter(name = "hvId", location = "path") String hvId,
                            @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes the network-wide access point policy with a NetworkWideAP body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps", method = "PATCH")
    JsonElement updateApPolicy(@Parameter(name = "orgId", location = "path") String orgId,
                               @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               NetworkWideAP parameters
    );

    /**
     * Reads port-forwarding rules of a network's gateway firewall. setPortForwarding writes to the
     * same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/firewalls/port-forwarding", method = "GET")
    JsonElement getPortForwarding(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * Sends port-forwarding rules with PUT, not PATCH, carrying a free-form JsonObject. Under PUT
     * the body is the whole rule set rather than a change to it.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/firewalls/port-forwarding", method = "PUT")
    JsonElement setPortForwarding(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  JsonObject parameters);

    /**
     * Reads the general settings of a network. updateGeneralSettings writes to the same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/general-settings", method = "GET")
    JsonElement getGeneralSettings(@Parameter(name = "orgId", location = "path") String orgId,
                                   @Parameter(name = "hvId", location = "path") String hvId,
                                   @Parameter(name = "networkId", location = "path") String networkId
    );

    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/general-settings", method = "PATCH")
    JsonElement updateGeneralSettings(@Parameter(name = "orgId", location = "path") String orgId,
                                      @Parameter(name = "hvId", location = "path") String hvId,
                                      @Parameter(name = "networkId", location = "path") String networkId,
                                      @PlainBody String parameters
    );

    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{switchType}/{deviceId}/ports", method = "PATCH")
    JsonElement updateSwitchPorts(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "switchType", location = "path") String switchType,
                                  @Parameter(name = "deviceId", location = "path") String deviceId,
                                    @PlainBody String parameters
    );

    /**
     * Calls a device's reboot child path with GET and no body. The four path ids are the only
     * inputs.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/reboot", method = "GET")
    JsonElement rebootDevice(@Parameter(name = "orgId", location = "path") String orgId,
                             @Parameter(name = "hvId", location = "path") String hvId,
                             @Parameter(name = "networkId", location = "path") String networkId,
                             @Parameter(name = "deviceId", location = "path") String deviceId
    );

    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/aps/{deviceId}", method = "PATCH")
    JsonElement updateApBody(@Parameter(name = "orgId", location = "path") String orgId,
                         @Parameter(name = "hvId", location = "path") String hvId,
                         @Parameter(name = "networkId", location = "path") String networkId,
                         @Parameter(name = "deviceId", location = "path") String deviceId,
                             @PlainBody String body
    );

    /**
     * POSTs a free-form JsonObject to the poe-reset path of a device addressed directly under
     * devices, with no type segment.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/poe-reset", method = "POST")
    JsonElement resetPoe(@Parameter(name = "orgId", location = "path") String orgId,
                         @Parameter(name = "hvId", location = "path") String hvId,
                         @Parameter(name = "networkId", location = "path") String networkId,
                         @Parameter(name = "deviceId", location = "path") String deviceId,
                         JsonObject body
    );

    /**
     * POSTs to the poe-reset path under devices/switches. It differs from resetPoe only in that
     * extra segment; both take a free-form JsonObject.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/switches/{deviceId}/poe-reset", method = "POST")
    JsonElement resetSwitchPoe(@Parameter(name = "orgId", location = "path") String orgId,
                               @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               @Parameter(name = "deviceId", location = "path") String deviceId,
                               JsonObject body
    );

    /**
     * Lists the devices associated with one SSID profile. This path sits under
     * networks/{networkId}/ssid-profiles, not under policy/aps like getSsidProfile.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/associated-devices", method = "GET")
    JsonElement getAssociatedDevices(@Parameter(name = "orgId", location = "path") String orgId,
                               @Parameter(name = "hvId", location = "path") String hvId,
                               @Parameter(name = "networkId", location = "path") String networkId,
                               @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId
    );

    /**
     * Reads the PoE schedules of one switch. setPoeSchedules writes to the same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/switches/{deviceId}/poe-schedules", method = "GET")
    JsonElement getPoeSchedules(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                @Parameter(name = "deviceId", location = "path") String deviceId
    );

    /**
     * Writes PoE schedules with PUT and a free-form JsonObject, so the body replaces the schedule
     * rather than patching part of it.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/switches/{deviceId}/poe-schedules", method = "PUT")
    JsonElement setPoeSchedules(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                @Parameter(name = "deviceId", location = "path") String deviceId,
                                JsonObject body
    );

    /**
     * Reads channel utilization of one access point. period is the only query entry and sets the
     * window.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/aps/{deviceId}/channel-utilization", method = "GET")
    JsonElement getChannelUtilization(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                @Parameter(name = "deviceId", location = "path") String deviceId,
                                @Parameter(name = "period", location = "query") String period
    );

    /**
     * Reads traffic of one access point. period sets the window, and ssids is a list of Integer
     * ids bound to the single ssid_ids query parameter.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/aps/{deviceId}/traffic", method = "GET")
    JsonElement getApTraffic(@Parameter(name = "orgId", location = "path") String orgId,
                                      @Parameter(name = "hvId", location = "path") String hvId,
                                      @Parameter(name = "networkId", location = "path") String networkId,
                                      @Parameter(name = "deviceId", location = "path") String deviceId,
                             @Parameter(name = "period", location = "query") String period,
                             @Parameter(name = "ssid_ids", location = "query") List<Integer> ssids
    );

    /**
     * Lists images stored for a network. uploadImage adds to and deleteNetworkImage removes from
     * the same collection.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/images", method = "GET")
    JsonElement listImages(@Parameter(name = "orgId", location = "path") String orgId,
                           @Parameter(name = "hvId", location = "path") String hvId,
                           @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * Uploads an image for a network by POSTing an ImageData body to the collection that
     * listImages reads.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/images", method = "POST")
    JsonElement uploadImage(@Parameter(name = "orgId", location = "path") String orgId,
                            @Parameter(name = "hvId", location = "path") String hvId,
                            @Parameter(name = "networkId", location = "path") String networkId,
                            ImageData data
    );

    /**
     * Deletes one network image by imageId. It sends no body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/images/{imageId}", method = "DELETE")
    JsonElement deleteNetworkImage(@Parameter(name = "orgId", location = "path") String orgId,
                                        @Parameter(name = "hvId", location = "path") String hvId,
                                        @Parameter(name = "networkId", location = "path") String networkId,
                                        @Parameter(name = "imageId", location = "path") String imageId
    );

    /**
     * Reads the network's firmware-upgrade policy. updateFirmwareUpgrades writes to the same path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/firmware-upgrades", method = "GET")
    JsonElement getFirmwareUpgrades(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes the firmware-upgrade policy with a free-form JsonObject.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/firmware-upgrades", method = "PATCH")
    JsonElement updateFirmwareUpgrades(@Parameter(name = "orgId", location = "path") String orgId,
                                       @Parameter(name = "hvId", location = "path") String hvId,
                                       @Parameter(name = "networkId", location = "path") String networkId,
                                       JsonObject body
    );

    /**
     * Reads the gateway-specific firmware-upgrade policy, which sits under policy/gateways and is
     * separate from getFirmwareUpgrades.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/firmware-upgrades", method = "GET")
    JsonElement getGatewayFirmwareUpgrades(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId
    );

    /**
     * PATCHes the gateway firmware-upgrade policy with a free-form JsonObject.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/gateways/firmware-upgrades", method = "PATCH")
    JsonElement updateGatewayFirmwareUpgrades(@Parameter(name = "orgId", location = "path") String orgId,
                                       @Parameter(name = "hvId", location = "path") String hvId,
                                       @Parameter(name = "networkId", location = "path") String networkId,
                                       JsonObject body
    );

    /**
     * Lists gateway users of a network. user_type is the one query filter and is passed as given.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/engenius-gateway-users", method = "GET")
    JsonElement listGatewayUsers(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "user_type", location = "query") String userType
    );

    /**
     * Creates a gateway user from an EsgUserConfig body. updateGatewayUser sends the same model
     * type.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/engenius-gateway-users", method = "POST")
    JsonElement createGatewayUser(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  EsgUserConfig parameters
    );

    /**
     * PATCHes one gateway user. engeniusGatewayUserId fills the final placeholder, and the body is
     * an EsgUserConfig, the same model used to create the user.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/engenius-gateway-users/{engeniusGatewayUserId}", method = "PATCH")
    JsonElement updateGatewayUser(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "engeniusGatewayUserId", location = "path") String engeniusGatewayUserId,
                                  EsgUserConfig parameters
    );

    /**
     * Deletes gateway users in bulk. Their ids go as a JSON array of strings in the DELETE body,
     * so no user id is in the path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/engenius-gateway-users", method = "DELETE")
    JsonElement deleteGatewayUsers(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  List<String> parameters
    );

    /**
     * Reads the topology of a network. The three path ids are the only inputs.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/topology", method = "GET")
    JsonElement getTopology(@Parameter(name = "orgId", location = "path") String orgId,
                            @Parameter(name = "hvId", location = "path") String hvId,
                            @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * Lists the memberships of a network. updateMemberships PATCHes the same path, and
     * inviteMember and removeMember act on single users beneath it.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/memberships", method = "GET")
    JsonElement listMemberships(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId);

    /**
     * Creates a radius plan under an SSID profile. The body type is the nested
     * SsidDetails.EngeniusRadiusPlan class, so plans share their model with the SSID profile
     * details.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/engenius-radius-plans", method = "POST")
    JsonElement createRadiusPlan(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                 SsidDetails.EngeniusRadiusPlan plan
    );

    /**
     * Lists the radius plans of an SSID profile. createRadiusPlan posts to this same collection.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/engenius-radius-plans", method = "GET")
    JsonElement listRadiusPlans(@Parameter(name = "orgId", location = "path") String orgId,
                                @Parameter(name = "hvId", location = "path") String hvId,
                                @Parameter(name = "networkId", location = "path") String networkId,
                                @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId
    );

    /**
     * Deletes one radius plan, identified by planId as the fifth path id beneath the SSID profile.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/engenius-radius-plans/{planId}", method = "DELETE")
    JsonElement deleteRadiusPlan(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                 @Parameter(name = "planId", location = "path") String planId
    );


    /**
     * Reads the link aggregations of one switch. The path is fixed under devices/switches, unlike
     * the calls that take a switchType segment.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/switches/{deviceId}/link-aggregations", method = "GET")
    JsonElement getLinkAggregations(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId,
                                    @Parameter(name = "deviceId", location = "path") String deviceId
    );

    /**
     * Creates a splash page template under an SSID profile's captive-portal path with a
     * SplashPageTemplate body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/captive-portal/splash-page-templates", method = "POST")
    JsonElement createSplashPageTemplate(@Parameter(name = "orgId", location = "path") String orgId,
                                         @Parameter(name = "hvId", location = "path") String hvId,
                                         @Parameter(name = "networkId", location = "path") String networkId,
                                         @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                         SplashPageTemplate parameter
    );

    /**
     * Replaces one splash page template with PUT. The body is a whole SplashPageTemplate, and the
     * template id is the fifth path id.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/captive-portal/splash-page-templates/{splashPageTemplateId}", method = "PUT")
    JsonElement updateSplashPageTemplate(@Parameter(name = "orgId", location = "path") String orgId,
                                         @Parameter(name = "hvId", location = "path") String hvId,
                                         @Parameter(name = "networkId", location = "path") String networkId,
                                         @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                         @Parameter(name = "splashPageTemplateId", location = "path") String splashPageTemplateId,
                                         SplashPageTemplate parameter
    );

    /**
     * Lists the splash page templates of one SSID profile, the collection that
     * createSplashPageTemplate posts to.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/captive-portal/splash-page-templates", method = "GET")
    JsonElement listSsidSplashPageTemplates(@Parameter(name = "orgId", location = "path") String orgId,
                                            @Parameter(name = "hvId", location = "path") String hvId,
                                            @Parameter(name = "networkId", location = "path") String networkId,
                                            @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId
    );

    /**
     * Lists splash page templates from a top-level path with no ids, unlike
     * listSsidSplashPageTemplates, which is scoped to one SSID profile.
     */
    @Operation(path = "/captive-portal/splash-page-templates", method = "GET")
    JsonElement listSplashPageTemplates();

    /**
     * Asks a device to blink its LED by POSTing a LedBlinking body to the device's led-blinkings
     * path.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/led-blinkings", method = "POST")
    JsonElement blinkLed(@Parameter(name = "orgId", location = "path") String orgId,
                         @Parameter(name = "hvId", location = "path") String hvId,
                         @Parameter(name = "networkId", location = "path") String networkId,
                         @Parameter(name = "deviceId", location = "path") String deviceId,
                         LedBlinking parameters
    );

    /**
     * Uploads an image for one device with an ImageData body. The arguments are declared
     * networkId, orgId, hvId, deviceId, which differs from the path's order; binding is by
     * annotation name, so the URL comes out right, but callers must pass the arguments in this
     * declared order.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/images", method = "POST")
    JsonElement uploadDeviceImage(@Parameter(name = "networkId",location = "path") String networkId,
                       @Parameter(name = "orgId",location = "path") String orgId,
                       @Parameter(name = "hvId",location = "path") String hvId,
                       @Parameter(name = "deviceId",location = "path") String deviceId,
                       ImageData image);

    /**
     * Lists the images of one device. Unlike the neighbouring image calls, the arguments follow
     * the path order: orgId, hvId, networkId, deviceId.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/images", method = "GET")
    JsonElement listDeviceImages(@Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "deviceId", location = "path") String deviceId);

    /**
     * PATCHes one device image with an ImageData body. The arguments are declared networkId,
     * orgId, deviceId, hvId, imageId; each is bound to its placeholder by name, so callers must
     * follow this declared order rather than the path order.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/images/{imageId}", method = "PATCH")
    JsonElement updateDeviceImage(@Parameter(name = "networkId",location = "path") String networkId,
                       @Parameter(name = "orgId",location = "path") String orgId,
                       @Parameter(name = "deviceId",location = "path") String deviceId,
                       @Parameter(name = "hvId",location = "path") String hvId,
                       @Parameter(name = "imageId",location = "path") String imageId,
                       ImageData image);

    /**
     * Deletes one device image. It uses the same argument order as updateDeviceImage, so networkId
     * comes first and hvId fourth.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/devices/{deviceId}/images/{imageId}", method = "DELETE")
    JsonElement deleteDeviceImage(@Parameter(name = "networkId", location = "path") String networkId,
                                  @Parameter(name = "orgId", location = "path") String orgId,
                                  @Parameter(name = "deviceId", location = "path") String deviceId,
                                  @Parameter(name = "hvId", location = "path") String hvId,
                                  @Parameter(name = "imageId", location = "path") String imageId);

    /**
     * Adds smartcast devices to an SSID profile. The devices are sent as a JsonArray body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/smartcast-devices", method = "POST")
    JsonElement addSmartcastDevices(@Parameter(name = "orgId", location = "path") String orgId,
                                    @Parameter(name = "hvId", location = "path") String hvId,
                                    @Parameter(name = "networkId", location = "path") String networkId,
                                    @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                    JsonArray callback
    );

    /**
     * Removes smartcast devices from an SSID profile. The MACs go as a JSON array of strings in
     * the DELETE body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/ssid-profiles/{ssidProfileId}/smartcast-devices", method = "DELETE")
    JsonElement removeSmartcastDevices(@Parameter(name = "orgId", location = "path") String orgId,
                                       @Parameter(name = "hvId", location = "path") String hvId,
                                       @Parameter(name = "networkId", location = "path") String networkId,
                                       @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId,
                                       List<String> macs);

    /**
     * POSTs to an SSID profile's facebook-wifi unpairing path. No body parameter exists, so the
     * path alone carries the request.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/policy/aps/ssid-profiles/{ssidProfileId}/facebook-wifi/unpairing", method = "POST")
    JsonElement unpairFacebookWifi(@Parameter(name = "orgId", location = "path") String orgId,
                                   @Parameter(name = "hvId", location = "path") String hvId,
                                   @Parameter(name = "networkId", location = "path") String networkId,
                                   @Parameter(name = "ssidProfileId", location = "path") String ssidProfileId
    );

    /**
     * PATCHes the stored info of one client, keyed by clientMac in the path, with a free-form
     * JsonObject body.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/clients/{clientMac}/info", method = "PATCH")
    JsonElement updateClientInfo(@Parameter(name = "orgId", location = "path") String orgId,
                                 @Parameter(name = "hvId", location = "path") String hvId,
                                 @Parameter(name = "networkId", location = "path") String networkId,
                                 @Parameter(name = "clientMac", location = "path") String clientMac,
                                 JsonObject info
    );


    /**
     * Reads the caller's profile. updateUserProfile PATCHes the same path.
     */
    @Operation(path = "/user/profile", method = "GET")
    JsonElement getUserProfile();

    /**
     * Signs in with email and password. All three values go as request headers named email,
     * password and otp-code, and no body is sent with the GET.
     */
    @Operation(path = "/user/auth", method = "GET")
    JsonElement login(@Parameter(name = "email", location = "header") String email, @Parameter(name = "password", location = "header") String password,
                      @Parameter(name = "otp-code", location = "header") String otpCode);

    /**
     * Requests a password reset. email and url are both query entries, and no body is sent.
     */
    @Operation(path = "/user/password/forgetting", method = "GET")
    JsonElement forgotPassword(@Parameter(name = "email", location = "query") String email, @Parameter(name = "url", location = "query") String url);

    /**
     * Invites one user to a network. The path ends in that user's invitations, url is a query
     * entry, and the body is an Empty model.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/memberships/{userId}/invitations", method = "POST")
    JsonElement inviteMember(@Parameter(name = "orgId", location = "path") String orgId,
                             @Parameter(name = "hvId", location = "path") String hvId,
                             @Parameter(name = "networkId", location = "path") String networkId,
                             @Parameter(name = "userId", location = "path") String userId,
                             @Parameter(name = "url", location = "query") String url,
                             Empty parameters
    );

    /**
     * Removes one user's membership from a network. userId is the last path id, and no body is
     * sent.
     */
    @Operation(path = "/orgs/{orgId}/hvs/{hvId}/networks/{networkId}/memberships/{userId}", method = "DELETE")
    JsonElement removeMember(@Parameter(name = "orgId", location = "path") String orgId,
                             @Parameter(name = "hvId", location = "path") String hvId,
                             @Parameter(name = "networkId", location = "path") String networkId,
                             @Parameter(name = "userId", location = "path") String userId
    );

    /**
     * Registers a notification token for the calling account by POSTing a UserToken body.
     */
    @Operation(path = "/user/profile/notification/tokens", method = "POST")
    JsonElement registerNotificationToken(UserToken token);

    /**
     * Unregisters a notification token. The DELETE carries the same UserToken body that
     * registerNotificationToken POSTs to this path.
     */
    @Operation(path = "/user/profile/notification/tokens", method = "DELETE")
    JsonElement unregisterNotificationToken(UserToken token);

}
