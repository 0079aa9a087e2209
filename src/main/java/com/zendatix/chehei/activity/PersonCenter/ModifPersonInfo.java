/*
 * A BaseActivity screen that only inflates the ers_person_my_info_gai layout when it is created.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class ModifPersonInfo extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ers_person_my_info_gai);
    }
}
