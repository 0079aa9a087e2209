/*
 * Dialog that edits the user's first name. onCreateDialog builds a title-less, fullscreen,
 * transparent dialog from dialog_input, prefills the current name with the cursor at the end, and
 * forces the keyboard open. The confirm button gets an InputConfirmListener, which reads the
 * package-private nameInput and listener fields from this fragment.
 */
package com.zendatix.chehei.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;

public class InputDialogFragment extends DialogFragment {

	private Button confirmButton;
	EditText nameInput;
	OnInputConfirmedListener listener;

	public interface OnInputConfirmedListener {
		void onInputConfirmed(InputDialogFragment dialogFragment);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog mDialog = new Dialog(getActivity());
		mDialog.setCanceledOnTouchOutside(false);
		// requestFeature must come before setContentView; Android throws if a window feature is
		// requested after content is added.
		mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mDialog.setContentView(R.layout.dialog_input);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmButton = (Button) mDialog.findViewById(R.id.confirmButton);

		// Arguments must be set before showing the dialog, or this call returns null and the reads
		// below throw a NullPointerException.
		Bundle arguments = getArguments();
		String title = arguments.getString("KEY_TITLE", "");
		String positiveButton = arguments.getString("KEY_POSITIVE_BUTTON", "确认修改");
		String negativeButton = arguments.getString("KEY_NEGATIVE_BUTTON", "取消");

		nameInput = (EditText) mDialog.findViewById(R.id.nameInput);
		// An empty KEY_POSITIVE_BUTTON hides the confirm button, and then no listener is set.
		if (positiveButton.length() > 0) {
			confirmButton.setText(positiveButton);
			confirmButton.setOnClickListener(new InputConfirmListener(InputDialogFragment.this, mDialog));
		} else {
			confirmButton.setVisibility(View.GONE);
		}

		nameInput.setText(UserModel.getInstance().getFirstName());
		nameInput.setSelection(nameInput.getText().length());

		mDialog.show();
		mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		return mDialog;

	}
	public void setListener(OnInputConfirmedListener listener) {
		this.listener = listener;
	}

	public void showToast(String message) {
		// Decides the thread by its name. From any thread not named "main", the toast is posted
		// through runOnUiThread, which needs the fragment to still have an activity.
		if (Thread.currentThread().getName().equals("main")) {
			Toast.makeText(SDApplication.appContext, message, Toast.LENGTH_SHORT).show();
		} else {
			getActivity().runOnUiThread(new ToastRunnable2(InputDialogFragment.this, message));
		}
	}

}
