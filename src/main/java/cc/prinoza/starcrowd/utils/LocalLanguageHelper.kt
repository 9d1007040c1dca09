/*
 * Reads and changes the app's language settings. Locale queries use the JVM default locale and
 * time zone. The user's mother language is stored as an integer type, which the nested Language
 * enum maps to native and recognizer codes, with English when the type is unknown. setAppLanguage
 * changes the default locale and applies it to the given context and to the application.
 */
package cc.prinoza.starcrowd.utils

import android.content.Context
import android.content.res.Configuration
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.UserPreference
import preference.PreferenceStore
import app.auth.UserSession
import java.util.Locale
import java.util.TimeZone

object LocalLanguageHelper {
    // Java callers and one Kotlin caller read the object as LocalLanguageHelper.instance.
    @JvmField
    val instance = this

    private fun applyLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * 返回语音识别使用的语言列表，最多 4 个
     */
    fun getRecognizerLanguages(aiLanguage: String): ArrayList<String> {
        // If the AI language is English, only that code is returned; otherwise, for example,
        // aiLanguage es-ES with mother type 8 gives [es-ES, pt-PT, en-US], and mother type 3 skips
        // the duplicate to give [es-ES, en-US].
        val globalRecognizerSet =
            arrayListOf(Language.ENGLISH.recognizerLanguage)
        if (globalRecognizerSet.contains(aiLanguage)) {
            return arrayListOf(aiLanguage)
        }
        val userMotherRecognizer =
            getRecognizerLanguageByType(UserSession.getMotherLanguage())
        // An unknown mother type falls back to en-US, so it also takes this single-entry return.
        if (globalRecognizerSet.contains(userMotherRecognizer)) {
            return arrayListOf(userMotherRecognizer)
        }
        val priorityLanguage =
            listOf(Language.ENGLISH.recognizerLanguage)
        val finalRecognizerList = ArrayList<String>()
        if (!priorityLanguage.contains(aiLanguage)) {
            finalRecognizerList.add(aiLanguage)
        }
        if (userMotherRecognizer != aiLanguage && !priorityLanguage.contains(aiLanguage)) {
            finalRecognizerList.add(userMotherRecognizer)
        }
        finalRecognizerList.addAll(priorityLanguage)

        // take(4) caps the size, and with one priority entry the list here holds at most three
        // codes.
        return ArrayList(finalRecognizerList.take(4))
    }

    fun getMotherLanguageName(): String {
        return Language.findByType(PreferenceStore.getInt(UserPreference.USER_MOTHER_LANGUAGE))?.nativeLanguage
            ?: Language.ENGLISH.nativeLanguage
    }

    fun isTraditionalChinese(): Boolean {
        val systemLocale = Locale.getDefault()
        // True only for zh with country TW or HK, so zh_CN or plain zh gives false.
        return "zh" == systemLocale.language && ("TW" == systemLocale.country || "HK" == systemLocale.country)
    }

    fun setAppLanguage(context: Context, languageCode: String) {
        // Only the exact code zh-rTW gets a country; every other code is used whole as the
        // language, so en gives a Locale with no country.
        val locale = if (languageCode == "zh-rTW") {
            Locale("zh", "TW")
        } else {
            Locale(languageCode)
        }
        Locale.setDefault(locale)
        applyLocale(context, locale)
        // The locale is also applied to the application, so resources loaded through the
        // application context match this context.
        applyLocale(CustomApplication.getApplication(), locale)
    }

    fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    fun getCountryCode2(): String {
        return Locale.getDefault().country
    }

    fun getLanguageCode(): String {
        return Locale.getDefault().language
    }

    fun getNativeLanguageByType(type: Int): String {
        return Language.findByType(type)?.nativeLanguage ?: Language.ENGLISH.nativeLanguage
    }

    fun getRecognizerLanguageByType(type: Int): String {
        return Language.findByType(type)?.recognizerLanguage ?: Language.ENGLISH.recognizerLanguage
    }

    override fun toString(): String {
        return "LocalLanguageHelper{" +
                "localLanguage='" + getLanguageCode() + '\'' +
                ", localDistrict='" + getCountryCode2() + '\'' +
                ", localTimezone='" + getTimeZoneId() + '\'' +
                '}'
    }

    enum class Language(
        val type: Int,
        val displayName: String,
        val code: String,
        val countryCode: String,
        val systemName: String,
        val nativeLanguage: String,
        val recognizerLanguage: String,
        val simpleName: String,
        val chineseName: String,
        val languageRecognition: Boolean = true
    ) {
        ENGLISH(5, "English", "en-US", "US", "English", "en", "en-US", "EN", "英语"),
        SPANISH(3, "Spanish", "es-ES", "ES", "Español", "es", "es-ES", "ES", "西班牙语"),
        PORTUGUESE(8, "Portuguese", "pt-PT", "BR", "Português", "pt", "pt-PT", "PT", "葡萄牙语");

        companion object {
            /**
             * Looks up by type, not by ordinal: type 3 is SPANISH although it is declared second.
             * An unmatched type gives null, which the callers above turn into ENGLISH.
             */
            fun findByType(type: Int): Language? = Language.values().find { it.type == type }
        }
    }
}
