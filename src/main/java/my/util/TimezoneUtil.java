/*
 * Builds a fixed, sorted catalogue of time zones and resolves zones by identifier or by display
 * label. The constructor parses a built-in JSON array of zone identifiers and turns each one into
 * a Timezone value. Each value holds a "+HH:MM" label and an offset in seconds, both taken at the
 * moment of construction. The list is then sorted by offset in seconds, with ties broken by
 * identifier. The lookup methods and getDisplayList all scan that same list in sorted order. Any
 * lookup that finds no match returns a shared UTC entry instead of null.
 */
package my.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * The type Timezone util.
 */
public class TimezoneUtil {

    /**
     * Filled once by the constructor and kept in compareTimezones order. getDisplayList and both
     * lookups walk it front to back, so the first match in sorted order wins.
     */
    private final List<Timezone> timezoneList = new ArrayList<>();
    /**
     * This field initializer runs before the constructor body, so getOffset and getRawOffset are
     * called on a half-built instance. That works only because neither method reads instance
     * fields. This entry is what convertDisplay and findTimezone return when no match is found,
     * including for null input.
     */
    private final Timezone defaultTimezone = new Timezone("UTC", getOffset("UTC"), getRawOffset("UTC"));

    /**
     * Returns the current offset of a zone as a signed "HH:MM" string. DST is included if the zone
     * is in daylight time right now. TimeZone.getTimeZone maps an identifier it does not recognise
     * to GMT, so an unknown id gives "+00:00".
     */
    public String getOffset(String timezoneID) {
        TimeZone timeZoneInfo = TimeZone.getTimeZone(timezoneID);
        // A Calendar in the target zone, created at the current instant. Only its getTime() is
        // used, to ask whether DST is in force at this moment.
        Calendar timeZoneCalendar = Calendar.getInstance(timeZoneInfo);
        int rawOffset = timeZoneInfo.getRawOffset();
        if (timeZoneInfo.inDaylightTime(timeZoneCalendar.getTime())) {
            rawOffset += timeZoneInfo.getDSTSavings();
        }
        // Converts milliseconds to whole minutes. The lines below then split that into hours and
        // minutes. For example, +5:45 is 20,700,000 ms, which gives 345 minutes, so minute is 45
        // and hour is 5. For -3:30, -210 minutes gives abs(-210 % 60) = 30 and -210 / 60 = -3.
        int timeZoneHour = rawOffset / (60 * 1000);
        // Math.abs is needed because Java's % keeps the sign of the dividend. Without it, a
        // negative offset would format its minutes with a minus sign, as in "-03:-30".
        int minute = Math.abs(timeZoneHour % 60);
        timeZoneHour = timeZoneHour / 60;

        // Uses an integer NumberFormat for the default locale, padded to at least two digits. So 5
        // becomes "05" and -3 becomes "-03", where the minus sign comes from the formatter.
        final NumberFormat numberInstance = NumberFormat.getIntegerInstance();
        numberInstance.setMinimumIntegerDigits(2);
        String offset = numberInstance.format(timeZoneHour) + ":" + numberInstance.format(minute);
        // Only zero and positive offsets get an explicit "+". Negative hours already carry "-"
        // from the formatter, so the results look like "+05:45", "+00:00" or "-03:30".
        offset = rawOffset >= 0 ? "+" + offset : offset;
        return offset;
    }

    /**
     * Same offset calculation as getOffset, but returned as whole seconds for numeric sorting. For
     * example, +5:45 gives 20700. The DST check is taken at the current instant, so two calls
     * straddling a DST change can disagree.
     */
    public int getRawOffset(String timezoneID) {
        TimeZone timeZoneInfo = TimeZone.getTimeZone(timezoneID);
        Calendar timeZoneCalendar = Calendar.getInstance(timeZoneInfo);
        int rawOffset = timeZoneInfo.getRawOffset();
        if (timeZoneInfo.inDaylightTime(timeZoneCalendar.getTime())) {
            rawOffset += timeZoneInfo.getDSTSavings();
        }
        return rawOffset / 1000;
    }

