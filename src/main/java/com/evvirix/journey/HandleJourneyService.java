package com.evvirix.journey;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.model.AccelSample;
import com.evvirix.journey.model.GpsFix;
import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.payload.AccelSampleSection;
import com.evvirix.journey.payload.JourneyPayload;
import com.evvirix.journey.payload.LocationSection;
import com.evvirix.journey.payload.SpeedSampleSection;
import com.evvirix.journey.request.GzipUrlRequest;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.utils.JourneyConfig;
import com.evvirix.journey.utils.JourneyDataStore;
import com.evvirix.journey.utils.SdkLogger;

import java.util.ArrayList;

/**
 * The SDK's core service, started by JourneyManager.initCoreService(). It starts JourneyService
 * (detection), hears each journey start and stop, turns a finished journey into an upload and
 * keeps the uploads in a queue (saved to a file) until the server has taken them. One upload is
 * in flight at a time; a failed one is sent again after a delay that grows by DELAY_ITEM.
 */
public class HandleJourneyService extends Service {
    static final String QUEUE_FILE = "PingJiaPendingUploadData.sdf";

    CountDownTimer saveDataTimer;
    CountDownTimer refreshDataTimer;
    Intent refreshDataIntent;
    /**
     * Starts at 0; by the class rule each failed upload adds DELAY_ITEM, giving 60 s, then 120 s,
     * and so on.
     */
    long CURRENT_RETRY_DELAY = 0;
    long DELAY_ITEM = 60000L;
    Handler reTryhandler;
    ArrayList<JourneyPayload> queue = new ArrayList<>();
    /**
     * The payload in flight, or null when none is. Every processQueue call is guarded by it, so
     * only one upload runs at a time.
     */
    JourneyPayload sending;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        // Retries are posted to the main thread, where the service's own callbacks also run.
        reTryhandler = new Handler(Looper.getMainLooper());
        // a restart after the process was killed: the config and the queue come back from files
        if (JourneyConfig.journeyConfigData == null) {
            JourneyConfig.journeyConfigData = (JourneyConfigData) ObjectFileStore.load("JourneyConfigPersistence.sdf", this);
        }
        // Anything but a list, including null when there is no file, leaves the queue empty.
        Object saved = ObjectFileStore.load(QUEUE_FILE, this);
        if (saved instanceof ArrayList) {
            queue = (ArrayList<JourneyPayload>) saved;
        }
        saveDataTimer = new PeriodicSaveTimer(this, 60000L, 1000L);
        refreshDataTimer = new RefreshDataTimer(this, 5000L, 1000L);
        refreshDataIntent = new Intent("RiskRefreshDataMessage_PJ");
        JourneyLocationManager.getInstance().setStartListener(new JourneyStartHandler(this));
        JourneyLocationManager.getInstance().setStopListener(new JourneyStopHandler(this));
        // a journey cut short by the process dying is uploaded with what was saved of it
        Object pending = ObjectFileStore.load("PingJiaPendingOriginalData.sdf", this);
        // Skipped while a journey is active, since JourneyDataStore is still being filled for it.
        if (pending instanceof ArrayList && !JourneyLocationManager.journeyActive) {
            JourneyDataStore.locationRecords = (ArrayList<JourneyLocationRecord>) pending;
            // Deleted before processing, so a later onCreate does not queue the same journey
            // again.
            ObjectFileStore.delete("PingJiaPendingOriginalData.sdf", this);
            processCompletedJourney();
        }
        // Started last, once both listeners are set, so a start or stop it reports finds them in
        // place.
        startService(new Intent(this, JourneyService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command, sticky restarts included, resumes the queue only if nothing is in
        // flight.
        if (sending == null) {
            processQueue();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds the upload of the journey that just stopped from what it recorded and queues it.
     */
    void processCompletedJourney() {
        JourneyPayload payload = new JourneyPayload();
        for (JourneyLocationRecord record : JourneyDataStore.locationRecords) {
            LocationSection section = new LocationSection();
            section.setSample(record);
            payload.locations.add(section);
        }
        for (GpsFix callWindow : JourneyDataStore.cellRecords) {
            SpeedSampleSection section = new SpeedSampleSection();
            section.setSample(callWindow);
            payload.speedSamples.add(section);
        }
        for (AccelSample gravity : JourneyDataStore.callRecords) {
            AccelSampleSection section = new AccelSampleSection();
            section.setSample(gravity);
            payload.accelSamples.add(section);
        }
        // The array is taken by reference; clear() only sets the store's field to null.
        payload.matrix = JourneyDataStore.coordinateMatrix;
        // clear() gives the store new lists, so the next journey cannot add to what was just read.
        JourneyDataStore.clear();
        SdkLogger.log("HandleJourneyService", "journey queued, records == " + payload.locations.size());
        queue.add(payload);
        // Saved on every change so that a killed process gets the queue back in onCreate.
        ObjectFileStore.save(queue, QUEUE_FILE, this);
        if (sending == null) {
            processQueue();
        }
    }

    /**
     * Sends the oldest queued journey; UploadErrorListener removes it or schedules the retry.
     */
    void processQueue() {
        if (queue.isEmpty()) {
            sending = null;
            return;
        }
        // Oldest first. It stays in the queue and its file until removeFromQueue, so a process
        // death mid-upload means it is sent again.
        sending = queue.get(0);
        GzipUrlRequest request = new GzipUrlRequest(sending);
        request.setListener(new UploadErrorListener(this, sending));
        request.send(getApplicationContext());
    }

    /**
     * The server took (or refused for good) this journey: drop it and send the next one.
     */
    void removeFromQueue(JourneyPayload payload) {
        // Removes the first element equal to payload.
        queue.remove(payload);
        ObjectFileStore.save(queue, QUEUE_FILE, this);
        // processQueue sets sending to null when nothing is left.
        processQueue();
    }
}
