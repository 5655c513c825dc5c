/*
 * Stores any object as a Gson JSON string in one private SharedPreferences file named by
 * MY_PREFS_NAME. It reads such strings back into a given class and removes entries. The
 * preferenceFileName argument is the key inside that file, not a separate file.
 */
package com.quavira.kz_order_maker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferencesUtils {

    static String MY_PREFS_NAME = "prefs_key";

    public static void saveObjectToSharedPreference(Context context, String preferenceFileName, Object serializedObject) {
        // Mode 0 is MODE_PRIVATE. apply below writes to disk in the background, while the new
        // value is visible in memory at once.
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFS_NAME, 0);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        final Gson gson = new Gson();
        String serializedObjectString = gson.toJson(serializedObject);
        sharedPreferencesEditor.putString(preferenceFileName, serializedObjectString);
        sharedPreferencesEditor.apply();
    }

    public static <GenericClass> GenericClass getSavedObjectFromPreference(Context context, String preferenceFileName, Class<GenericClass> classType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFS_NAME, 0);
        // A missing key yields null. A stored string is parsed by fromJson into classType.
        if (sharedPreferences.contains(preferenceFileName)) {
            final Gson gson = new Gson();
            String serializedObjectString = sharedPreferences.getString(preferenceFileName, "");
            return gson.fromJson(serializedObjectString, classType);
        } else return null;
    }

    public static boolean clearCashedDataByKey(Context context, String key) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(MY_PREFS_NAME, 0).edit();
        // commit writes on the calling thread; the method returns true whatever commit reports.
        prefs.remove(key).commit();
        return true;
    }

}
