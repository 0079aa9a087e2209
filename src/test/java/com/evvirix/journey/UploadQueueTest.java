/*
 * Robolectric test of HandleJourneyService uploading finished journeys to the test server. record
 * fills the static JourneyDataStore with a synthetic drive, and processCompletedJourney queues and
 * sends it. The test then reads the service's queue, CURRENT_RETRY_DELAY and DELAY_ITEM directly.
 * Failures are forced by rewriting the static ApiUtil.TELEMETRY_URL, which every later upload in
 * the same JVM also reads, so it must be put back.
 */
package com.evvirix.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.evvirix.journey.http.listener.JourneyManager;
import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.util.ApiUtil;
import com.evvirix.journey.utils.JourneyDataStore;
import com.zendatix.chehei.TestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.JourneyApi;
import stubserver.StubServer;
import stubserver.Users;

/** J13: a finished journey is queued and uploaded; a failed upload is sent again from the queue. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {

    /**
     * Clears the store, then writes seconds + 1 fixes one second apart, so the drive spans exactly
     * seconds. Example: record(200) writes 201 fixes from start to start + 200000 ms, which gives
     * the 200 checked as end − start. Latitude moves 0.0001 per fix and speed stays 11.
     */
    static void record(int seconds) {
        JourneyDataStore.clear();
        long start = System.currentTimeMillis();
        for (int i = 0; i <= seconds; i++) {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(31.23 + i * 0.0001);
            fix.setLongitude(121.47);
            fix.setSpeed(11);
            fix.setTime(start + i * 1000L);
            JourneyDataStore.addLocationRecord(new JourneyLocationRecord(fix, 1, 0));
        }
    }

    @Test
    public void failedUploadIsRetriedFromTheQueueAndShortJourneysAreRefused() {
        StubServer server = TestSupport.server();
        Users.User user = server.users.create();
        Context app = RuntimeEnvironment.getApplication();
        JourneyConfigData cfg = new JourneyConfigData();
        cfg.userId = String.valueOf(user.id);
        cfg.secretKey = user.secret;
        cfg.channelId = "pj_9999";
        JourneyManager.getInstance().setConfigData(cfg, app);
        HandleJourneyService service = Robolectric.buildService(HandleJourneyService.class).create().get();
        String url = ApiUtil.TELEMETRY_URL;
        JourneyApi api = server.module(JourneyApi.class);
        // Counted before this test uploads anything, so the last check sees only this test's own
        // requests on the shared server.
        long uploads = server.requested().stream().filter(p -> p.endsWith("procOffboardTrip")).count();   // other tests' drives

        // the upload path is down (404): the journey stays queued and a retry is scheduled
        ApiUtil.TELEMETRY_URL = url.replace("procOffboardTrip", "down");
        record(200);
        service.processCompletedJourney();
        TestSupport.waitUntil(() -> service.CURRENT_RETRY_DELAY == service.DELAY_ITEM, 20);
        assertEquals(1, service.queue.size());
        ApiUtil.TELEMETRY_URL = url;
        // The URL is restored before the main looper is advanced by DELAY_ITEM, so the scheduled
        // retry is the upload that succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.DELAY_ITEM));
        TestSupport.waitUntil(() -> service.queue.isEmpty(), 20);
        assertEquals(1, api.trips(user.id).size());
        assertEquals(200, api.trips(user.id).get(0).end - api.trips(user.id).get(0).start);
        // A successful retry resets the delay to 0.
        assertEquals(0, service.CURRENT_RETRY_DELAY);

        // under 3 minutes: the server answers status 13 and the journey is dropped, not retried
        record(120);
        service.processCompletedJourney();
        TestSupport.waitUntil(() -> service.queue.isEmpty(), 20);
        assertEquals(1, api.trips(user.id).size());
        // Plus 2: the successful retry and the refused short journey. The failed first attempt
        // went to the rewritten path, so it is not counted.
        assertTrue(server.requested().stream().filter(p -> p.endsWith("procOffboardTrip")).count() == uploads + 2);
    }

    /** J13: a failed upload whose error text holds a bare '%' stays queued for the retry. */
    @Test
    public void errorReplyWithAPercentSignKeepsTheJourneyForTheRetry() {
        StubServer server = TestSupport.server();
        Users.User user = server.users.create();
        JourneyConfigData cfg = new JourneyConfigData();
        cfg.userId = String.valueOf(user.id);
        cfg.secretKey = user.secret;
        cfg.channelId = "pj_9999";
        JourneyManager.getInstance().setConfigData(cfg, RuntimeEnvironment.getApplication());
        HandleJourneyService service = Robolectric.buildService(HandleJourneyService.class).create().get();
        String url = ApiUtil.TELEMETRY_URL;
        // the stand-in answers an unknown path 404 with the path in its text: "no such path: .../100%"
        ApiUtil.TELEMETRY_URL = url.replace("procOffboardTrip", "100%25");
        try {
            record(200);
            service.processCompletedJourney();
            TestSupport.waitUntil(() -> service.CURRENT_RETRY_DELAY == service.DELAY_ITEM, 20);
            assertEquals(1, service.queue.size());
        } finally {
            ApiUtil.TELEMETRY_URL = url;
        }
    }
}
