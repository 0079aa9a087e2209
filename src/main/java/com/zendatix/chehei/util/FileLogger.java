/*
 * Writes debug messages to logcat and, while a user id is set, appends them as timestamped lines
 * to a per-user, per-day file on external storage. log sends each message to Log.d and then calls
 * writeToFile. Of the two static date formats, one supplies the date in the file name and the
 * other the time stamp on each line.
 */
package com.zendatix.chehei.util;

import android.os.Environment;
import android.util.Log;

import com.zendatix.chehei.models.UserModel;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
	private static String logFileName = "android.log";
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
		writeToFile(tag, msg);
	}
	
	/**
	 * 保存log到日志文件中，SD卡中
	 */
	public static void writeToFile(String tag, String msg) {
		// With user id 0 nothing goes to the file, but the logcat line from log is still emitted.
		if (UserModel.getInstance().getUserId() == 0) {
			return;
		}
		
		try {
			Date now = new Date();
			String datePart = dateFormat.format(now);
			String timePart = dateTimeFormat.format(now);
			String logInfo =  timePart + "    " + tag + "    "+ msg + "\n";
			
			String state = Environment.getExternalStorageState();  
	        if(state.equals(Environment.MEDIA_MOUNTED)){  
	            //还可以做进一步的判断，比如MEDIA_MOUNTED_READ_ONLY  
	        	File sdCard = Environment.getExternalStorageDirectory();  
	        	File dir = new File(sdCard.getCanonicalPath() + "/examplecorp.log/" + UserModel.getInstance().getUserId() + "/");
	            dir.mkdirs();//不会影响原有里面的文件 
	            
	            // The file name is the date, then APPID plus the user id, then the base name, for
	            // example <date>-APPID42-android.log inside the folder for user 42.
	            File file = new File(sdCard.getCanonicalPath() + "/examplecorp.log/" + UserModel.getInstance().getUserId() + "/" + datePart + "-" + "APPID" + UserModel.getInstance().getUserId() + "-" +  logFileName);

	            RandomAccessFile raf = new RandomAccessFile(file,"rw");  
	            
	            //调用seek()，移动到文件末端  
	            raf.seek(file.length());  
	            raf.write(logInfo.getBytes());  
	              
	            raf.close();//关闭  
	        }  
		} catch (Exception e) {
			
		}
	}
}
