/*
 * On confirm, copies the wheel's selected item into the target TextView and recolours it with
 * picker_chosen_text. It may then pass the selected position to the popup's StateListener, and
 * finally dismisses the popup.
 */
package com.zendatix.chehei.Common.layout;

import android.view.View;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.Common.customize.WheelView;

class ConfirmClickListener implements View.OnClickListener {
final PickerPopup popup;
final WheelView wheel;
final TextView target;

/**
 * wheel and target come from the same showPicker call, so the item written is always from the
 * wheel that call filled.
 */
ConfirmClickListener(PickerPopup popup, WheelView wheel, TextView target) {
        this.popup = popup;
        this.wheel = wheel;
        this.target = target;
        }

@Override
public void onClick(View v) {
        String item = wheel.getSelectedItem();
        target.setText(item);
        String content = target.getText().toString().trim();
        target.setTextColor(popup.context.getResources().getColor(R.color.picker_chosen_text));
        // The listener is notified only when notifyOnConfirm is true and a listener is set.
        if (popup.notifyOnConfirm && popup.listener != null) {
        popup.listener.onStateChanged(wheel.getSelectedPosition());
        }
        popup.popupWindow.dismiss();
        }
        }
