/*
 * Wraps a SettingZendatix in a View.OnClickListener whose onClick has an empty body, so clicks
 * cause no action.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
  final SettingZendatix settingZendatix;

   SettingClickListener(SettingZendatix settingZendatix) {
    this.settingZendatix = settingZendatix;
  }

  public void onClick(View view) {
  }
}
