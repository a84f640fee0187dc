/*
 * Every accessor reopens the same private file by name. Writes use commit, which saves
 * synchronously before returning, so a read made right after a write sees the new value.
 */
package com.renvirel.samplertablafree;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the app's settings in one SharedPreferences file. */
public class PreferenceConnector {
	static final String PREF_NAME = "samplertabla_prefs";

	static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Returns defValue when the key has never been written.
	 */
	public static int readInteger(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static void writeInteger(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static void writeString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}
}