    /**
     * Instantiates a new Timezone util.
     */
    public TimezoneUtil() {
        // Each call to getCountryJsonArray parses the embedded literal again. Here it is called
        // once per instance.
        final JsonArray jsonArray = getCountryJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            String id = jsonArray.get(i).getAsString();
            // The offset string and the offset in seconds each make their own TimeZone and
            // Calendar lookup. In principle the two can disagree if a DST change happens between
            // the calls.
            String offset = getOffset(id);
            int rawOffset = getRawOffset(id);
            Timezone timezone = new Timezone(id, offset, rawOffset);
            timezoneList.add(timezone);
        }
        // The sort must happen after every entry has been added. All lookups and the display list
        // depend on this order, and findTimezone and convertDisplay return the first match in it.
        Collections.sort(timezoneList, TimezoneUtil::compareTimezones);
    }

    /**
     * Compare timezones int.
     *
     * @param o1 the o 1
     * @param o2 the o 2
     * @return the int
     */
    public static int compareTimezones(final Timezone o1, final Timezone o2) {
        // Public entry point used as the list comparator. It delegates to compareByOffset, so
        // changing the ordering means changing only that method.
        return compareByOffset(o1, o2);
    }

    /**
     * Compare by offset, then by id.
     *
     * @param o1 the o 1
     * @param o2 the o 2
     * @return the int
     */
    private static int compareByOffset(final Timezone o1, final Timezone o2) {
        // Offsets are in seconds and are only compared for sign here. For equal offsets the
        // identifiers decide the order, so "Europe/Berlin" sorts before "Europe/Paris" at the same
        // offset. The result is a total order for distinct ids.
        final int diff = o1.rawOffset - o2.rawOffset;
        if (diff > 0) {
            return 1;
        } else if (diff == 0) {
            // String.compareTo is lexicographic by UTF-16 code unit, so case matters. Two entries
            // with the same id and offset compare as equal.
            return o1.id.compareTo(o2.id);
        } else {
            return -1;
        }
    }

    /**
     * Convert display to timezone.
     *
     * @param display the display
     * @return the timezone
     */
    public Timezone convertDisplay(String display) {
        // A linear search that compares against getDisplay(), such as "(GMT+09:00) Asia/Tokyo".
        // The label must match exactly, including the offset as it was captured at construction.
        // If the offset has since shifted because of DST, an older label no longer matches.
        for (Timezone timezone : timezoneList) {
            if (timezone.getDisplay().equals(display)) {
                return timezone;
            }
        }
        // Reached for an empty list, for a display string not in the list, or for null, because
        // equals(null) is false. The caller cannot tell this fallback apart from a real match on
        // "UTC".
        return defaultTimezone;
    }

    /**
     * Find timezone timezone.
     *
     * @param id the id
     * @return the timezone
     */
    public Timezone findTimezone(String id) {
        // Compares the exact identifier string, so case and aliases must match the embedded list.
        // A null id matches nothing and falls through to the default.
        for (Timezone timezone : timezoneList) {
            if (timezone.id.equals(id)) {
                return timezone;
            }
        }

        // This is the same shared UTC instance returned by convertDisplay, not a lookup of the
        // "UTC" entry in the list.
        return defaultTimezone;
    }

    /**
     * Get country json array json array.
     *
     * @return the json array
     */
    public JsonArray getCountryJsonArray() {

        // The embedded list of zone identifiers, built as JSON text so that Gson can turn it into
        // a JsonArray. Adding an identifier here is enough for it to appear in the sorted list and
        // in both lookups.
        final String json = "[\n" +
                "  \"Africa/Abidjan\",\n" +
                "  \"Africa/Accra\",\n" +
                "  \"Africa/Algiers\",\n" +
                "  \"Africa/Bissau\",\n" +
                "  \"Africa/Cairo\",\n" +
                "  \"Africa/Casablanca\",\n" +
                "  \"Africa/Ceuta\",\n" +
                "  \"Africa/El_Aaiun\",\n" +
                "  \"Africa/Johannesburg\",\n" +
                "  \"Africa/Juba\",\n" +
                "  \"Africa/Khartoum\",\n" +
                "  \"Africa/Lagos\",\n" +
                "  \"Africa/Maputo\",\n" +
                "  \"Africa/Monrovia\",\n" +
                "  \"Africa/Nairobi\",\n" +
                "  \"Africa/Ndjamena\",\n" +
                "  \"Africa/Sao_Tome\",\n" +
                "  \"Africa/Tripoli\",\n" +
                "  \"Africa/Tunis\",\n" +
                "  \"Africa/Windhoek\",\n" +
                "  \"America/Adak\",\n" +
                "  \"America/Anchorage\",\n" +
                "  \"America/Araguaina\",\n" +
                "  \"America/Argentina/Buenos_Aires\",\n" +
                "  \"America/Argentina/Catamarca\",\n" +
                "  \"America/Argentina/Cordoba\",\n" +
                "  \"America/Argentina/Jujuy\",\n" +
                "  \"America/Argentina/La_Rioja\",\n" +
                "  \"America/Argentina/Mendoza\",\n" +
                "  \"America/Argentina/Rio_Gallegos\",\n" +
                "  \"America/Argentina/Salta\",\n" +
                "  \"America/Argentina/San_Juan\",\n" +
                "  \"America/Argentina/San_Luis\",\n" +
                "  \"America/Argentina/Tucuman\",\n" +
                "  \"America/Argentina/Ushuaia\",\n" +
                "  \"America/Asuncion\",\n" +
                "  \"America/Atikokan\",\n" +
                "  \"America/Bahia\",\n" +
                "  \"America/Bahia_Banderas\",\n" +
                "  \"America/Barbados\",\n" +
                "  \"America/Belem\",\n" +
                "  \"America/Belize\",\n" +
                "  \"America/Blanc-Sablon\",\n" +
                "  \"America/Boa_Vista\",\n" +
                "  \"America/Bogota\",\n" +
                "  \"America/Boise\",\n" +
                "  \"America/Cambridge_Bay\",\n" +
                "  \"America/Campo_Grande\",\n" +
                "  \"America/Cancun\",\n" +
                "  \"America/Caracas\",\n" +
                "  \"America/Cayenne\",\n" +
                "  \"America/Chicago\",\n" +
                "  \"America/Chihuahua\",\n" +
                "  \"America/Costa_Rica\",\n" +
                "  \"America/Creston\",\n" +
                "  \"America/Cuiaba\",\n" +
                "  \"America/Curacao\",\n" +
                "  \"America/Danmarkshavn\",\n" +
                "  \"America/Dawson\",\n" +
                "  \"America/Dawson_Creek\",\n" +
                "  \"America/Denver\",\n" +
                "  \"America/Detroit\",\n" +
                "  \"America/Edmonton\",\n" +
                "  \"America/Eirunepe\",\n" +
                "  \"America/El_Salvador\",\n" +
                "  \"America/Fort_Nelson\",\n" +
                "  \"America/Fortaleza\",\n" +
                "  \"America/Glace_Bay\",\n" +
                "  \"America/Godthab\",\n" +
                "  \"America/Goose_Bay\",\n" +
                "  \"America/Grand_Turk\",\n" +
                "  \"America/Guatemala\",\n" +
                "  \"America/Guayaquil\",\n" +
                "  \"America/Guyana\",\n" +
                "  \"America/Halifax\",\n" +
                "  \"America/Havana\",\n" +
                "  \"America/Hermosillo\",\n" +
                "  \"America/Indiana/Indianapolis\",\n" +
                "  \"America/Indiana/Knox\",\n" +
                "  \"America/Indiana/Marengo\",\n" +
                "  \"America/Indiana/Petersburg\",\n" +
                "  \"America/Indiana/Tell_City\",\n" +
                "  \"America/Indiana/Vevay\",\n" +
                "  \"America/Indiana/Vincennes\",\n" +
                "  \"America/Indiana/Winamac\",\n" +
                "  \"America/Inuvik\",\n" +
                "  \"America/Iqaluit\",\n" +
                "  \"America/Jamaica\",\n" +
                "  \"America/Juneau\",\n" +
                "  \"America/Kentucky/Louisville\",\n" +
                "  \"America/Kentucky/Monticello\",\n" +
                "  \"America/La_Paz\",\n" +
                "  \"America/Lima\",\n" +
                "  \"America/Los_Angeles\",\n" +
                "  \"America/Maceio\",\n" +
                "  \"America/Managua\",\n" +
                "  \"America/Manaus\",\n" +
                "  \"America/Martinique\",\n" +
                "  \"America/Matamoros\",\n" +
                "  \"America/Mazatlan\",\n" +
                "  \"America/Menominee\",\n" +
                "  \"America/Merida\",\n" +
                "  \"America/Metlakatla\",\n" +
                "  \"America/Mexico_City\",\n" +
                "  \"America/Miquelon\",\n" +
                "  \"America/Moncton\",\n" +
                "  \"America/Monterrey\",\n" +
                "  \"America/Montevideo\",\n" +
                "  \"America/Nassau\",\n" +
                "  \"America/New_York\",\n" +
                "  \"America/Nipigon\",\n" +
                "  \"America/Nome\",\n" +
                "  \"America/Noronha\",\n" +
                "  \"America/North_Dakota/Beulah\",\n" +
                "  \"America/North_Dakota/Center\",\n" +
                "  \"America/North_Dakota/New_Salem\",\n" +
                "  \"America/Ojinaga\",\n" +
                "  \"America/Panama\",\n" +
                "  \"America/Pangnirtung\",\n" +
                "  \"America/Paramaribo\",\n" +
                "  \"America/Phoenix\",\n" +
                "  \"America/Port-au-Prince\",\n" +
                "  \"America/Port_of_Spain\",\n" +
                "  \"America/Porto_Velho\",\n" +
                "  \"America/Puerto_Rico\",\n" +
                "  \"America/Punta_Arenas\",\n" +
                "  \"America/Rainy_River\",\n" +
                "  \"America/Rankin_Inlet\",\n" +
                "  \"America/Recife\",\n" +
                "  \"America/Regina\",\n" +
                "  \"America/Resolute\",\n" +
                "  \"America/Rio_Branco\",\n" +
                "  \"America/Santarem\",\n" +
                "  \"America/Santiago\",\n" +
                "  \"America/Santo_Domingo\",\n" +
                "  \"America/Sao_Paulo\",\n" +
                "  \"America/Scoresbysund\",\n" +
                "  \"America/Sitka\",\n" +
                "  \"America/St_Johns\",\n" +
                "  \"America/Swift_Current\",\n" +
                "  \"America/Tegucigalpa\",\n" +
                "  \"America/Thule\",\n" +
                "  \"America/Thunder_Bay\",\n" +
                "  \"America/Tijuana\",\n" +
                "  \"America/Toronto\",\n" +
                "  \"America/Vancouver\",\n" +
                "  \"America/Whitehorse\",\n" +
                "  \"America/Winnipeg\",\n" +
                "  \"America/Yakutat\",\n" +
                "  \"America/Yellowknife\",\n" +
                "  \"Antarctica/Casey\",\n" +
                "  \"Antarctica/Davis\",\n" +
                "  \"Antarctica/DumontDUrville\",\n" +
                "  \"Antarctica/Macquarie\",\n" +
                "  \"Antarctica/Mawson\",\n" +
                "  \"Antarctica/Palmer\",\n" +
                "  \"Antarctica/Rothera\",\n" +
                "  \"Antarctica/Syowa\",\n" +
                "  \"Antarctica/Troll\",\n" +
                "  \"Antarctica/Vostok\",\n" +
                "  \"Asia/Almaty\",\n" +
                "  \"Asia/Amman\",\n" +
                "  \"Asia/Anadyr\",\n" +
                "  \"Asia/Aqtau\",\n" +
                "  \"Asia/Aqtobe\",\n" +
                "  \"Asia/Ashgabat\",\n" +
                "  \"Asia/Atyrau\",\n" +
                "  \"Asia/Baghdad\",\n" +
                "  \"Asia/Baku\",\n" +
                "  \"Asia/Bangkok\",\n" +
                "  \"Asia/Barnaul\",\n" +
                "  \"Asia/Beirut\",\n" +
                "  \"Asia/Bishkek\",\n" +
                "  \"Asia/Brunei\",\n" +
                "  \"Asia/Chita\",\n" +
                "  \"Asia/Choibalsan\",\n" +
                "  \"Asia/Colombo\",\n" +
                "  \"Asia/Damascus\",\n" +
                "  \"Asia/Dhaka\",\n" +
                "  \"Asia/Dili\",\n" +
                "  \"Asia/Dubai\",\n" +
                "  \"Asia/Dushanbe\",\n" +
                "  \"Asia/Famagusta\",\n" +
                "  \"Asia/Gaza\",\n" +
                "  \"Asia/Hebron\",\n" +
                "  \"Asia/Ho_Chi_Minh\",\n" +
                "  \"Asia/Hong_Kong\",\n" +
                "  \"Asia/Hovd\",\n" +
                "  \"Asia/Irkutsk\",\n" +
                "  \"Asia/Jakarta\",\n" +
                "  \"Asia/Jayapura\",\n" +
                "  \"Asia/Jerusalem\",\n" +
                "  \"Asia/Kabul\",\n" +
                "  \"Asia/Kamchatka\",\n" +
                "  \"Asia/Karachi\",\n" +
                "  \"Asia/Kathmandu\",\n" +
                "  \"Asia/Khandyga\",\n" +
                "  \"Asia/Kolkata\",\n" +
                "  \"Asia/Krasnoyarsk\",\n" +
                "  \"Asia/Kuala_Lumpur\",\n" +
                "  \"Asia/Kuching\",\n" +
                "  \"Asia/Macau\",\n" +
                "  \"Asia/Magadan\",\n" +
                "  \"Asia/Makassar\",\n" +
                "  \"Asia/Manila\",\n" +
                "  \"Asia/Nicosia\",\n" +
                "  \"Asia/Novokuznetsk\",\n" +
                "  \"Asia/Novosibirsk\",\n" +
                "  \"Asia/Omsk\",\n" +
                "  \"Asia/Oral\",\n" +
                "  \"Asia/Pontianak\",\n" +
                "  \"Asia/Pyongyang\",\n" +
                "  \"Asia/Qatar\",\n" +
                "  \"Asia/Qostanay\",\n" +
                "  \"Asia/Qyzylorda\",\n" +
                "  \"Asia/Riyadh\",\n" +
                "  \"Asia/Sakhalin\",\n" +
                "  \"Asia/Samarkand\",\n" +
                "  \"Asia/Seoul\",\n" +
                "  \"Asia/Shanghai\",\n" +
                "  \"Asia/Singapore\",\n" +
                "  \"Asia/Srednekolymsk\",\n" +
                "  \"Asia/Taipei\",\n" +
                "  \"Asia/Tashkent\",\n" +
                "  \"Asia/Tbilisi\",\n" +
                "  \"Asia/Tehran\",\n" +
                "  \"Asia/Thimphu\",\n" +
                "  \"Asia/Tokyo\",\n" +
                "  \"Asia/Tomsk\",\n" +
                "  \"Asia/Ulaanbaatar\",\n" +
                "  \"Asia/Urumqi\",\n" +
                "  \"Asia/Ust-Nera\",\n" +
                "  \"Asia/Vladivostok\",\n" +
                "  \"Asia/Yakutsk\",\n" +
                "  \"Asia/Yangon\",\n" +
                "  \"Asia/Yekaterinburg\",\n" +
                "  \"Asia/Yerevan\",\n" +
                "  \"Atlantic/Azores\",\n" +
                "  \"Atlantic/Bermuda\",\n" +
                "  \"Atlantic/Canary\",\n" +
                "  \"Atlantic/Cape_Verde\",\n" +
                "  \"Atlantic/Faroe\",\n" +
                "  \"Atlantic/Madeira\",\n" +
                "  \"Atlantic/Reykjavik\",\n" +
                "  \"Atlantic/South_Georgia\",\n" +
                "  \"Atlantic/Stanley\",\n" +
                "  \"Australia/Adelaide\",\n" +
                "  \"Australia/Brisbane\",\n" +
                "  \"Australia/Broken_Hill\",\n" +
                "  \"Australia/Currie\",\n" +
                "  \"Australia/Darwin\",\n" +
                "  \"Australia/Eucla\",\n" +
                "  \"Australia/Hobart\",\n" +
                "  \"Australia/Lindeman\",\n" +
                "  \"Australia/Lord_Howe\",\n" +
                "  \"Australia/Melbourne\",\n" +
                "  \"Australia/Perth\",\n" +
                "  \"Australia/Sydney\",\n" +
                "  \"Etc/GMT\",\n" +
                "  \"Europe/Amsterdam\",\n" +
                "  \"Europe/Andorra\",\n" +
                "  \"Europe/Astrakhan\",\n" +
                "  \"Europe/Athens\",\n" +
                "  \"Europe/Belgrade\",\n" +
                "  \"Europe/Berlin\",\n" +
                "  \"Europe/Brussels\",\n" +
                "  \"Europe/Bucharest\",\n" +
                "  \"Europe/Budapest\",\n" +
                "  \"Europe/Chisinau\",\n" +
                "  \"Europe/Copenhagen\",\n" +
                "  \"Europe/Dublin\",\n" +
                "  \"Europe/Gibraltar\",\n" +
                "  \"Europe/Helsinki\",\n" +
                "  \"Europe/Istanbul\",\n" +
                "  \"Europe/Kaliningrad\",\n" +
                "  \"Europe/Kiev\",\n" +
                "  \"Europe/Kirov\",\n" +
                "  \"Europe/Lisbon\",\n" +
                "  \"Europe/London\",\n" +
                "  \"Europe/Luxembourg\",\n" +
                "  \"Europe/Madrid\",\n" +
                "  \"Europe/Malta\",\n" +
                "  \"Europe/Minsk\",\n" +
                "  \"Europe/Monaco\",\n" +
                "  \"Europe/Moscow\",\n" +
                "  \"Europe/Oslo\",\n" +
                "  \"Europe/Paris\",\n" +
                "  \"Europe/Prague\",\n" +
                "  \"Europe/Riga\",\n" +
                "  \"Europe/Rome\",\n" +
                "  \"Europe/Samara\",\n" +
                "  \"Europe/Saratov\",\n" +
                "  \"Europe/Simferopol\",\n" +
                "  \"Europe/Sofia\",\n" +
                "  \"Europe/Stockholm\",\n" +
                "  \"Europe/Tallinn\",\n" +
                "  \"Europe/Tirane\",\n" +
                "  \"Europe/Ulyanovsk\",\n" +
                "  \"Europe/Uzhgorod\",\n" +
                "  \"Europe/Vienna\",\n" +
                "  \"Europe/Vilnius\",\n" +
                "  \"Europe/Volgograd\",\n" +
                "  \"Europe/Warsaw\",\n" +
                "  \"Europe/Zaporozhye\",\n" +
                "  \"Europe/Zurich\",\n" +
                "  \"Indian/Chagos\",\n" +
                "  \"Indian/Christmas\",\n" +
                "  \"Indian/Cocos\",\n" +
                "  \"Indian/Kerguelen\",\n" +
                "  \"Indian/Mahe\",\n" +
                "  \"Indian/Maldives\",\n" +
                "  \"Indian/Mauritius\",\n" +
                "  \"Indian/Reunion\",\n" +
                "  \"Pacific/Apia\",\n" +
                "  \"Pacific/Auckland\",\n" +
                "  \"Pacific/Bougainville\",\n" +
                "  \"Pacific/Chatham\",\n" +
                "  \"Pacific/Chuuk\",\n" +
                "  \"Pacific/Easter\",\n" +
                "  \"Pacific/Efate\",\n" +
                "  \"Pacific/Enderbury\",\n" +
                "  \"Pacific/Fakaofo\",\n" +
                "  \"Pacific/Fiji\",\n" +
                "  \"Pacific/Funafuti\",\n" +
                "  \"Pacific/Galapagos\",\n" +
                "  \"Pacific/Gambier\",\n" +
                "  \"Pacific/Guadalcanal\",\n" +
                "  \"Pacific/Guam\",\n" +
                "  \"Pacific/Honolulu\",\n" +
                "  \"Pacific/Kiritimati\",\n" +
                "  \"Pacific/Kosrae\",\n" +
                "  \"Pacific/Kwajalein\",\n" +
                "  \"Pacific/Majuro\",\n" +
                "  \"Pacific/Marquesas\",\n" +
                "  \"Pacific/Nauru\",\n" +
                "  \"Pacific/Niue\",\n" +
                "  \"Pacific/Norfolk\",\n" +
                "  \"Pacific/Noumea\",\n" +
                "  \"Pacific/Pago_Pago\",\n" +
                "  \"Pacific/Palau\",\n" +
                "  \"Pacific/Pitcairn\",\n" +
                "  \"Pacific/Pohnpei\",\n" +
                "  \"Pacific/Port_Moresby\",\n" +
                "  \"Pacific/Rarotonga\",\n" +
                "  \"Pacific/Tahiti\",\n" +
                "  \"Pacific/Tarawa\",\n" +
                "  \"Pacific/Tongatapu\",\n" +
                "  \"Pacific/Wake\",\n" +
                "  \"Pacific/Wallis\",\n" +
                "  \"UTC\"\n" +
                "]";

        // JsonParser.parseString throws on malformed JSON, and getAsJsonArray throws if the top
        // level is not an array. A typo in the literal above would therefore make the constructor
        // fail.
        final JsonArray jsonArray = JsonParser.parseString(json).getAsJsonArray();
        return jsonArray;
    }

    /**
     * Gets display list.
     *
     * @return the display list
     */
    public List<String> getDisplayList() {
        // Builds a new list on each call, in the same sorted order as the internal list. Index i
        // here corresponds to index i in getTimezoneList.
        List<String> displayList = new ArrayList<>();
        for (Timezone timezone : timezoneList) {
            displayList.add(timezone.getDisplay());
        }
        return displayList;
    }

    /**
     * Returns the internal list itself, not a copy. Adding, removing or reordering entries through
     * it changes what the lookups and getDisplayList see.
     */
    public List<Timezone> getTimezoneList() {
        return timezoneList;
    }

    /**
     * The type Timezone.
     */
    public static class Timezone {
        /**
         * An immutable time zone entry. Its offset string and seconds value are fixed when it is
         * created and do not track later DST changes.
         */
        private final String id;
        private final String offset;
        private final String offsetFormat;
        private final int rawOffset;

        /**
         * Instantiates a new Timezone.
         *
         * @param id        the id
         * @param offset    the offset
         * @param rawOffset the raw offset in seconds
         */
        public Timezone(String id, String offset, int rawOffset) {
            // Only offset is used here to build the label, so offset and rawOffset are trusted to
            // describe the same moment. The constructor does not check that they agree.
            this.id = id;
            this.offset = offset;
            // Precomputes the "(GMT+HH:MM)" prefix once. Both getDisplay and getOffsetFormat reuse
            // it rather than rebuilding the string.
            this.offsetFormat = "(GMT" + offset + ")";
            this.rawOffset = rawOffset;
        }

        /**
         * Gets display.
         *
         * @return the display
         */
        public String getDisplay() {
            // The label has the form "(GMT+05:45) Asia/Kathmandu". convertDisplay matches on
            // exactly this format, so changing it also changes what convertDisplay accepts.
            return offsetFormat + " " + id;
        }

        /**
         * Gets id.
         *
         * @return the id
         */
        public String getId() {
            return id;
        }

        /**
         * Gets offset.
         *
         * @return the offset
         */
        public String getOffset() {
            return offset;
        }

        /**
         * Gets offset format.
         *
         * @return the offset format
         */
        public String getOffsetFormat() {
            return offsetFormat;
        }

        /**
         * Gets raw offset.
         *
         * @return the raw offset
         */
        public int getRawOffset() {
            return rawOffset;
        }
    }
}
