/*
 * Turns an application, protocol or OS name into an icon or label for display. findApplicationKey
 * normalizes a raw name and maps it through a large when table to a category key. Both icon
 * methods then look that key up in an embedded JSON table, resolve the entry's "name" to a
 * drawable resource in the app package, and tint it with the entry's "color" outside dark mode.
 * getApplicationIcon falls back to R.drawable.cog instead of returning null, while
 * getPingIconOrNull returns null for the "others" key and for any failure. mappingOs stands apart:
 * it reduces an OS string to a fixed set of labels by substring tests, and nothing is cached
 * between calls.
 */
package my.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.gson.JsonParser
import com.lorsara.telrotra.R

/**
 * Holds no fields; every method works only from its arguments, the tables written inline in its
 * body and EzmUtils.getDarkMode.
 */
object ApplicationIconUtility {
    /**
     * Resolves name to a drawable in four steps: map it to a category key, read that key's entry
     * from the JSON table, look up the drawable by its "name", and tint it with "color" when dark
     * mode is off. Null and the default empty string both map to "others", which gives the cog
     * entry. Example: "Skype_Call" normalizes to "skypecall" and maps to "skype", whose entry
     * names drawable "skype" with color #00aff0, so in light mode the skype drawable comes back
     * tinted that color.
     */
    fun getApplicationIcon( context: Context, name: String? = "" ): Drawable {
        try {
            // Unmatched, empty or null names come back as "others" rather than throwing, so the
            // lookup below always has a key string to use.
            val mappingApplicationType = findApplicationKey(name)
            // Icon table keyed by the category strings findApplicationKey returns. Each entry
            // holds "name", a drawable resource name looked up at runtime, and may hold "color", a
            // hex string for Color.parseColor; entries without "color" keep the drawable's own
            // colors. Several keys share one drawable with different tints, such as gmail and
            // email both using envelope. getPingIconOrNull carries its own copy, so an edit here
            // changes only this method.
            val jsonStr = """
            {
  "linux": {
    "name": "linux"
  },
  "android": {
    "name": "android"
  },
  "roku": {
    "name": "ic_roku"
  },
  "bada": {
    "name": "ic_bada"
  },
  "maemo": {
    "name": "ic_maemo"
  },
  "symbian": {
    "name": "ic_symbian"
  },
  "blackberry": {
    "name": "blackberry"
  },
  "anydesk": {
    "name": "anydesk"
  },
  "apple": {
    "color": "#8e8e8e",
    "name": "apple"
  },
  "appstore": {
    "color": "#1c9cf7",
    "name": "app_store_ios"  
  },
  "amazon": {
    "color": "#1c1919",
    "name": "amazon"
  },
  "bittorrent": {
    "name": "bittorrent"
  },
  "cisco": {
    "name": "cisco"
  },
  "cloudflare": {
    "color": "#f38020",
    "name": "cloudflare"
  },
  "cnn": {
    "name": "cnn"
  },
  "deezer": {
    "color": "#ff0092",
    "name": "deezer"
  },
  "discord": {
    "color": "#738adb",
    "name": "discord"
  },
  "dropbox": {
    "color": "#0060ff",
    "name": "dropbox"
  },
  "ebay": {
    "color": "#89c507",
    "name": "ebay"
  },
  "facebook": {
    "color": "#1877f2",
    "name": "facebook_f"
  },
  "git": {
    "color": "#3e2c00",
    "name": "git"
  },
  "github": {
    "color": "#211f1f",
    "name": "github"
  },
  "gitlab": {
    "color": "#fc6d26",
    "name": "gitlab"
  },
  "gmail": {
    "color": "#d44638",
    "name": "envelope"
  },
  "google": {
    "color": "#e26262",
    "name": "google"
  },
  "googledocs": {
    "color": "#6488f4",
    "name": "file_alt"
  },
  "googledrive": {
    "color": "#4688f4",
    "name": "google_drive"
  },
  "googleduo": {
    "name": "googleduo"
  },
  "googlehangouts": {
    "name": "googlehangouts"
  },
  "googlemap": {
    "name": "googlemap"
  },
  "googleplay": {
    "name": "googleplay"
  },
  "googleplus": {
    "color": "#dd4b39",
    "name": "google_plus"
  },
  "hp": {
    "name": "hp"
  },
  "instagram": {
    "color": "#dd2a7b",
    "name": "instagram"
  },
  "itunes": {
    "color": "#d948dd",
    "name": "itunes"
  },
  "kakao": {
    "name": "kakao"
  },
  "lastfm": {
    "color": "#d51007",
    "name": "lastfm"
  },
  "linkedin": {
    "color": "#0077b5",
    "name": "linkedin"
  },
  "likee": {
    "name": "likee"
  },
  "lotusnotes": {
    "name": "lotusnotes"
  },
  "messenger": {
    "color": "#0084ff",
    "name": "facebook_messenger"
  },
  "microsoft": {
    "name": "microsoft"
  },
  "mongodb": {
    "name": "mongodb"
  },
  "msonedrive": {
    "name": "msonedrive"
  },
  "mysql": {
    "name": "mysql"
  },
  "netflix": {
    "name": "netflix"
  },
  "nintendo": {
    "name": "nintendo"
  },
  "openvpn": {
    "name": "openvpn"
  },
  "pinterest": {
    "color": "#bd081c",
    "name": "pinterest"
  },
  "playstation": {
    "color": "#003087",
    "name": "playstation"
  },
  "postgresql": {
    "name": "postgresql"
  },
  "qq": {
    "color": "#121214",
    "name": "qq"
  },
  "reddit": {
    "color": "#ff4500",
    "name": "reddit"
  },
  "redis": {
    "name": "redis"
  },
  "signal": {
    "name": "signal"
  },
  "slack": {
    "name": "slack"
  },
  "skype": {
    "color": "#00aff0",
    "name": "skype"
  },
  "snapchat": {
    "color": "#F0D000",
    "name": "snapchat_square"
  },
  "soundcloud": {
    "color": "#ff7700",
    "name": "soundcloud"
  },
  "spotify": {
    "color": "#1db954",
    "name": "spotify"
  },
  "ssl": {
    "color": "#333333",
    "name": "lock"
  },
  "steam": {
    "color": "#0b0b0b",
    "name": "steam_symbol"
  },
  "teams": {
    "name": "teams"
  },
  "teamviewer": {
    "name": "teamviewer"
  },
  "telegram": {
    "color": "#0088cc",
    "name": "telegram"
  },
  "tiktok": {
    "color": "#010101",
    "name": "tiktok"
  },
  "tumblr": {
    "color": "#34526f",
    "name": "tumblr"
  },
  "twitch": {
    "color": "#6441a4",
    "name": "twitch"
  },
  "twitter": {
    "color": "#00BCF6",
    "name": "twitter"
  },
  "ubuntu": {
    "color": "#dd4814",
    "name": "ubuntu"
  },
  "viber": {
    "color": "#8f5db7",
    "name": "viber"
  },
  "vmware": {
    "name": "vmware"
  },
  "waze": {
    "color": "#000000",
    "name": "waze"
  },
  "weibo": {
    "color": "#e6162c",
    "name": "weibo"
  },
  "wechat": {
    "color": "#7bb32e",
    "name": "weixin"
  },
  "whatsapp": {
    "color": "#25d366",
    "name": "whatsapp"
  },
  "wikipedia": {
    "color": "#333333",
    "name": "wikipedia_w"
  },
  "windows": {
    "color": "#0173d4",
    "name": "windows"
  },
  "wireguard": {
    "name": "wireguard"
  },
  "xbox": {
    "color": "#0e7a0d",
    "name": "xbox"
  },
  "yahoo": {
    "color": "#720e9e",
    "name": "yahoo"
  },
  "youtube": {
    "color": "#e62117",
    "name": "youtube"
  },
  "chat": {
    "color": "#999999",
    "name": "comment"
  },
  "cloud": {
    "color": "#999999",
    "name": "cloud"
  },
  "database": {
    "color": "#999999",
    "name": "database"
  },
  "datatransfer": {
    "color": "#999999",
    "name": "exchange_alt"
  },
  "download": {
    "color": "#999999",
    "name": "download"
  },
  "email": {
    "color": "#4285f4",
    "name": "envelope"
  },
  "game": {
    "color": "#333333",
    "name": "gamepad"
  },
  "iot": {
    "color": "#666666",
    "name": "chartnetwork"
  },
  "media": {
    "color": "#666666",
    "name": "youtube"
  },
  "mining": {
    "color": "#666666",
    "name": "mining"
  },
  "music": {
    "color": "#f38020",
    "name": "music"
  },
  "network": {
    "color": "#666666",
    "name": "chartnetwork"
  },
  "remoteaccess": {
    "color": "#666666",
    "name": "laptop_house"
  },
  "rpc": {
    "color": "#666666",
    "name": "network_wired"
  },
  "streaming": {
    "color": "#666666",
    "name": "youtube"
  },
  "system": {
    "color": "#666666",
    "name": "cogs"
  },
  "video": {
    "color": "#666666",
    "name": "youtube"
  },
  "voip": {
    "color": "#7ed321",
    "name": "phone"
  },
  "vpn": {
    "color": "#242b64",
    "name": "vpn"
  },
  "web": {
    "color": "#4682b4",
    "name": "globe"
  },
  "unknown": {
    "color": "#666666",
    "name": "question"
  },
  "others": {
    "color": "#666666",
    "name": "cog"
  }
}
"""
            // Parsed anew on every call, so each icon lookup pays for parsing the whole table; a
            // syntax error in the literal would throw here and send every call to the cog
            // fallback.
            val osDetect = JsonParser.parseString(jsonStr).asJsonObject
            // Gson returns null when the key is absent, so a key with no entry in the table makes
            // the next line throw and ends in the cog fallback rather than a wrong icon.
            val iconString = osDetect.getAsJsonObject(mappingApplicationType)
            // Every entry needs "name"; without it get returns null, .asString throws and the
            // outer catch takes over.
            val nameRes = iconString.get("name").asString
            // getIdentifier finds the drawable by name inside this app's package and returns 0
            // when no resource has that name, so the resource must ship under exactly the "name"
            // string in the table.
            val iconResId = context.resources.getIdentifier(nameRes, "drawable", context.packageName)
            // With an id of 0 this call throws a not-found error, which the outer catch turns into
            // the cog icon. The type is nullable because getDrawable can also return null without
            // throwing.
            var draw : Drawable? = ContextCompat.getDrawable(context, iconResId)
            // Tinting happens only in light mode: when EzmUtils.getDarkMode(context) is true, or
            // the entry has no "color", the drawable keeps its own colors.
            if (!EzmUtils.getDarkMode(context)&&iconString.has("color")){
                // The inner try keeps a malformed color from discarding the icon: Color.parseColor
                // throws for strings it cannot parse, and the empty catch below lets the untinted
                // drawable be returned instead of the cog.
                try {
                    val colorString = iconString.get("color").asString
                    // parseColor accepts #RRGGBB and #AARRGGBB; the table uses only six-digit
                    // forms, which parse as fully opaque colors.
                    val color: Int = Color.parseColor(colorString)
                    // SRC_ATOP paints the color only over the drawable's non-transparent pixels,
                    // so the outline and transparency are kept while every visible pixel takes the
                    // single tint. The ?. skips tinting when getDrawable returned null.
                    draw?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
                } catch (e: java.lang.Exception) {
                }
            }
            // getDrawable can return null without throwing, and the cog drawable then stands in so
            // callers get a drawable rather than null.
            if(draw==null){
                return ContextCompat.getDrawable(context, R.drawable.cog)!!
            }
            return  draw
        } catch (e: Exception) {
            // Any failure above ends here, whether from JSON parsing, a missing entry or a missing
            // drawable. R.drawable.cog must resolve, since the !! has no handler around it and
            // would throw out of the method.
            return ContextCompat.getDrawable(context, R.drawable.cog)!!
        }
    }

