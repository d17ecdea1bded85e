/*
 * Maps device language codes to numeric language ids, and maps those ids and proficiency-level ids
 * to string and drawable resources. Three functions turn Locale.getDefault().language into an id:
 * one covers all thirty languages, the other two only Spanish and English, and each falls back to
 * English. The other lookups throw IllegalStateException for any id outside their supported set
 * instead of returning a default, so callers must pass ids from the constants here.
 */
package com.pelrera.app.helpers

import android.content.Context
import com.pelrera.app.R
import java.util.Locale

/**
 * Stateless: each function reads only its arguments and, for the locale mappings,
 * Locale.getDefault(), so results follow whatever default LocaleHelper.setLocale last set.
 */
object LanguageHelper {

    /**
     * Ids run contiguously from 1 to 30 and getLanguage names id N with resource lang_N, so adding
     * a language means extending the ids, codes and every when branch together.
     */
    const val LANGUAGE_SPANISH = 1
    const val LANGUAGE_ENGLISH = 2
    const val LANGUAGE_PORTUGUESE = 3
    const val LANGUAGE_CHINESE = 4
    const val LANGUAGE_FRENCH = 5
    const val LANGUAGE_GERMAN = 6
    const val LANGUAGE_ARABIC = 7
    const val LANGUAGE_RUSSIAN = 8
    const val LANGUAGE_JAPANESE = 9
    const val LANGUAGE_KOREAN = 10
    const val LANGUAGE_ITALIAN = 11
    const val LANGUAGE_HINDI = 12
    const val LANGUAGE_DUTCH = 13
    const val LANGUAGE_POLISH = 14
    const val LANGUAGE_SWEDISH = 15
    const val LANGUAGE_FINNISH = 16
    const val LANGUAGE_NORWEGIAN = 17
    const val LANGUAGE_TURKISH = 18
    const val LANGUAGE_GREEK = 19
    const val LANGUAGE_BULGARIAN = 20
    const val LANGUAGE_CZECH = 21
    const val LANGUAGE_DANISH = 22
    const val LANGUAGE_ESTONIAN = 23
    const val LANGUAGE_HUNGARIAN = 24
    const val LANGUAGE_LITHUANIAN = 25
    const val LANGUAGE_LATVIAN = 26
    const val LANGUAGE_ROMANIAN = 27
    const val LANGUAGE_THAI = 28
    const val LANGUAGE_SLOVENIAN = 29
    const val LANGUAGE_SLOVAK = 30

    /**
     * Lowercase two-letter codes matched against Locale.getDefault().language; each pairs with the
     * id of the same language above.
     */
    const val LANGUAGE_CODE_SPANISH = "es"
    const val LANGUAGE_CODE_ENGLISH = "en"
    const val LANGUAGE_CODE_PORTUGUESE = "pt"
    const val LANGUAGE_CODE_CHINESE = "zh"
    const val LANGUAGE_CODE_FRENCH = "fr"
    const val LANGUAGE_CODE_GERMAN = "de"
    const val LANGUAGE_CODE_ARABIC = "ar"
    const val LANGUAGE_CODE_RUSSIAN = "ru"
    const val LANGUAGE_CODE_JAPANESE = "ja"
    const val LANGUAGE_CODE_KOREAN = "ko"
    const val LANGUAGE_CODE_ITALIAN = "it"
    const val LANGUAGE_CODE_HINDI = "hi"
    const val LANGUAGE_CODE_DUTCH = "nl"
    const val LANGUAGE_CODE_POLISH = "pl"
    const val LANGUAGE_CODE_SWEDISH = "sv"
    const val LANGUAGE_CODE_FINNISH = "fi"
    const val LANGUAGE_CODE_NORWEGIAN = "no"
    const val LANGUAGE_CODE_TURKISH = "tr"
    const val LANGUAGE_CODE_GREEK = "el"
    const val LANGUAGE_CODE_BULGARIAN = "bg"
    const val LANGUAGE_CODE_CZECH = "cs"
    const val LANGUAGE_CODE_DANISH = "da"
    const val LANGUAGE_CODE_ESTONIAN = "et"
    const val LANGUAGE_CODE_HUNGARIAN = "hu"
    const val LANGUAGE_CODE_LITHUANIAN = "lt"
    const val LANGUAGE_CODE_LATVIAN = "lv"
    const val LANGUAGE_CODE_ROMANIAN = "ro"
    const val LANGUAGE_CODE_THAI = "th"
    const val LANGUAGE_CODE_SLOVENIAN = "sl"
    const val LANGUAGE_CODE_SLOVAK = "sk"

    /**
     * English levels use 1 to 4 and Spanish levels 7 to 10, and every level lookup maps both sets
     * to the same step, e.g. 2 and 8 both mean A2. Ids 5 and 6 are undefined and throw;
     * LEVEL_UNKNOWN is accepted by the drawable and description lookups but not by
     * getLanguageLevelCode.
     */
    const val LEVEL_UNKNOWN = -1
    const val LEVEL_ENGLISH_A1 = 1
    const val LEVEL_ENGLISH_A2 = 2
    const val LEVEL_ENGLISH_B1 = 3
    const val LEVEL_ENGLISH_B2 = 4

