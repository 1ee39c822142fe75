/*
 * Defines the languages the app can present and turns stored names, display labels and choices
 * into Language objects or language tag strings. The companion's two parse methods map a string to
 * one of the objects below by exact, case-sensitive comparison. Both fall back to Auto when
 * nothing matches or when the matched language has isSupported set to false. parseLanguageTag
 * gives fixed tags for three languages and builds tags from the device's locales for every other
 * choice.
 */
package my.data

import android.content.Context
import android.os.Build
import android.app.LocaleManager
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Each subclass is a singleton object, so languages can be compared by identity in when branches,
 * and name serves as the stored key.
 */
sealed class Language(val name: String, val display: String, val locale: Locale, val isSupported: Boolean) {
    companion object {
        /**
         * A new list is built on every read, holding English, Chinese and SimplifiedChinese in
         * that order; the other objects can still be reached through the parse methods.
         */
        val list: List<Language>
            get() = listOf(
                English, Chinese, SimplifiedChinese
            )

        /**
         * Compares against each object's name in turn, so "FRENCH" gives French while "french" or
         * an empty string falls to Auto.
         */
        fun parseName(name: String): Language {
            val language = when (name) {
                English.name -> English
                Italian.name -> Italian
                Spanish.name -> Spanish
                Chinese.name -> Chinese
                SimplifiedChinese.name -> SimplifiedChinese
                German.name -> German
                French.name -> French
                Russian.name -> Russian
                Thai.name -> Thai
                Japanese.name -> Japanese
                Swedish.name -> Swedish
                Vietnamese.name -> Vietnamese
                Dutch.name -> Dutch
                Turkish.name -> Turkish
                Arabic.name -> Arabic
                Norwegian.name -> Norwegian
                Indonesia.name -> Indonesia
                Burmese.name -> Burmese
                else -> Auto
            }
            // Turns a matched but unsupported entry into Auto, so "ARABIC" gives Auto because
            // Arabic is built with isSupported false.
            if (!language.isSupported) {
                return Auto
            }

            return language
        }

        /**
         * Works like parseName but compares against the display labels, so "Deutsch" gives German
         * and any label not listed gives Auto.
         */
        fun parseDisplayName(display: String): Language {
            val language = when (display) {
                English.display -> English
                Italian.display -> Italian
                Spanish.display -> Spanish
                Chinese.display -> Chinese
                SimplifiedChinese.display -> SimplifiedChinese
                German.display -> German
                French.display -> French
                Russian.display -> Russian
                Thai.display -> Thai
                Japanese.display -> Japanese
                Swedish.display -> Swedish
                Vietnamese.display -> Vietnamese
                Dutch.display -> Dutch
                Turkish.display -> Turkish
                Arabic.display -> Arabic
                Norwegian.display -> Norwegian
                Indonesia.display -> Indonesia
                Burmese.display -> Burmese
                else -> Auto
            }
            if (!language.isSupported) {
                return Auto
            }

            return language
        }

        // Languages without a fixed tag fall back to the system locales
        fun parseLanguageTag(context: Context, language: Language): String {
            // Auto and every language other than these three take the else branch, whose result
            // can list several tags separated by commas.
            return when (language) {
                English -> "en-US"
                Chinese -> "zh-Hant"
                SimplifiedChinese -> "zh-Hans"
                else -> if (Build.VERSION.SDK_INT >= 33) {
                    // If the locale service is unavailable, the tags come from
                    // LocaleListCompat.getEmptyLocaleList().
                    val localeManager = context.getSystemService(Context.LOCALE_SERVICE)
                    // On API 33 and above the tags come from the system-wide locale list that
                    // LocaleManager reports.
                    localeManager?.let { LocaleListCompat.wrap((it as LocaleManager).systemLocales) } ?: LocaleListCompat.getEmptyLocaleList()
                } else {
                    // Below API 33 the locales come from the application context's configuration.
                    val configuration = context.applicationContext.resources.configuration
                    // From API 24 the whole configured locale list is used; on older releases only
                    // the single configuration.locale is wrapped into a list.
                    if (Build.VERSION.SDK_INT >= 24) ConfigurationCompat.getLocales(configuration) else LocaleListCompat.create(
                        configuration.locale
                    )
                }.toLanguageTags()
            }
        }
    }

    object Arabic : Language("ARABIC", "\u0639\u0631\u0628\u064a", Locale.forLanguageTag("ar"), false)

    /**
     * Locale.getDefault() is read once, when this object is first initialized, so later changes to
     * the default locale are not reflected here.
     */
    object Auto : Language("AUTO", "Auto", Locale.getDefault(), true)

    object Burmese : Language("BURMESE", "Burmese", Locale.forLanguageTag("my"), true)

    object Chinese : Language("CHINESE", "\u7e41\u9ad4\u4e2d\u6587", Locale.TRADITIONAL_CHINESE, true)

    object Dutch : Language("DUTCH", "Nederlands", Locale.forLanguageTag("nl"), true)

    object English : Language("ENGLISH", "English", Locale.ENGLISH, true)

    object French : Language("FRENCH", "Fran\u00e7ais", Locale.FRENCH, true)

    object German : Language("GERMAN", "Deutsch", Locale.GERMAN, true)

    /**
     * parseName matches this object only for the exact string "Indonesia".
     */
    object Indonesia : Language("Indonesia", "Indonesia", Locale.forLanguageTag("in"), true)

    object Italian : Language("ITALIAN", "Italiano", Locale.ITALIAN, true)

    object Japanese : Language("JAPANESE", "\u65e5\u672c\u8a9e", Locale.forLanguageTag("ja"), true)

    object Norwegian : Language("NORWEGIAN", "Norsk", Locale.forLanguageTag("no"), true)

    object Russian : Language("RUSSIAN", "P\u0443\u0301\u0441\u0441\u043a\u0438\u0439", Locale.forLanguageTag("ru"), true)

    object SimplifiedChinese : Language("SIMPLE_CHINESE", "\u7b80\u4f53\u4e2d\u6587", Locale.SIMPLIFIED_CHINESE, true)

    object Spanish : Language("SPANISH", "Espa\u00f1ol", Locale.forLanguageTag("es"), true)

    object Swedish : Language("SWEDISH", "Svenska", Locale.forLanguageTag("sv"), true)

    object Thai : Language("THAI", "\u0e44\u0e17\u0e22", Locale.forLanguageTag("th"), true)

    object Turkish : Language("TURKISH", "T\u00fcrk", Locale.forLanguageTag("tr"), true)

    object Vietnamese : Language("VIETNAMESE", "Vi\u1ec7t", Locale.forLanguageTag("vi"), true)
}
