/*
 * Runs a repeating background check on API 21+. onCreate schedules job id 1 with a five-minute
 * minimum delay, persisted across reboots and needing any network. Each onStartJob switches the
 * location manager to its no-journey GPS mode when no journey is active, then schedules the same
 * JobInfo again. Because the id is fixed, each schedule call replaces the pending job instead of
 * adding another.
 */
package com.evvirix.journey;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.utils.SdkLogger;

@TargetApi(21)
public class JourneyJobService extends JobService {

    private JobScheduler jobScheduler;
    private JobInfo jobInfo;

    public void scheduleJob() {

        if (Build.VERSION.SDK_INT >= 21) {

            jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JourneyJobService.class.getName()));
            builder.setMinimumLatency(5 * 60 * 1000); // 5 分钟后

            builder.setPersisted(true);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            jobInfo = builder.build();
            int result = jobScheduler.schedule(jobInfo);
            SdkLogger.log("JourneyJobService", "initJob result == " + result);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        scheduleJob();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        SdkLogger.log("JourneyJobService", "osj");
        // 如果在行程中，则一切不变，否则切换到行程外
        if (!JourneyLocationManager.journeyActive) {
            JourneyLocationManager.getInstance().switchToGpsNoJourneyMode();
            SdkLogger.log("JourneyJobService", "osj sGNJM");
        }

        // Both fields are set only by scheduleJob, which onCreate calls; this check skips
        // rescheduling when they were never set.
        if (jobScheduler != null && jobInfo != null) {
            jobScheduler.schedule(jobInfo);
        }
        // Returning false tells the system the work finished synchronously, so no jobFinished call
        // is needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        SdkLogger.log("JourneyJobService", "onStopJob");
        return false;
    }

}
