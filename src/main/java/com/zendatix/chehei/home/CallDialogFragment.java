/*
 * Builds a full-screen, untitled dial prompt whose title, number and button labels come from the
 * fragment arguments, each with a default when absent. The confirm button goes through
 * ConfirmClickListener, which hands the shown number text to the OnDialListener set through
 * setListener. The close icon dismisses the dialog through DismissClickListener.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class CallDialogFragment extends DialogFragment {

    private TextView titleText;
    /**
     * Package-private, like listener, because ConfirmClickListener reads this view's text as the
     * number to dial.
     */
    TextView messageText;
    private Button confirmButton;
    private ImageView closeButton;
    OnDialListener listener;

    public interface OnDialListener {
        /**
         * 确认拨号
         *
         * @param phone 显示的电话号码文本
         */
        void onDial(String phone);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog callDialog = new Dialog(getActivity());
        callDialog.setCanceledOnTouchOutside(false);
        // requestFeature must run before setContentView; otherwise the window rejects the feature
        // request with an AndroidRuntimeException.
        callDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        callDialog
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        callDialog.setContentView(R.layout.dial_layout);
        // A transparent window background leaves only the layout's own drawing visible, instead of
        // the default dialog frame.
        callDialog
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleText = (TextView) callDialog.findViewById(R.id.title_text);
        messageText =( TextView)callDialog.findViewById(R.id.massage_text);
        confirmButton = (Button) callDialog.findViewById(R.id.confirm_button);
        closeButton = (ImageView) callDialog.findViewById(R.id.close_view);

        // getArguments() must not be null here. A missing key falls back to its default; for
        // example, no KEY_MESSAGE shows the default number text.
        Bundle args = getArguments();
        String title = args.getString("KEY_TITLE", "拨电话");
        String positive = args.getString("KEY_POSITIVE_BUTTON", "确定");
        String negative = args.getString("KEY_NEGATIVE_BUTTON", "");
        String messageTextValue = args.getString("KEY_MESSAGE", "4001234567");
        if (titleText.length() > 0) {
            titleText.setText(title);
        }
        if (messageTextValue.length() > 0) {
            messageText.setText(messageTextValue);
        }

        // The negative label is never displayed. It only decides whether the close icon works, so
        // an empty or absent label hides the icon entirely.
        if (negative.length() > 0) {
            closeButton.setOnClickListener(new DismissClickListener(this));
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // An empty positive label hides the confirm button, and then the dial listener can never
        // fire.
        if (positive.length() > 0) {
            confirmButton.setText(positive);
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        callDialog.show();
        return callDialog;
    }

    /**
     * 设置监听器
     */
    public void setListener(OnDialListener listener){
        this.listener = listener;

    }

}
