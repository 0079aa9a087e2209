/*
 * Closes the owning PickerPopup's window when cancel is clicked, without writing to the target or
 * notifying anyone.
 */
package com.zendatix.chehei.Common.layout;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
final PickerPopup popup;

DismissClickListener(PickerPopup popup) {
        this.popup = popup;
        }

@Override
public void onClick(View v) {
        popup.popupWindow.dismiss();
        }
        }
