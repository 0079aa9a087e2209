/*
 * Takes the date picked in a date picker dialog and stores year, month and day on the insured-info
 * activity. It then formats them as year-month-day text and writes that text into the date field
 * named by the activity's dateType.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class InsuredInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
  final InsuredInfoActivity activity;

  private String date;

  InsuredInfoDateSetListener(InsuredInfoActivity activity) {
    this.activity = activity;
  }

  private void updateDate() {
    // month and day are zero-padded to two digits
    if (activity.month + 1 < 10 && activity.day < 10) {
      // The picker's month is zero-based, so 1 is added before padding; for example month 8 and
      // day 5 give year-09-05, and month 10 and day 12 give year-11-12.
      date = activity.year + "-0" + (activity.month + 1) + "-0" + activity.day;
    } else if (activity.month + 1 < 10 && activity.day >= 10) {
      date = activity.year + "-0" + (activity.month + 1) + "-" + activity.day;
    } else if (activity.month + 1 >= 10 && activity.day < 10) {
      date = activity.year + "-" + (activity.month + 1) + "-0" + activity.day;
    } else if (activity.month + 1 >= 10 && activity.day >= 10) {
      date = activity.year + "-" + (activity.month + 1) + "-" + activity.day;
    }

    // dateType must be set on the activity before the dialog opens; a value that matches no branch
    // leaves every field unchanged, and a null dateType throws here.
    if (activity.dateType.equals("first_date")) {
      activity.firstDate.setContent(date);
    } else if (activity.dateType.equals("owner_card_deadline_statr")) {
      activity.ownerCardStatr.setContent(date);
    }else if (activity.dateType.equals("owner_card_deadline_end")) {
      activity.ownerCardEnd.setContent(date);
    } else if (activity.dateType.equals("insured_card_deadline_statr")) {
      activity.insuredCardStatr.setContent(date);
    }else if (activity.dateType.equals("insured_card_deadline_end")) {
      activity.insuredCardEnd.setContent(date);
    }else if (activity.dateType.equals("be_insured_card_deadline_statr")) {
      activity.rBeInsuredCardStatr.setContent(date);
    }else if (activity.dateType.equals("be_insured_card_deadline_end")) {
      activity.rBeInsuredCardEnd.setContent(date);
    }
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The activity fields are written before updateDate runs, because it reads them back from the
    // activity rather than from the arguments.
    activity.year = year;
    activity.month = monthOfYear;
    activity.day = dayOfMonth;

    updateDate();
  }
}
