/*
 * A screen that only inflates the activity_intger_task layout when created and has no further
 * logic.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zendatix.chehei.R;

public class IntgerTaskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intger_task);
    }
}
