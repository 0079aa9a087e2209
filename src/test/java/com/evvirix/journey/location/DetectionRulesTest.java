/*
 * Feeds hand-made GPS fixes to JourneyLocationManager through Drive and checks its start, stop and
 * event rules. setUp installs a default JourneyConfigData and a new Drive, so each test begins
 * with no journey.
 */
package com.evvirix.journey.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.utils.JourneyConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the rules journey detection rests on (JourneyLocationManager, TurnDetector). */
@RunWith(RobolectricTestRunner.class)
public class DetectionRulesTest {
    Drive drive;
    JourneyLocationManager jlm;

    @Before
    public void setUp() throws Exception {
        JourneyConfig.journeyConfigData = new JourneyConfigData();
        drive = new Drive();
        jlm = drive.manager();
    }

    @Test
    public void journeyStartsOnThreeFixesAtWalkingPaceOrOneFastAccurateFix() {
        drive.fix(4.5, 0);
        drive.fix(4.5, 0);
        // The 3.0 m/s fix breaks the run, so the journey starts only on the third 4.5 m/s fix
        // after it.
        drive.fix(3.0, 0);
        drive.fix(4.5, 0);
        drive.fix(4.5, 0);
        assertFalse(JourneyLocationManager.journeyActive);
        drive.fix(4.5, 0);
        assertTrue(JourneyLocationManager.journeyActive);

        // Stopping and going back to no-journey GPS mode resets detection before the next case.
        jlm.stopJourney();
        jlm.switchToGpsNoJourneyMode();
        // One 12.5 m/s fix starts a journey only when it is accurate enough: 8 m is refused and 4
        // m is accepted.
        drive.fix(12.5, 0, 8F);
        assertFalse(JourneyLocationManager.journeyActive);
        drive.fix(12.5, 0, 4F);
        assertTrue(JourneyLocationManager.journeyActive);

        jlm.stopJourney();
        jlm.switchToGpsNoJourneyMode();
        // With auto mode off in the config, the same accurate fast fix starts nothing.
        JourneyConfig.journeyConfigData.isAutoMode = false;
        drive.fix(12.5, 0, 4F);
        assertFalse(JourneyLocationManager.journeyActive);
    }

    @Test
    public void journeyStopsAfter480SlowFixesUnlessCrawlingInAJam() {
        jlm.manualStart();
        drive.fix(15, 0);
        for (int i = 0; i < 480; i++) {
            drive.fix(0.5, 0);
        }
        // 240 m crawled since the last fast fix: a jam, the count is halved
        assertTrue(JourneyLocationManager.journeyActive);
        // A fast fix resets the slow count; 479 stopped fixes keep the journey going, and the
        // 480th ends it and falls back to network location.
        drive.fix(15, 0);
        for (int i = 0; i < 479; i++) {
            drive.fix(0, 0);
        }
        assertTrue(JourneyLocationManager.journeyActive);
        drive.fix(0, 0);
        assertFalse(JourneyLocationManager.journeyActive);
        assertEquals("NET_LOCATION_MODE", jlm.currentMode);
    }

    @Test
    public void hardBrakeAndTurnAreRecordedAsTypes52And53WithTheirValues() {
        jlm.manualStart();
        for (int i = 0; i < 4; i++) {
            drive.fix(15, 0);
        }
        // The speeds 15, 10.8 and 6.6 m/s are two one-second drops of 4.2 m/s each, yet the test
        // expects only one type 52 event, with value 4.2.
        drive.fix(10.8, 0);
        drive.fix(6.6, 0);
        for (int i = 0; i < 9; i++) {
            drive.fix(10, 0);
        }
        // a right turn at 30°/s and 10 m/s: v·ω = 10 × 0.52 rad/s
        for (int bearing = 30; bearing <= 90; bearing += 30) {
            drive.fix(10, bearing);
        }
        // With π/6 rad/s for the 30°/s, the turn's value is about 5.24, and the turn is recorded
        // at its last fix, the 90° one.
        List<JourneyLocationRecord> events = Drive.events();
        assertEquals(2, events.size());
        assertEquals(52, events.get(0).mode);
        assertEquals(4.2, events.get(0).reliability, 0.01);
        assertEquals(53, events.get(1).mode);
        assertEquals(10 * Math.PI / 6, events.get(1).reliability, 0.01);
        assertEquals(drive.last.getLatitude(), events.get(1).latitude, 1e-9);
    }
}