    /**
     * Same lookup as getApplicationIcon, but it returns null instead of a fallback for names
     * mapped to "others" and on any exception. A non-null result is the entry's drawable, tinted
     * under the same light-mode rule. Example: "genericprotocol", "oscar", a null name and any
     * unmatched name all map to "others" and give null, while "unknown" still yields its question
     * drawable.
     */
    fun getPingIconOrNull( context: Context, name: String? = "" ): Drawable?{
        try {
            val mappingApplicationType = findApplicationKey(name)
            // Checked before parsing, so names with no specific icon skip the JSON work entirely;
            // the "others" entry in the table below is never read by this method.
            if (mappingApplicationType == "others") {
                return null
            }
            // Separate copy of the table in getApplicationIcon. Changes must be made in both
            // places for the two methods to show the same icons and tints.
            val jsonStr = """
            {
  "linux": {
    "name": "linux"
  },
  "android": {
    "name": "android"
  },
  "roku": {
    "name": "ic_roku"
  },
  "bada": {
    "name": "ic_bada"
  },
  "maemo": {
    "name": "ic_maemo"
  },
  "symbian": {
    "name": "ic_symbian"
  },
  "blackberry": {
    "name": "blackberry"
  },
  "anydesk": {
    "name": "anydesk"
  },
  "apple": {
    "color": "#8e8e8e",
    "name": "apple"
  },
  "appstore": {
    "color": "#1c9cf7",
    "name": "app_store_ios"  
  },
  "amazon": {
    "color": "#1c1919",
    "name": "amazon"
  },
  "bittorrent": {
    "name": "bittorrent"
  },
  "cisco": {
    "name": "cisco"
  },
  "cloudflare": {
    "color": "#f38020",
    "name": "cloudflare"
  },
  "cnn": {
    "name": "cnn"
  },
  "deezer": {
    "color": "#ff0092",
    "name": "deezer"
  },
  "discord": {
    "color": "#738adb",
    "name": "discord"
  },
  "dropbox": {
    "color": "#0060ff",
    "name": "dropbox"
  },
  "ebay": {
    "color": "#89c507",
    "name": "ebay"
  },
  "facebook": {
    "color": "#1877f2",
    "name": "facebook_f"
  },
  "git": {
    "color": "#3e2c00",
    "name": "git"
  },
  "github": {
    "color": "#211f1f",
    "name": "github"
  },
  "gitlab": {
    "color": "#fc6d26",
    "name": "gitlab"
  },
  "gmail": {
    "color": "#d44638",
    "name": "envelope"
  },
  "google": {
    "color": "#e26262",
    "name": "google"
  },
  "googledocs": {
    "color": "#6488f4",
    "name": "file_alt"
  },
  "googledrive": {
    "color": "#4688f4",
    "name": "google_drive"
  },
  "googleduo": {
    "name": "googleduo"
  },
  "googlehangouts": {
    "name": "googlehangouts"
  },
  "googlemap": {
    "name": "googlemap"
  },
  "googleplay": {
    "name": "googleplay"
  },
  "googleplus": {
    "color": "#dd4b39",
    "name": "google_plus"
  },
  "hp": {
    "name": "hp"
  },
  "instagram": {
    "color": "#dd2a7b",
    "name": "instagram"
  },
  "itunes": {
    "color": "#d948dd",
    "name": "itunes"
  },
  "kakao": {
    "name": "kakao"
  },
  "lastfm": {
    "color": "#d51007",
    "name": "lastfm"
  },
  "linkedin": {
    "color": "#0077b5",
    "name": "linkedin"
  },
  "likee": {
    "name": "likee"
  },
  "lotusnotes": {
    "name": "lotusnotes"
  },
  "messenger": {
    "color": "#0084ff",
    "name": "facebook_messenger"
  },
  "microsoft": {
    "name": "microsoft"
  },
  "mongodb": {
    "name": "mongodb"
  },
  "msonedrive": {
    "name": "msonedrive"
  },
  "mysql": {
    "name": "mysql"
  },
  "netflix": {
    "name": "netflix"
  },
  "nintendo": {
    "name": "nintendo"
  },
  "openvpn": {
    "name": "openvpn"
  },
  "pinterest": {
    "color": "#bd081c",
    "name": "pinterest"
  },
  "playstation": {
    "color": "#003087",
    "name": "playstation"
  },
  "postgresql": {
    "name": "postgresql"
  },
  "qq": {
    "color": "#121214",
    "name": "qq"
  },
  "reddit": {
    "color": "#ff4500",
    "name": "reddit"
  },
  "redis": {
    "name": "redis"
  },
  "signal": {
    "name": "signal"
  },
  "slack": {
    "name": "slack"
  },
  "skype": {
    "color": "#00aff0",
    "name": "skype"
  },
  "snapchat": {
    "color": "#F0D000",
    "name": "snapchat_square"
  },
  "soundcloud": {
    "color": "#ff7700",
    "name": "soundcloud"
  },
  "spotify": {
    "color": "#1db954",
    "name": "spotify"
  },
  "ssl": {
    "color": "#333333",
    "name": "lock"
  },
  "steam": {
    "color": "#0b0b0b",
    "name": "steam_symbol"
  },
  "teams": {
    "name": "teams"
  },
  "teamviewer": {
    "name": "teamviewer"
  },
  "telegram": {
    "color": "#0088cc",
    "name": "telegram"
  },
  "tiktok": {
    "color": "#010101",
    "name": "tiktok"
  },
  "tumblr": {
    "color": "#34526f",
    "name": "tumblr"
  },
  "twitch": {
    "color": "#6441a4",
    "name": "twitch"
  },
  "twitter": {
    "color": "#00BCF6",
    "name": "twitter"
  },
  "ubuntu": {
    "color": "#dd4814",
    "name": "ubuntu"
  },
  "viber": {
    "color": "#8f5db7",
    "name": "viber"
  },
  "vmware": {
    "name": "vmware"
  },
  "waze": {
    "color": "#000000",
    "name": "waze"
  },
  "weibo": {
    "color": "#e6162c",
    "name": "weibo"
  },
  "wechat": {
    "color": "#7bb32e",
    "name": "weixin"
  },
  "whatsapp": {
    "color": "#25d366",
    "name": "whatsapp"
  },
  "wikipedia": {
    "color": "#333333",
    "name": "wikipedia_w"
  },
  "windows": {
    "color": "#0173d4",
    "name": "windows"
  },
  "wireguard": {
    "name": "wireguard"
  },
  "xbox": {
    "color": "#0e7a0d",
    "name": "xbox"
  },
  "yahoo": {
    "color": "#720e9e",
    "name": "yahoo"
  },
  "youtube": {
    "color": "#e62117",
    "name": "youtube"
  },
  "chat": {
    "color": "#999999",
    "name": "comment"
  },
  "cloud": {
    "color": "#999999",
    "name": "cloud"
  },
  "database": {
    "color": "#999999",
    "name": "database"
  },
  "datatransfer": {
    "color": "#999999",
    "name": "exchange_alt"
  },
  "download": {
    "color": "#999999",
    "name": "download"
  },
  "email": {
    "color": "#4285f4",
    "name": "envelope"
  },
  "game": {
    "color": "#333333",
    "name": "gamepad"
  },
  "iot": {
    "color": "#666666",
    "name": "chartnetwork"
  },
  "media": {
    "color": "#666666",
    "name": "youtube"
  },
  "mining": {
    "color": "#666666",
    "name": "mining"
  },
  "music": {
    "color": "#f38020",
    "name": "music"
  },
  "network": {
    "color": "#666666",
    "name": "chartnetwork"
  },
  "remoteaccess": {
    "color": "#666666",
    "name": "laptop_house"
  },
  "rpc": {
    "color": "#666666",
    "name": "network_wired"
  },
  "streaming": {
    "color": "#666666",
    "name": "youtube"
  },
  "system": {
    "color": "#666666",
    "name": "cogs"
  },
  "video": {
    "color": "#666666",
    "name": "youtube"
  },
  "voip": {
    "color": "#7ed321",
    "name": "phone"
  },
  "vpn": {
    "color": "#242b64",
    "name": "vpn"
  },
  "web": {
    "color": "#4682b4",
    "name": "globe"
  },
  "unknown": {
    "color": "#666666",
    "name": "question"
  },
  "others": {
    "color": "#666666",
    "name": "cog"
  }
}
"""
         // Same key lookup as in getApplicationIcon: a missing key or an unparsable table throws
         // here, and the outer catch returns null.
         val osDetect = JsonParser.parseString(jsonStr).asJsonObject
            val iconString = osDetect.getAsJsonObject(mappingApplicationType)
            val nameRes = iconString.get("name").asString
            // An id of 0 from getIdentifier makes getDrawable throw, so a drawable name with no
            // matching resource yields null here rather than the cog.
            val iconResId = context.resources.getIdentifier(nameRes, "drawable", context.packageName)
            val draw = ContextCompat.getDrawable(context, iconResId)
            // These early returns give the same outcome as the combined condition in
            // getApplicationIcon: the drawable stays untinted in dark mode or when the entry has
            // no "color".
            if (EzmUtils.getDarkMode(context)) return draw
            if (!iconString.has("color")) return draw
            // A color string that Color.parseColor rejects is ignored, and the untinted drawable
            // is returned, not null.
            try {
                val colorString = iconString.get("color").asString
                val color: Int = Color.parseColor(colorString)
                draw?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
            } catch (exception: java.lang.Exception) {}

            // draw is returned as is and may be null if getDrawable returned null without
            // throwing.
            return draw
        } catch (exception: java.lang.Exception) {
            // Covers parse errors, missing entries and missing drawables alike, so callers cannot
            // tell these apart from the "others" case.
            return null
        }
    }

