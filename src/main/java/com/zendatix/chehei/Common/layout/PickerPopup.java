/*
 * Builds and shows a full-screen popup holding a WheelView filled from data at defIndex. Its
 * cancel, confirm and any_picker_common buttons are wired to listeners that hold this object.
 * Confirm writes the selected item into target and may report the position to listener, depending
 * on notifyOnConfirm. Each showPicker call inflates a new layout and replaces popupWindow and
 * notifyOnConfirm, which the listeners read when clicked.
 */
package com.zendatix.chehei.Common.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatix.chehei.Common.customize.WheelView;
import com.zendatix.chehei.R;
import com.zendatix.chehei.listeners.StateListener;

import java.util.List;

public class PickerPopup {
    Context context;
    PopupWindow popupWindow;
    /**
     * Called by ConfirmClickListener with the selected position.
     */
    StateListener listener;
    boolean notifyOnConfirm;

    public PickerPopup(Context context) {
        this.context = context;
    }

    public void showPicker(String title,List<String> data, int defIndex, TextView target, boolean isLoop,boolean notifyOnConfirm) {
        this.notifyOnConfirm = notifyOnConfirm;
        View content = LayoutInflater.from(context).inflate(R.layout.popup_picker, null);
        WheelView wheel = (WheelView) content.findViewById(R.id.loop_view);
        wheel.setItems(data, defIndex);
        wheel.setIsLoop(isLoop);
        wheel.setOnItemSelectedListener(new EmptyItemSelectedListener(this));

        TextView titleView = (TextView) content.findViewById(R.id.title);
        titleView.setText(title);
        //取消
        content.findViewById(R.id.cancel_picker_common).setOnClickListener(new DismissClickListener(this));
        //确定
        content.findViewById(R.id.confirm_picker_common).setOnClickListener(new ConfirmClickListener(this, wheel, target));
        //任意
        content.findViewById(R.id.any_picker_common).setOnClickListener(new CancelClickListener(this));

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The ARGB value is a partly transparent black laid over everything behind the picker.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        // Focusable lets the popup take key input, so the back key can dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // target only supplies the window to attach to; Gravity.CENTER with zero offsets centres
        // the full-screen content.
        popupWindow.showAtLocation(target, Gravity.CENTER, 0, 0);
    }

}
