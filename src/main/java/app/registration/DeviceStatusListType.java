/*
 * Captures the generic type List<OrgDeviceStatus> so Gson can parse a JSON array into that list
 * despite type erasure.
 */
package app.registration;

import com.google.gson.reflect.TypeToken;
import com.lorsara.util.ezmcloud.model.OrgDeviceStatus;

import java.util.List;

public final class DeviceStatusListType extends TypeToken<List<? extends OrgDeviceStatus>> {
}
