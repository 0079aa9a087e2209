/*
 * Takes the date picked in a DatePickerDialog, stores year, month and day on LoveCarAddActivity
 * and writes them as text into the activity's cityLabel.
 */
package com.zendatix.chehei.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class LoveCarDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final LoveCarAddActivity activity;

    LoveCarDatePickerListener(LoveCarAddActivity act){
        this.activity = act;
    }

    private void updateDateText() {
        // The picker's month is zero-based, so 1 is added for display: month 2 with day 5 in year
        // Y shows as Y-3-5, without zero padding.
        activity.cityLabel.setText(activity.year + "-" + (activity.month + 1) + "-" + activity.day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Stored first, because updateDateText reads the values back from the activity.
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;

        updateDateText();
    }
}
