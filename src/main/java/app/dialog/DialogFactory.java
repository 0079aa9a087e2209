/*
 * Builds a titled message dialog with up to two buttons, shows it, and returns it even if show
 * threw. A button whose label is null or empty is left out. The dialog ignores touches outside it
 * and consumes the Back key through BackKeyListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public final class DialogFactory {

	/**
	 * True from API level 11 (Honeycomb) onward; it is evaluated once, when the class loads.
	 */
	private static boolean positiveFirst = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	public static Dialog createDialog(final Context context, final String title, final String content,
			final String positiveAction, final DialogInterface.OnClickListener positiveListeenr,
			final String negativeAction, final DialogInterface.OnClickListener negativeListener) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// On those versions each label and its listener goes into the opposite builder slot: the
		// negative action becomes the builder's positive button and the positive action its
		// negative button.
		if (positiveFirst) {
			if (!TextUtils.isEmpty(negativeAction)) {
				builder.setPositiveButton(negativeAction, negativeListener);
			}
			if (!TextUtils.isEmpty(positiveAction)) {
				builder.setNegativeButton(positiveAction, positiveListeenr);
			}
		}
		else {
			if (!TextUtils.isEmpty(positiveAction)) {
				builder.setPositiveButton(positiveAction, positiveListeenr);
			}
			if (!TextUtils.isEmpty(negativeAction)) {
				builder.setNegativeButton(negativeAction, negativeListener);
			}
		}
		builder.setTitle(title);
		builder.setMessage(content);
		final Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new BackKeyListener());
		// Any Throwable from show is dropped, so the returned dialog may never have been
		// displayed.
		try {
			dialog.show();
		}
		catch (final Throwable ex) {
			// ignore
		}
		return dialog;
	}
}
