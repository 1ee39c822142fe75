/*
 * Captures the type List<OrgDeviceProfile> so that Gson can parse a JSON array into that list.
 */
package app.registration

import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.OrgDeviceProfile

internal class DeviceProfileListType : TypeToken<List<OrgDeviceProfile>>() {}
