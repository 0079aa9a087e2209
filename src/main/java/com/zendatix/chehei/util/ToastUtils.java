package com.zendatix.chehei.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zendatix.chehei.R;

/**
 * Shows text in a custom toast layout, reusing one shared toast and cancelling it three seconds
 * after the latest call.
 */
public class ToastUtils {
	
	private static Handler handler = new Handler();
	private static Runnable dismissTask = new ToastDismisser();
	static Toast currentToast;
	
	public static void showToast(Context context, String text){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.custom_toast, null);
		
		TextView textView = (TextView) view.findViewById(R.id.tv_info);
		textView.setText(text);
		
		// Drops any pending dismissal, so rapid calls update the same toast and restart the 3000
		// ms timer.
		handler.removeCallbacks(dismissTask);

		if(currentToast == null){
			currentToast = new Toast(context);
			currentToast.setDuration(Toast.LENGTH_SHORT);
			// The toast is centered, and the y offset of 150 shifts it down from the center.
			currentToast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,150);
		}
		currentToast.setView(view);
		handler.postDelayed(dismissTask, 3000);
		
		currentToast.show();
	}
}
