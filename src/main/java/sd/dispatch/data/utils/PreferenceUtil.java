/*
 * Stores and reads app settings in the default SharedPreferences of the stored Context, including
 * whole objects saved as Gson JSON strings. Every getter and setter looks up that preference file
 * through getDefaultSharedPreferences, so all instances share one store. Writes go through an
 * editor and call commit, so each change is written before the method returns. Objects stored with
 * save must be read back with a get overload given a matching class or type.
 */
package sd.dispatch.data.utils;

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

    /**
     * Turns the object into a JSON string and stores it through setStringValue, so the value sits
     * under the key as a plain string.
     */
    public void save(String key, Object obj) {
        setStringValue(key, new Gson().toJson(obj));
    }

    /**
     * A missing key gives an empty string from getStringValue, which Gson turns into null. The
     * result is typed Object, so callers must cast.
     */
    public <T> Object get(String key, Class<T> type) {
        String json = getStringValue(key);
        return new Gson().fromJson(json, type);
    }

    /**
     * Takes a reflective Type for generic targets, such as a list of a given element type, which a
     * Class alone cannot describe.
     */
    public <T> Object get(String key, Type type) {
        String json = getStringValue(key);
        return new Gson().fromJson(json, type);
    }

    public void removeValue(String key) {
        SharedPreferences.Editor preferenceEditor = getDefaultEditor();
        preferenceEditor.remove(key);
        preferenceEditor.commit();
    }

    public String getStringValue(String key) {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getString(key, "");
    }

    public String getStringValue(String key, String defaultValue) {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getString(key, defaultValue);
    }

    public Boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getBoolean(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getInt(key, defaultValue);
    }

    public long getLongValue(String key, long defaultValue) {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getLong(key, defaultValue);
    }

    /**
     * commit writes synchronously, and its boolean success result is ignored, as in the other
     * setters.
     */
    public void setStringValue(String key, String value) {
        SharedPreferences.Editor preferenceEditor = getDefaultEditor();
        preferenceEditor.putString(key, value);
        preferenceEditor.commit();
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor preferenceEditor = getDefaultEditor();
        preferenceEditor.putInt(key, value);
        preferenceEditor.commit();
    }

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor preferenceEditor = getDefaultEditor();
        preferenceEditor.putLong(key, value);
        preferenceEditor.commit();
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor preferenceEditor = getDefaultEditor();
        preferenceEditor.putBoolean(key, value);
        preferenceEditor.commit();
    }

    public void setFloatValue(String key, float value) {
        SharedPreferences.Editor preferenceEditor = getDefaultEditor();
        preferenceEditor.putFloat(key, value);
        preferenceEditor.commit();
    }

    /**
     * An absent key returns 0, boxed to Float.
     */
    public Float getFloatValue(String key) {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getFloat(key, 0);
    }

    private SharedPreferences.Editor getDefaultEditor() {
        return getDefaultSharedPreferences().edit();
    }

    /**
     * Looked up on every call rather than cached, using the Context given to the constructor.
     */
    private SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public void clear() {
        getDefaultEditor().clear().commit();
    }

    /**
     * Does the same as removeValue.
     */
    public void clear(String key) {
        getDefaultEditor().remove(key).commit();
    }

    public boolean isKeyExist(String key) {
        return getDefaultSharedPreferences().contains(key);
    }
}
