/*
 * Reads, writes and clears values in one private preferences file named by a fixed string. The
 * typed SharedPreferences call is chosen by the runtime type of the value passed in. Writes and
 * clears are committed through SharedPreferencesCompat, which calls Editor.apply by reflection.
 */
package com.zendatix.chehei.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class PreferenceUtils {
	/**
	 * The type of the default selects the getter, so passing 0 reads an int and passing false
	 * reads a boolean; a null default, or one of another type, returns null without reading.
	 */
	public static Object getPreference(Context context,String keyStr,Object val){
		SharedPreferences sp = context.getSharedPreferences("DemoUser1985", Context.MODE_PRIVATE);
		if(val instanceof String){
			return sp.getString(keyStr,(String)val);
		}else if(val instanceof Integer){
			return sp.getInt(keyStr, (Integer)val);
		}else if(val instanceof Boolean){
			return sp.getBoolean(keyStr, (Boolean)val);
		}else if(val instanceof Float){
			return sp.getFloat(keyStr, (Float)val);
		}else if(val  instanceof Long){
			return sp.getLong(keyStr,(Long)val);
		}else {
			return null;
		}
	}
	
	
	public static void putPreference(Context context, String keyStr, Object val){
		SharedPreferences sp = context.getSharedPreferences("DemoUser1985", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if(val instanceof String)
		{
			editor.putString(keyStr,(String)val);
		}
		else if(val instanceof Integer)
		{
			editor.putInt(keyStr,(Integer)val);
		}
		else if(val instanceof Boolean)
		{
			editor.putBoolean(keyStr,(Boolean)val);
		}
		else if(val instanceof Float)
		{
			editor.putFloat(keyStr,(Float)val);
		}
		else if(val instanceof Long)
		{
			editor.putLong(keyStr,(Long)val);
		}
		else
		{
			// Any other type is stored as its toString text, and a null val throws
			// NullPointerException here.
			editor.putString(keyStr,val.toString());
		}

		SharedPreferencesCompat.apply(editor);
	}
	
	public static void clearPreferences(Context context){
		SharedPreferences sp = context.getSharedPreferences("DemoUser1985", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		SharedPreferencesCompat.apply(editor);
	}
	
	
	private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class first loads; it is null if Editor has no apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                // getMethod finds only public methods, and here it looks for apply by name with no
                // parameters.
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        // 通过反射调用 apply()，调用失败时退回 commit()
        static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                }
            } catch (Exception e) {
                editor.commit();
            }
        }
    }

}
