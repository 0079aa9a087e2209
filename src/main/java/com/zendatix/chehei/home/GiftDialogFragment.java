/*
 * Full-screen gift dialog that collects a phone number. Its title, message and confirm label come
 * from the fragment arguments with defaults, and the keyboard is forced open. The close icon and
 * confirm button are wired to CancelGiftListener and SubmitGiftListener. SubmitGiftListener checks
 * phoneInput and passes it to the OnGiftListener set through setListener, and both handlers hide
 * the keyboard before dismissing.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class GiftDialogFragment extends DialogFragment {


    private TextView titleText;
    private TextView messageText;
    private Button confirmButton;
    private ImageView closeButton;

    /**
     * Package-private, like phoneInput, so SubmitGiftListener can read it. A null listener means
     * submitting only closes the dialog.
     */
    OnGiftListener listener;

    EditText phoneInput;

    public interface OnGiftListener {
        /**
         * 发送手机号码
         *
         * @param phone 手机号码
         */
        void onGift(String phone);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog giftDialog = new Dialog(getActivity());
        giftDialog.setCanceledOnTouchOutside(false);
        // Must come before setContentView, which is why all window setup happens first.
        giftDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        giftDialog
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        giftDialog.setContentView(R.layout.gift_layout);
        giftDialog
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleText = (TextView) giftDialog.findViewById(R.id.title_text);
        messageText = (TextView) giftDialog.findViewById(R.id.massage_text);
        confirmButton = (Button) giftDialog.findViewById(R.id.confirm_button);
        closeButton = (ImageView) giftDialog.findViewById(R.id.close_view);

        phoneInput = (EditText) giftDialog.findViewById(R.id.phone_edittext);

        // Arguments must be set. There is no negative key here, so the close icon always works.
        Bundle args = getArguments();
        String title = args.getString("KEY_TITLE", "赠送代金券");
        String positive = args.getString("KEY_POSITIVE_BUTTON", "点击赠送");
        String messageTextValue = args.getString("KEY_MESSAGE", "您即将赠送好友价值0元的代金券");
        // An empty title or message leaves whatever text the layout declares.
        if (title.length() > 0) {
            titleText.setText(title);
        }
        if (messageTextValue.length() > 0) {
            messageText.setText(messageTextValue);
        }

        closeButton.setOnClickListener(new CancelGiftListener(this, giftDialog));

        if (positive.length() > 0) {
            confirmButton.setText(positive);
            confirmButton.setOnClickListener(new SubmitGiftListener(this, giftDialog));
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        giftDialog.show();
        // Set after show so the keyboard opens together with the dialog. The cancel and submit
        // listeners switch it back to hidden before dismissing.
        giftDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return giftDialog;
    }

    /**
     * 设置监听器
     */
    public void setListener(OnGiftListener listener) {
        this.listener = listener;

    }

}
