package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for JPush (Jiguang push SDK; no registry serves it): the Activity base JPush offers
 * for its usage statistics, which this stand-in does not collect; it is a plain Activity.
 */
public class InstrumentedActivity extends Activity {
}
