package analytics.tracking.agent;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for an analytics agent (unknown vendor; no registry serves it): it times the pages a
 * user visits and logs them instead of uploading them.
 */
public class AnalyticsAgent {

    public enum ScenarioType {
        E_UM_NORMAL
    }

    private static ScenarioType scenario = ScenarioType.E_UM_NORMAL;
    private static String page;
    private static long resumedAt;

    public static void setScenarioType(Context context, ScenarioType type) {
        scenario = type;
    }

    public static void onResume(Context context) {
        page = context.getClass().getSimpleName();
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (page != null) {
            Log.d("AnalyticsAgent", scenario + " page " + page + ": " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
            page = null;
        }
    }
}
