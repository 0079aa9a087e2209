/*
 * Receives the date chosen in a date picker, stores its year, month and day on the add-car
 * activity, and writes them to the expiry date view as one digit string.
 */
package com.zendatix.chehei.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final AddCarPrimaryActivity activity;

    DateSetListener(AddCarPrimaryActivity activity) {
        this.activity = activity;
    }

    // Shows the picked date as yyyyMMdd, zero-padding month and day
    private void updateDateText() {
        // DatePicker months are zero-based, so month + 1 is the calendar month; each branch pads
        // whichever of month and day is a single digit. Example: month index 2 and day 5 append
        // "03" and "05" to the year.
        if (this.activity.month + 1 < 10 && this.activity.day < 10) {
            this.activity.expireDateView.setText(this.activity.year + "0" + (this.activity.month + 1) + "0" + this.activity.day);
        } else if (this.activity.month + 1 < 10 && this.activity.day >= 10) {
            this.activity.expireDateView.setText(this.activity.year + "0" + (this.activity.month + 1) + this.activity.day);
        } else if (this.activity.month + 1 >= 10 && this.activity.day < 10) {
            // The leading "" makes the whole expression string concatenation; without it, year and
            // month + 1 would be added as numbers.
            this.activity.expireDateView.setText("" + this.activity.year + (this.activity.month + 1) + "0" + this.activity.day);
        } else if (this.activity.month + 1 >= 10 && this.activity.day >= 10) {
            this.activity.expireDateView.setText("" + this.activity.year + (this.activity.month + 1) + this.activity.day);
        }

    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // The values are stored on the activity first, because updateDateText reads them from
        // there rather than from its parameters.
        this.activity.year = year;
        this.activity.month = month;
        this.activity.day = day;
        this.updateDateText();
    }
}