    const val LEVEL_SPANISH_A1 = 7
    const val LEVEL_SPANISH_A2 = 8
    const val LEVEL_SPANISH_B1 = 9
    const val LEVEL_SPANISH_B2 = 10


    /**
     * Covers all thirty codes: a default language of fr returns 5, nb returns 17 through the extra
     * branch below, and any unlisted code returns LANGUAGE_ENGLISH, 2.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getTranslationsLocaleId(): Int = when (Locale.getDefault().language) {
        LANGUAGE_CODE_ENGLISH -> LANGUAGE_ENGLISH
        LANGUAGE_CODE_SPANISH -> LANGUAGE_SPANISH
        LANGUAGE_CODE_PORTUGUESE -> LANGUAGE_PORTUGUESE
        LANGUAGE_CODE_CHINESE -> LANGUAGE_CHINESE
        LANGUAGE_CODE_FRENCH -> LANGUAGE_FRENCH
        LANGUAGE_CODE_GERMAN -> LANGUAGE_GERMAN
        LANGUAGE_CODE_ARABIC -> LANGUAGE_ARABIC
        LANGUAGE_CODE_RUSSIAN -> LANGUAGE_RUSSIAN
        LANGUAGE_CODE_JAPANESE -> LANGUAGE_JAPANESE
        LANGUAGE_CODE_KOREAN -> LANGUAGE_KOREAN
        LANGUAGE_CODE_ITALIAN -> LANGUAGE_ITALIAN
        LANGUAGE_CODE_HINDI -> LANGUAGE_HINDI
        LANGUAGE_CODE_DUTCH -> LANGUAGE_DUTCH
        LANGUAGE_CODE_POLISH -> LANGUAGE_POLISH
        LANGUAGE_CODE_SWEDISH -> LANGUAGE_SWEDISH
        LANGUAGE_CODE_FINNISH -> LANGUAGE_FINNISH
        // Locale reports Norwegian Bokmål as nb rather than no, so both codes give id 17.
        LANGUAGE_CODE_NORWEGIAN, "nb" -> LANGUAGE_NORWEGIAN
        LANGUAGE_CODE_TURKISH -> LANGUAGE_TURKISH
        LANGUAGE_CODE_GREEK -> LANGUAGE_GREEK
        LANGUAGE_CODE_BULGARIAN -> LANGUAGE_BULGARIAN
        LANGUAGE_CODE_CZECH -> LANGUAGE_CZECH
        LANGUAGE_CODE_DANISH -> LANGUAGE_DANISH
        LANGUAGE_CODE_ESTONIAN -> LANGUAGE_ESTONIAN
        LANGUAGE_CODE_HUNGARIAN -> LANGUAGE_HUNGARIAN
        LANGUAGE_CODE_LITHUANIAN -> LANGUAGE_LITHUANIAN
        LANGUAGE_CODE_LATVIAN -> LANGUAGE_LATVIAN
        LANGUAGE_CODE_ROMANIAN -> LANGUAGE_ROMANIAN
        LANGUAGE_CODE_THAI -> LANGUAGE_THAI
        LANGUAGE_CODE_SLOVENIAN -> LANGUAGE_SLOVENIAN
        LANGUAGE_CODE_SLOVAK -> LANGUAGE_SLOVAK
        else -> LANGUAGE_ENGLISH
    }


    /**
     * Only es gives LANGUAGE_SPANISH, 1; every other language gives LANGUAGE_ENGLISH, 2, so the
     * result matches getDeviceLocale for every input.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getDeviceLocaleId(): Int = when (Locale.getDefault().language) {
        LANGUAGE_CODE_SPANISH -> LANGUAGE_SPANISH
        LANGUAGE_CODE_ENGLISH -> LANGUAGE_ENGLISH
        else -> LANGUAGE_ENGLISH
    }


    /**
     * Same mapping as getDeviceLocaleId in a single comparison: es gives 1, anything else 2,
     * whereas getTranslationsLocaleId would give 5 for fr.
     */
    fun getDeviceLocale(): Int =
        if (Locale.getDefault().language == LANGUAGE_CODE_SPANISH) LANGUAGE_SPANISH else LANGUAGE_ENGLISH


