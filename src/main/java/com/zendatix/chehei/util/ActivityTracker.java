/*
 * Keeps a singleton that holds one activity by weak reference, and offers static checks of whether
 * an activity class is the top activity of the foremost running task. isActivityOnTop takes the
 * class name from the activity and passes it to isClassOnTop, which asks ActivityManager for one
 * running task and compares the class name of its top activity.
 */
package com.zendatix.chehei.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Activity生存期辅助工具类
 * */
public class ActivityTracker {
	
	private static ActivityTracker INSTANCE = new ActivityTracker();
	/**
	 * Weak, so a stored activity can still be garbage collected after it is destroyed.
	 */
	private WeakReference<Activity> activityRef;
	
	private ActivityTracker(){}
	
	/**
	 * 得到该类的唯一实例
	 * */
	public static ActivityTracker getInstance(){
		return INSTANCE;
	}
	
	public void setActivity( Activity activity ){
		this.activityRef = new WeakReference<Activity>( activity );
	}
	
	/**
	 * 判断指定 activity 是否运行至top
	 * */
	public static boolean isActivityOnTop( Activity activity ){
		boolean result = false;
		
		if( activity != null && activity.getClass() != null && !TextUtils.isEmpty(activity.getClass().getName()) ){
			
			result = isClassOnTop( activity , activity.getClass().getName() );
		}
		
		return result;
	}
	
	/**
	 * 判断指定activity是否在顶端运行
	 * */
	public static boolean isClassOnTop( Context context , final String clsName ){
		boolean result = false;
		
		if( context != null && !TextUtils.isEmpty(clsName) ){
			ActivityManager am = (ActivityManager)context.getSystemService( Context.ACTIVITY_SERVICE );
			List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks( 1 );
			if( list != null && list.size() > 0 ){
				if( clsName.equals( list.get(0).topActivity.getClassName() ) ){
					result = true;
				}
			}
		}
		
		return result;
	}
}
