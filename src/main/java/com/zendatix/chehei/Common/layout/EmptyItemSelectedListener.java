/*
 * Selection listener whose callback does nothing; PickerPopup installs it, so scrolling the wheel
 * changes nothing until confirm reads the selection.
 */
package com.zendatix.chehei.Common.layout;

import com.zendatix.chehei.Common.customize.WheelView;

// 选择器的空实现
class EmptyItemSelectedListener implements WheelView.OnItemSelectedListener {

final PickerPopup popup;

EmptyItemSelectedListener(PickerPopup popup) {
        this.popup = popup;
        }

@Override
public void onItemSelected(int index, String item) {

        }
        }
