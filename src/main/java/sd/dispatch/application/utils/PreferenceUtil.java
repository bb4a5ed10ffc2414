/*
 * Wraps the context's default SharedPreferences with typed getters and setters, plus Gson-based
 * storage of any object as a JSON string. Each call looks the preferences up again from the stored
 * context, and every write opens its own editor and commits it before returning. Reads take a
 * caller default, except getStringValue(key), get and getFloatValue, which use "" or 0f.
 */
package sd.dispatch.application.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class PreferenceUtil {

    private Context mContext;

    public PreferenceUtil(Context context) {
        this.mContext = context;
    }

    public void save(String key, Object value) {
        // The object is kept as its JSON text, so it must be read back with get using a matching
        // class or Type.
        setStringValue(key, new Gson().toJson(value));
    }

    /**
     * The result is typed Object, so callers cast; a missing key reads as "", which Gson turns
     * into null rather than an exception.
     */
    public <T>Object get(String key, Class<T> type) {
        String json = getStringValue(key);
        return new Gson().fromJson(json, type);
    }

    /**
     * Use this overload for generic types such as lists, whose element type a Class cannot carry.
     */
    public <T>Object get(String key, Type type) {
        String json = getStringValue(key);
        return new Gson().fromJson(json, type);
    }

    public void removeValue(String key) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.remove(key);
        // commit writes synchronously and returns a success flag that is ignored here; the same
        // holds for every setter below.
        editor.commit();
    }

    public String getStringValue(String key) {
        SharedPreferences defaultPref = getDefaultSharedPreferences();
        return defaultPref.getString(key, "");
    }

    public String getStringValue(String key, String defaultVal) {
        SharedPreferences defaultPref = getDefaultSharedPreferences();
        return defaultPref.getString(key, defaultVal);
    }

    public Boolean getBooleanValue(String key, boolean defaultVal) {
        SharedPreferences defaultPref = getDefaultSharedPreferences();
        return defaultPref.getBoolean(key, defaultVal);
    }

    public int getIntValue(String key, int defaultVal) {
        SharedPreferences defaultPref = getDefaultSharedPreferences();
        return defaultPref.getInt(key, defaultVal);
    }

    public long getLongValue(String key, long defaultVal) {
        SharedPreferences defaultPref = getDefaultSharedPreferences();
        return defaultPref.getLong(key, defaultVal);
    }

    public void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putString(key, value);
        editor.commit();
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putLong(key, value);
        editor.commit();
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setFloatValue(String key, float value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putFloat(key, value);
        editor.commit();
    }

    public Float getFloatValue(String key) {
        SharedPreferences defaultPref = getDefaultSharedPreferences();
        return defaultPref.getFloat(key, 0f);
    }

    private SharedPreferences.Editor getDefaultEditor() {
        return getDefaultSharedPreferences().edit();
    }

    private SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public void clear() {
        getDefaultEditor().clear().commit();
    }

    /**
     * Same effect as removeValue.
     */
    public void clear(String key) {
        getDefaultEditor().remove(key).commit();
    }

    /**
     * Tells an absent key apart from one stored with the same value a getter would return as its
     * default.
     */
    public boolean isKeyExist(String key) {
        return getDefaultSharedPreferences().contains(key);
    }
}
