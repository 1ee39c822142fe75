/*
 * Mutable holder of device counts, creation and expiry values, a campaign start, three optional
 * strings and a display flag.
 */
package my.data

data class EarlyBirdInfo(
    var currentDeviceCount: Int = 0,
    var createTime: Long = 0,
    var expireInterval: Long = 0,
    var minimumDeviceCount: Int = 0,
    var earlybird_campaign_start: Long,

    var earlybird_helpcenter: String?,

    var earlybird_community: String?,

    var earlybird_email: String?,

    var is_earlybird_view_display: Boolean
    ) {
}
