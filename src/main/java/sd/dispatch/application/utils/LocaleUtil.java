/*
 * Keeps the app's chosen language in default shared preferences under one key and applies it to
 * the process default locale and the application's resources. setAppLocale and swapLocale each
 * save first and then call initAppLocale, which reads the stored value back, so the save must come
 * before the apply. The isArabicLocale and isUrduLocale checks use the stored choice and fall back
 * to the current resource configuration only when nothing is stored.
 */
package sd.dispatch.application.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Locale;

public class LocaleUtil {
    private static final String TAG = "LocaleUtil";
    private static final String APP_LANG_KEY = "app_lang";
    /**
     * These hold the enum constant names, such as "ENGLISH", which are the exact text stored and
     * later compared in getPreferenceLanguage.
     */
    public static final String APP_LANG_KEY_EN = Language.ENGLISH.toString();
    public static final String APP_LANG_KEY_AR = Language.ARABIC.toString();
    public static final String APP_LANG_KEY_URD = Language.URDU.toString();
    private Context mContext;

    public LocaleUtil(Context context) {
        mContext = context;
    }

    public void setAppLocale(Language language) {
        Log.v(TAG, "setAppLocale: " + language.toString());
        savePreferenceAppLanguage(language.toString());
        initAppLocale();
    }

    public void swapLocale() {
        // Only ARABIC flips to ENGLISH; ENGLISH and URDU both become ARABIC, so with URDU stored
        // the next language is ARABIC.
        savePreferenceAppLanguage(isArabicLocale() ? Language.ENGLISH.toString() : Language.ARABIC.toString());
        initAppLocale();
    }

    public boolean isArabicLocale() {
        // getPreferenceAppLanguage returns null when nothing was saved, and then the device locale
        // is consulted.
        if (getPreferenceAppLanguage() == null) return getCurrentConfigLocale(mContext) == Language.ARABIC;
        else return getPreferenceAppLanguage() == Language.ARABIC;
    }

    public boolean isUrduLocale() {
        if (getPreferenceAppLanguage() == null) return getCurrentConfigLocale(mContext) == Language.URDU;
        else return getPreferenceAppLanguage() == Language.URDU;
    }

    private Language getCurrentConfigLocale(Context mContext) {
        String appLang = mContext.getResources().getConfiguration().locale.getLanguage();
        Log.v(TAG, "getCurrentConfigLocale: " + appLang);
        // Matches by substring of the language code: "ar" gives ARABIC, "ur" gives URDU, and
        // anything else, such as "fr", gives ENGLISH.
        if(appLang.contains("ar")) return Language.ARABIC;
        else if(appLang.contains("ur")) return Language.URDU;
        return Language.ENGLISH;
    }

    public void savePreferenceAppLanguage(String language) {
        Log.v(TAG, "savePreferenceAppLanguage: " + language);
        new PreferenceUtil(mContext).setStringValue(APP_LANG_KEY, language);
    }

    private Language getPreferenceAppLanguage() {
        return getPreferenceLanguage(APP_LANG_KEY);
    }

    /**
     * An absent or empty stored value maps to null; an unrecognised one maps to ENGLISH.
     */
    private Language getPreferenceLanguage(String key) {
        // The "" default makes a missing key look like an empty value, which the next check turns
        // into null.
        String value = new PreferenceUtil(mContext).getStringValue(key, "");
        Log.v(TAG, "getPreferenceLanguage: " + value);
        if (value == null || value.isEmpty()) return null;
        if (value.equals(APP_LANG_KEY_AR)) return Language.ARABIC;
        else if (value.equals(APP_LANG_KEY_EN)) return Language.ENGLISH;
        else if (value.equals(APP_LANG_KEY_URD)) return Language.URDU;
        else return Language.ENGLISH;
    }

    /**
     * When nothing was saved, this applies no locale and the device locale stays in effect.
     */
    public void initAppLocale() {
        Language language = getPreferenceAppLanguage();
        // This guard also keeps null out of createLocale, where a switch on a null enum would
        // throw NullPointerException.
        if (language == null) return;

        Locale myLocale = createLocale(language);
        Log.v(TAG, "initAppLocale language: " + language);
        Log.v(TAG, "initAppLocale locale: " + myLocale);
        // Sets the JVM-wide default locale, which affects locale-sensitive formatting anywhere in
        // the process, not just resource lookup.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        mContext.getApplicationContext().getResources()
                .updateConfiguration(config, mContext.getResources()
                        .getDisplayMetrics());
    }

    private Locale createLocale(Language language) {
        Locale myLocale;
        switch (language) {
            case ARABIC:
                myLocale = new Locale("ar", "SA");
                break;
            case URDU:
                myLocale = new Locale("ur", "PK");
                break;
            case ENGLISH:
                myLocale = new Locale("en", "US");
                break;
            default:
                myLocale = new Locale("en", "US");
                break;
        }
        return myLocale;
    }

    public enum Language {
        ARABIC,
        ENGLISH,
        URDU
    }
}
