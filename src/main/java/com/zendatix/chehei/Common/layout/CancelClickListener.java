/*
 * Closes the owning PickerPopup's window on click, leaving the target TextView and the listener
 * untouched.
 */
package com.zendatix.chehei.Common.layout;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
final PickerPopup popup;

CancelClickListener(PickerPopup popup) {
        this.popup = popup;
        }

@Override
public void onClick(View v) {
        popup.popupWindow.dismiss();
        }
        }