    /**
     * Only ids 1 and 2 have flag drawables; any other valid id, such as LANGUAGE_FRENCH, throws,
     * while ids from getDeviceLocale or getDeviceLocaleId always have a flag.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getFlag(language: Int) = when (language) {
        LANGUAGE_SPANISH -> R.drawable.ic_spanish
        LANGUAGE_ENGLISH -> R.drawable.ic_english
        else -> throw IllegalStateException("Flag not available")
    }


    /**
     * The name comes from the context's resources, so it is in that context's configured language;
     * e.g. 17 resolves lang_17, and ids outside 1 to 30 throw before getString runs.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getLanguage(context: Context, languageId: Int): String = context.getString(
        when (languageId) {
            LANGUAGE_SPANISH -> R.string.lang_1
            LANGUAGE_ENGLISH -> R.string.lang_2
            LANGUAGE_PORTUGUESE -> R.string.lang_3
            LANGUAGE_CHINESE -> R.string.lang_4
            LANGUAGE_FRENCH -> R.string.lang_5
            LANGUAGE_GERMAN -> R.string.lang_6
            LANGUAGE_ARABIC -> R.string.lang_7
            LANGUAGE_RUSSIAN -> R.string.lang_8
            LANGUAGE_JAPANESE -> R.string.lang_9
            LANGUAGE_KOREAN -> R.string.lang_10
            LANGUAGE_ITALIAN -> R.string.lang_11
            LANGUAGE_HINDI -> R.string.lang_12
            LANGUAGE_DUTCH -> R.string.lang_13
            LANGUAGE_POLISH -> R.string.lang_14
            LANGUAGE_SWEDISH -> R.string.lang_15
            LANGUAGE_FINNISH -> R.string.lang_16
            LANGUAGE_NORWEGIAN -> R.string.lang_17
            LANGUAGE_TURKISH -> R.string.lang_18
            LANGUAGE_GREEK -> R.string.lang_19
            LANGUAGE_BULGARIAN -> R.string.lang_20
            LANGUAGE_CZECH -> R.string.lang_21
            LANGUAGE_DANISH -> R.string.lang_22
            LANGUAGE_ESTONIAN -> R.string.lang_23
            LANGUAGE_HUNGARIAN -> R.string.lang_24
            LANGUAGE_LITHUANIAN -> R.string.lang_25
            LANGUAGE_LATVIAN -> R.string.lang_26
            LANGUAGE_ROMANIAN -> R.string.lang_27
            LANGUAGE_THAI -> R.string.lang_28
            LANGUAGE_SLOVENIAN -> R.string.lang_29
            LANGUAGE_SLOVAK -> R.string.lang_30
            else -> throw IllegalStateException("Language name not available")
        }
    )


    /**
     * B1 and B2 share the advanced icon, so levels 3, 4, 9 and 10 look the same; -1 gives the
     * unknown icon and 5, 6 or any other id throws.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getLanguageLevelDrawable(level: Int) = when (level) {
        LEVEL_UNKNOWN -> R.drawable.ic_level_unknown
        LEVEL_ENGLISH_A1, LEVEL_SPANISH_A1 -> R.drawable.ic_level_beginner
        LEVEL_ENGLISH_A2, LEVEL_SPANISH_A2 -> R.drawable.ic_level_mid
        LEVEL_ENGLISH_B1, LEVEL_SPANISH_B1 -> R.drawable.ic_level_advanced
        LEVEL_ENGLISH_B2, LEVEL_SPANISH_B2  -> R.drawable.ic_level_advanced
        else -> throw IllegalStateException("Language level image not available")
    }


    /**
     * A levelName of NOTSURE wins over levelId: levelId 3 with NOTSURE returns the not-sure text.
     * With the default null name only levelId decides, so -1 returns the not-sure text and 7
     * returns select_language_level_1.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getLanguageLevelDescription(context: Context, levelId: Int, levelName: String? = null): String = when {
        "NOTSURE" == levelName || LEVEL_UNKNOWN == levelId -> context.getString(R.string.signup_guide_notsure)

        else -> when (levelId) {
            LEVEL_ENGLISH_A1, LEVEL_SPANISH_A1 -> context.getString(R.string.select_language_level_1)
            LEVEL_ENGLISH_A2, LEVEL_SPANISH_A2 -> context.getString(R.string.select_language_level_2)
            LEVEL_ENGLISH_B1, LEVEL_SPANISH_B1 -> context.getString(R.string.select_language_level_3)
            LEVEL_ENGLISH_B2, LEVEL_SPANISH_B2 -> context.getString(R.string.select_language_level_4)
            else -> throw IllegalStateException("Language level description not available")
        }
    }


    /**
     * Unlike the description lookup, -1 is not accepted here and throws; 9 (Spanish B1) returns
     * the same B1 code string as 3.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun getLanguageLevelCode(context: Context, levelId: Int): String = when (levelId) {
        LEVEL_ENGLISH_A1, LEVEL_SPANISH_A1 -> context.getString(R.string.language_setter_level_a1_code)
        LEVEL_ENGLISH_A2, LEVEL_SPANISH_A2 -> context.getString(R.string.language_setter_level_a2_code)
        LEVEL_ENGLISH_B1, LEVEL_SPANISH_B1 -> context.getString(R.string.language_setter_level_b1_code)
        LEVEL_ENGLISH_B2, LEVEL_SPANISH_B2 -> context.getString(R.string.language_setter_level_b2_code)
        else -> throw IllegalStateException("Language level code not available")
    }


}
