/*
 * Date picker callback for SecondBindingCar. It stores the chosen year, month and day on the
 * screen and writes them as a dash-separated string into firstDate.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SecondBindingCarDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SecondBindingCar secondBindingCar;
    SecondBindingCarDateSetListener(SecondBindingCar car) {
        secondBindingCar = car;
    
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.secondBindingCar.year = year;
        // DatePickerDialog reports months from 0 to 11, so the raw value is stored here and one is
        // added only when formatting.
        this.secondBindingCar.month = month;
        this.secondBindingCar.day = dayOfMonth;
        updateFirstDate();
    }

    // Shows the picked date as yyyy-MM-dd, padding month and day with a leading zero
    private void updateFirstDate() {
        // The four branches cover each mix of one- and two-digit month and day. For example, a
        // stored month 2 and day 7 become 03 and 07, while month 10 and day 15 give 11 and 15.
        if (this.secondBindingCar.month + 1 < 10 && this.secondBindingCar.day < 10) {
            this.secondBindingCar.firstDate.setContent(this.secondBindingCar.year + "-" + "0" + (this.secondBindingCar.month + 1) + "-" + "0" + this.secondBindingCar.day);
        } else if (this.secondBindingCar.month + 1 < 10 && this.secondBindingCar.day >= 10) {
            this.secondBindingCar.firstDate.setContent(this.secondBindingCar.year + "-" + "0" + (this.secondBindingCar.month + 1) + "-" + this.secondBindingCar.day);
        } else if (this.secondBindingCar.month + 1 >= 10 && this.secondBindingCar.day < 10) {
            this.secondBindingCar.firstDate.setContent(this.secondBindingCar.year + "-" + (this.secondBindingCar.month + 1) + "-" + "0" + this.secondBindingCar.day);
        } else if (this.secondBindingCar.month + 1 >= 10 && this.secondBindingCar.day >= 10) {
            this.secondBindingCar.firstDate.setContent(this.secondBindingCar.year + "-" + (this.secondBindingCar.month + 1) + "-" + this.secondBindingCar.day);
        }
    }
}
