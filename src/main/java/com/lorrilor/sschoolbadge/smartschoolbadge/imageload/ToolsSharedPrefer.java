/*
 * Reads and writes values in one private SharedPreferences file named by SHARED_PREFERENCES,
 * always opened through the application context. Each method first checks the context and its
 * application context. When either is null, it logs an error and then either writes nothing or
 * returns a fixed fallback instead of the caller's default. Writers stage every value on one
 * editor and save them with a synchronous commit.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.imageload;

import android.content.Context;
import android.content.SharedPreferences;

public class ToolsSharedPrefer {
	private static String TAG = "ToolsSharedPrefer";
	public static String SHARED_PREFERENCES = "finn.siyi.alloor.Tools";


	public static void setSharedPreferencesAll(Context context,String key,Object accept){
		if(context==null) {
			ToolsLog.LogE(TAG,"context is null ");
			return;
		}
		if (context.getApplicationContext() == null) {
			ToolsLog.LogE(TAG,"getApplicationContext is null ");
			return;
		}
		SharedPreferences.Editor e = context.getApplicationContext()
				.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE)
				.edit();
		// Only Boolean, String and Integer are stored; a value of any other type, or null, adds
		// nothing, but commit still runs.
		if(accept instanceof Boolean)
			e.putBoolean(key, (Boolean) accept);
		else if(accept instanceof String)
			e.putString(key, (String)accept);
		else if(accept instanceof Integer)
			e.putInt(key, (Integer)accept);
		e.commit();
	}
	public static void setSharedPreferencesAll(Context context,String[] accept,String[] key){
		if(context==null) {
			ToolsLog.LogE(TAG,"context is null ");
			return;
		}
		if (context.getApplicationContext() == null) {
			ToolsLog.LogE(TAG,"getApplicationContext is null ");
			return;
		}
		SharedPreferences.Editor e = context.getApplicationContext()
				.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE)
				.edit();
		// The loop runs over accept, which holds the values and comes first in the parameters, so
		// key needs at least as many entries; values and keys pair by index, so accept[1] is
		// stored under key[1].
		for(int i=0,len=accept.length;i<len;i++){
			e.putString(key[i], accept[i]);
		}
		e.commit();
	}
	public static void setSharedPreferencesAll(Context context,int[] accept,String[] key){
		if(context==null) {
			ToolsLog.LogE(TAG,"context is null ");
			return;
		}
		if (context.getApplicationContext() == null) {
			ToolsLog.LogE(TAG,"getApplicationContext is null ");
			return;
		}
		SharedPreferences.Editor e = context.getApplicationContext()
				.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE)
				.edit();
		// Same pairing as the String overload: the length of accept drives the loop, and accept[i]
		// is stored as an int under key[i].
		for(int i=0,len=accept.length;i<len;i++){
			e.putInt(key[i], accept[i]);
		}
		e.commit();
	}
	public static boolean getBooleanSharedPreferences(Context context,String key,boolean defaultValue){
		if(context==null) {
			ToolsLog.LogE(TAG,"context is null ");
			// The null-context fallback is false even when defaultValue is true.
			return false;
		}
		if (context.getApplicationContext() == null) {
			ToolsLog.LogE(TAG,"getApplicationContext is null ");
			return false;
		}
		SharedPreferences sp = context.getApplicationContext()
				.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE);

		return sp.getBoolean(key, defaultValue);
	}
	public static int getIntSharedPreferences(Context context,String key,int defaultValue){
		if(context==null) {
			ToolsLog.LogE(TAG,"context is null ");
			// Returns 0 here, not defaultValue.
			return 0;
		}
		if (context.getApplicationContext() == null) {
			ToolsLog.LogE(TAG,"getApplicationContext is null ");
			return 0;
		}
		SharedPreferences sp = context.getApplicationContext()
				.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE);

		return sp.getInt(key, defaultValue);
	}
	public static String getStringSharedPreferences(Context context,String key,String defaultValue){
		if(context==null) {
			ToolsLog.LogE(TAG,"context is null ");
			// Returns an empty string rather than defaultValue when no context is available.
			return "";
		}
		if (context.getApplicationContext() == null) {
			ToolsLog.LogE(TAG,"getApplicationContext is null ");
			return "";
		}

		return context.getApplicationContext()
				.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE)
				.getString(key, defaultValue);
	}
}
