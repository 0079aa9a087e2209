/*
 * Wraps the app's default SharedPreferences in a lazily created singleton with string and boolean
 * getters and setters. Each getInstance call refreshes the stored context and preferences, taken
 * either from the caller's context or from SDApplication.getAppContext. The accessor methods
 * therefore rely on getInstance having run first.
 */
package com.zendatix.chehei.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zendatix.chehei.application.SDApplication;

public class PreferenceHelper {
	private SharedPreferences preferences;
	private static PreferenceHelper instance;
	private Context appContext ;
	private PreferenceHelper(){
		
	}
	 public static synchronized PreferenceHelper getInstance(Context context) {
	        if (instance == null) {
	            instance = new PreferenceHelper();
	           
	        }
	        // Runs on every call, not only the first, so the singleton keeps the latest caller's
	        // application context.
	        instance.appContext = context.getApplicationContext();

	        if (context != null) {
	            instance.preferences = PreferenceManager.getDefaultSharedPreferences(context
	                    .getApplicationContext());
	        }


	        return instance;
	    }
	 /**
	  * Note the argument order, which is value first and then key; apply writes asynchronously.
	  */
	 public   void saveString(String value,String key){
		 SharedPreferences.Editor editor = preferences.edit();
		 editor.putString(key, value);
		 editor.apply();
	 }
	 
	 public static synchronized PreferenceHelper getInstance() {
	        if (instance == null) {
	            instance = new PreferenceHelper();
	        }
	        instance.appContext = SDApplication.getAppContext();

	        // If the application context is not available yet, the preferences from an earlier
	        // call are kept, or stay null on a first call.
	        if (instance.appContext != null) {
	            instance.preferences = PreferenceManager.getDefaultSharedPreferences(instance.appContext);
	        }


	        return instance;
	    }
	 public   void saveBoolean(boolean value,String key){
		 SharedPreferences.Editor editor = preferences.edit();
		 editor.putBoolean(key, value);
		 editor.apply();
	 }
	 public  String getString(String key,String defValue){
		return preferences.getString(key, defValue);
		 
	 }
	 
	 public  boolean getBoolean(String  key,boolean defValue){
		 return preferences.getBoolean(key, defValue);
	 }
	
}