    // Maps a normalized application/protocol name to its entry key in the icon table.
    private fun findApplicationKey(name: String? = ""): String{
        try {
            // Keys below must be written in this normalized form: lowercase with no underscores.
            // Other characters such as spaces, dots, hyphens and parentheses are kept, as the
            // "nintendo switch", "z39.50", "mssql-tds" and "sina(weibo)" branches show. Example:
            // "WhatsApp_Voice" becomes "whatsappvoice" and maps to "whatsapp". A null name stays
            // null through the ?. chain.
            val app = name?.lowercase()?.replace("_", "")?.replace("/\\s|_/g", "")
            // Exact match on the normalized string; a null value or any string without a branch
            // falls to else and returns "others". Each returned key needs an entry in both JSON
            // tables, or the icon methods take their fallback paths. Many inputs collapse onto one
            // category: "pop3", "smtp", "imap" and "hotmail" all give "email", while "gmail" keeps
            // its own key with a different tint.
            when (app) {
                "ftpdata" -> return "download"
                "ftpcontrol" -> return "download"
                "pop3" -> return "email"
                "smtp" -> return "email"
                "bgp" -> return "network"
                "smtps" -> return "email"
                "pops" -> return "email"
                "icmpv6" -> return "network"
                "skypecall" -> return "skype"
                "whatsappvoice" -> return "whatsapp"
                "whatsappfiles" -> return "whatsapp"
                "fasttrack" -> return "download"
                "gnutella" -> return "download"
                "applejuice" -> return "download"
                "directconnect" -> return "download"
                "irc" -> return "chat"
                "dns" -> return "network"
                "aimini" -> return "download"
                "qq" -> return "qq"
                "wechat" -> return "wechat"
                "ppstream" -> return "video"
                "sina" -> return "weibo"
                "pandomediabooster" -> return "web"
                "zattoo" -> return "video"
                "snapchatcall" -> return "snapchat"
                "snapchat" -> return "snapchat"
                "youtubeupload" -> return "youtube"
                "youtube" -> return "youtube"
                "vevo" -> return "music"
                "tuenti" -> return "voip"
                "kerberos" -> return "network"
                "imo" -> return "voip"
                "teams" -> return "teams"
                "microsoft365" -> return "microsoft"
                "microsoft" -> return "microsoft"
                "office365" -> return "microsoft"
                "http" -> return "web"
                "https" -> return "web"
                "ssl" -> return "ssl"
                "sslnocert" -> return "ssl"
                "vrrp" -> return "network"
                "sctp" -> return "network"
                "soap" -> return "rpc"
                "soulseek" -> return "download"
                "yahoo" -> return "yahoo"
                "gmail" -> return "gmail"
                "kakaotalkvoice" -> return "kakao"
                "kakaotalk" -> return "kakao"
                "googlemaps" -> return "googlemap"
                "imaps" -> return "email"
                "appleicloud" -> return "apple"
                "appleitunes" -> return "itunes"
                "amazon" -> return "amazon"
                "amazonvideo" -> return "amazon"
                "tvants" -> return "video"
                "skype" -> return "skype"
                "teamviewer" -> return "teamviewer"
                "lastfm" -> return "lastfm"
                "xbox" -> return "xbox"
                "spotify" -> return "spotify"
                "twitter" -> return "twitter"
                "starcraft" -> return "game"
                "warcraft3" -> return "game"
                "capwap" -> return "network"
                "battlefield" -> return "game"
                "shoutcast" -> return "music"
                "worldofkungfu" -> return "game"
                "dofus" -> return "game"
                "worldofwarcraft" -> return "game"
                "citrix" -> return "network"
                "guildwars" -> return "game"
                "armagetron" -> return "game"
                "quic" -> return "google"
                "dropbox" -> return "dropbox"
                "steam" -> return "steam"
                "florensia" -> return "game"
                "nintendo" -> return "nintendo"
                "halflife2" -> return "game"
                "instagram" -> return "instagram"
                "nintendo switch" -> return "nintendo"
                "genshinimpact" -> return "game"
                "tls" -> return "web"
                "tiktok" -> return "tiktok"
                "activision" -> return "game"
                "fiesta" -> return "game"
                "hotmail" -> return "email"
                "maplestory" -> return "game"
                "upnp" -> return "network"
                "afp" -> return "datatransfer"
                "rx" -> return "rpc"
                "gre" -> return "network"
                "symbian" -> return "symbian"
                "facebook" -> return "facebook"
                "facebookzero" -> return "facebook"
                "zoom" -> return "video"
                "z39.50" -> return "network"
                "amqp" -> return "rpc"
                "applepush" -> return "apple"
                "tvuplayer" -> return "video"
                "applestore" -> return "appstore"
                "mssql-tds" -> return "microsoft"
                "mdns" -> return "network"
                "ipsec" -> return "vpn"
                "windowsupdate" -> return "windows"
                "dhcp" -> return "network"
                "playstore" -> return "googleplay"
                "twitch" -> return "twitch"
                "rtcp" -> return "voip"
                "playstation" -> return "playstation"
                "apple" -> return "apple"
                "applesiri" -> return "apple"
                "ocs" -> return "media"
                "waze" -> return "waze"
                "ciscovpn" -> return "cisco"
                "websocket" -> return "web"
                "s7comm" -> return "network"
                "egp" -> return "network"
                "collectd" -> return "system"
                "ciscoskinny" -> return "cisco"
                "imap" -> return "email"
                "discord" -> return "discord"
                "forticlient" -> return "vpn"
                "ldap" -> return "system"
                "opendns" -> return "web"
                "httpconnect" -> return "web"
                "openvpn" -> return "openvpn"
                "httpproxy" -> return "web"
                "usenet" -> return "web"
                "lisp" -> return "cloud"
                "corba" -> return "rpc"
                "coap" -> return "rpc"
                "pastebin" -> return "download"
                "xdmcp" -> return "remoteaccess"
                "cpha" -> return "network"
                "megaco" -> return "voip"
                "noe" -> return "voip"
                "gtp" -> return "network"
                "sip" -> return "voip"
                "rsync" -> return "datatransfer"
                "rdp" -> return "remoteaccess"
                "bloomberg" -> return "network"
                "pcanywhere" -> return "remoteaccess"
                "tftp" -> return "datatransfer"
                "hpvirtualmachinegroupmanagement" -> return "hp"
                "genericprotocol" -> return "others"
                "diameter" -> return "network"
                "crossfire" -> return "rpc"
                "amongus" -> return "game"
                "nestlogsink" -> return "cloud"
                "syslog" -> return "system"
                "snmp" -> return "network"
                "iec60870" -> return "iot"
                "thunder" -> return "download"
                "edonkey" -> return "download"
                "zeromq" -> return "rpc"
                "vnc" -> return "remoteaccess"
                "teamspeak" -> return "voip"
                "vhua" -> return "voip"
                "pplive" -> return "media"
                "zabbix" -> return "network"
                "ayiya" -> return "network"
                "android" -> return "android"
                "oscar" -> return "others"
                "ajp" -> return "web"
                "bittorrent" -> return "bittorrent"
                "rtmp" -> return "media"
                "bjnp" -> return "system"
                "disneyplus" -> return "streaming"
                "fix" -> return "rpc"
                "truphone" -> return "voip"
                "psvue" -> return "video"
                "memcached" -> return "network"
                "amazonalexa" -> return "amazon"
                "stun" -> return "network"
                "sflow" -> return "network"
                "mgcp" -> return "voip"
                "dnp3" -> return "iot"
                "anydesk" -> return "anydesk"
                "mpegts" -> return "media"
                "llmnr" -> return "network"
                "drda" -> return "database"
                "linux" -> return "linux"
                "icmp" -> return "network"
                "ssdp" -> return "system"
                "sap" -> return "network"
                "maemo" -> return "maemo"
                "reddit" -> return "reddit"
                "h323" -> return "voip"
                "lotusnotes" -> return "lotusnotes"
                "dcerpc" -> return "rpc"
                "slack" -> return "slack"
                "dhcpv6" -> return "network"
                "ospf" -> return "network"
                "targusdataspeed" -> return "network"
                "tinc" -> return "vpn"
                "rtp" -> return "media"
                "sopcast" -> return "video"
                "dohdot" -> return "network"
                "radius" -> return "network"
                "hulu" -> return "streaming"
                "modbus" -> return "iot"
                "vmware" -> return "vmware"
                "pinterest" -> return "pinterest"
                "linkedin" -> return "linkedin"
                "ebay" -> return "ebay"
                "signal" -> return "signal"
                "mongodb" -> return "mongodb"
                "wireguard" -> return "wireguard"
                "googlehangout" -> return "googlehangouts"
                "googlehangoutduo" -> return "googleduo"
                "ubntac2" -> return "network"
                "googleservices" -> return "google"
                "nats" -> return "rpc"
                "openft" -> return "download"
                "smpp" -> return "download"
                "soundcloud" -> return "soundcloud"
                "postgresql" -> return "postgresql"
                "blackberry" -> return "blackberry"
                "googledocs" -> return "googledocs"
                "googleplus" -> return "googleplus"
                "skypeteams" -> return "skype"
                "messenger" -> return "messenger"
                "telegram" -> return "telegram"
                "deezer" -> return "deezer"
                "stealthnet" -> return "download"
                "free" -> return "others"
                "free53" -> return "others"
                "free69" -> return "others"
                "free71" -> return "others"
                "free90" -> return "others"
                "free183" -> return "others"
                "free205" -> return "others"
                "github" -> return "github"
                "gitlab" -> return "gitlab"
                "google" -> return "google"
                "ipinip" -> return "network"
                "jabber" -> return "web"
                "mining" -> return "mining"
                "oracle" -> return "database"
                "unencryptedjabber" -> return "web"
                "qqlive" -> return "video"
                "whois-das" -> return "network"
                "smbv23" -> return "system"
                "someip" -> return "rpc"
                "telnet" -> return "remoteaccess"
                "teredo" -> return "network"
                "tumblr" -> return "tumblr"
                "ubuntu" -> return "ubuntu"
                "pandora" -> return "streaming"
                "avastsecuredns" -> return "network"
                "kontiki" -> return "media"
                "datasaver" -> return "web"
                "googledrive" -> return "googledrive"
                "cloudflare" -> return "cloudflare"
                "unknown" -> return "unknown"
                "httpactivesync" -> return "cloud"
                "cnn" -> return "cnn"
                "eaq" -> return "network"
                "git" -> return "git"
                "hep" -> return "voip"
                "iax" -> return "voip"
                "ipp" -> return "system"
                "msn" -> return "rpc"
                "ntp" -> return "system"
                "ssh" -> return "remoteaccess"
                "tor" -> return "vpn"
                "wsd" -> return "network"
                "bada" -> return "bada"
                "csgo" -> return "game"
                "dtls" -> return "web"
                "igmp" -> return "network"
                "mqtt" -> return "rpc"
                "ntop" -> return "network"
                "pptp" -> return "vpn"
                "roku" -> return "roku"
                "rtsp" -> return "media"
                "iflix" -> return "video"
                "likee" -> return "likee"
                "mysql" -> return "mysql"
                "ookla" -> return "network"
                "redis" -> return "redis"
                "smbv1" -> return "system"
                "socks" -> return "web"
                "viber" -> return "viber"
                "webex" -> return "cisco"
                "weibo" -> return "weibo"
                "msonedrive" -> return "msonedrive"
                "dnscrypt" -> return "network"
                "hotspotshield" -> return "vpn"
                "checkmk" -> return "datatransfer"
                "sina(weibo)" -> return "weibo"
                "remotescan" -> return "network"
                "whatsappcall" -> return "whatsapp"
                "windows" -> return "windows"
                "wikipedia" -> return "wikipedia"
                "icecast" -> return "media"
                "netbios" -> return "system"
                "netflix" -> return "netflix"
                "netflow" -> return "network"
                "whatsapp" -> return "whatsapp"
                "directdownloadlink" -> return "download"
                "ubuntuone" -> return "ubuntu"
                "onedrive" -> return "msonedrive"
                "httpdownload" -> return "download"
                else -> return "others"
            }
        } catch (exception: java.lang.Exception) {
            // Matches the else branch, so any exception during normalization or matching still
            // yields a usable key.
            return "others"
        }
    }
    /**
     * Reduces a free-form OS string to a label by ordered substring tests and does not use the
     * icon tables. Casing differs across results: "Apple", "Linux" and "Android" are capitalized
     * while the rest are lowercase, so callers comparing the result must match that exact casing.
     * Unlike the icon methods, this one takes a non-null parameter.
     */
    fun mappingOs(os: String):String{
        // Same normalization as findApplicationKey. The local os shadows the parameter, so the
        // checks below see only the normalized text.
        val os = os.lowercase().replace("_", "").replace("/\\s|_/g", "")
        // Order decides ties, and the first word found wins. Example: "Apple_Mac OS" becomes
        // "applemac os" and returns "Apple"; a string containing both "linux" and "android"
        // returns "Linux" because that test comes first.
        if(os.contains("apple")) return "Apple"
        if(os.contains("linux")) return "Linux"
        if(os.contains("android")) return "Android"
        // Returned in lowercase, unlike the three labels above.
        if(os.contains("windows")) return "windows"
        if(os.contains("nintendo")) return "nintendo"
        if(os.contains("playstation")) return "playstation"
        if(os.contains("roku")) return "roku"
        if(os.contains("bada")) return "bada"
        if(os.contains("maemo")) return "maemo"
        if(os.contains("symbian")) return "symbian"
        if(os.contains("blackberry")) return "blackberry"
        // Any string that matches none of the words, including an empty one, gives "others".
        return "others"
    }
}
