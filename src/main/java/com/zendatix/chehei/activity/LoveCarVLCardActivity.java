package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.etop.vl.VLCardAPI;
import com.etop.vl.VLViewfinderView;
import com.zendatix.chehei.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Photographs a driving licence (行驶证) and reads its plate, VIN, engine number and registration
 * date with the ETOP recognition kernel; a read licence opens LoveCarVLCardConfirmActivity. In
 * automatic mode the preview frames trigger focused shots by themselves; in manual mode the user
 * presses the shutter. Both modes, the torch and closing are handled by the LoveCarVL* listeners.
 */
public class LoveCarVLCardActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        View.OnClickListener {

    Camera camera;
    // One kernel object: vlKernel is the handle that is loaded and released, recognizer the one
    // that reads photos.
    VLCardAPI vlKernel;
    VLCardAPI recognizer;
    Camera.PictureCallback pictureCallback = new LoveCarVLPictureCallback(this);
    /**
     * True while a shot is in progress. Frames, the shutter and the refocus timer do nothing
     * meanwhile.
     */
    boolean capturing;
    boolean manualMode;
    // True when the camera has no continuous focus: the timer then refocuses every few seconds.
    boolean keepFocus;
    Timer timer;
    TimerTask timerTask;
    // Tells the user to switch to manual mode when automatic mode has read nothing for a while.
    Timer delayTimer;
    Vibrator vibrator;
    ToneGenerator toneGenerator;
    int screenWidth;
    /**
     * Time in ms of the last automatic focus request; 0 until the first one.
     */
    private long lastShot;
    private SurfaceHolder surfaceHolder;
    VLViewfinderView viewfinderView;
    TextView modeTextView;
    TextView hintTextView;
    ImageButton shutterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car_vl_card);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        viewfinderView = (VLViewfinderView) findViewById(R.id.vl_card_viewfinder);
        modeTextView = (TextView) findViewById(R.id.vl_card_mode_text);
        hintTextView = (TextView) findViewById(R.id.vl_card_hint_text);
        shutterButton = (ImageButton) findViewById(R.id.vl_card_shutter);
        shutterButton.setOnClickListener(this);
        findViewById(R.id.vl_card_flash).setOnClickListener(new LoveCarVLCardFlashListener(this));
        findViewById(R.id.vl_card_mode).setOnClickListener(new LoveCarVLCardModeToggleListener(this));
        findViewById(R.id.vl_card_close).setOnClickListener(new LoveCarVLCardCloseListener(this));
        // A tap on the preview resumes recognition after an unreadable photo.
        findViewById(R.id.vl_card_preview).setOnClickListener(new LoveCarVLResumeClickListener(this));
        surfaceHolder = ((SurfaceView) findViewById(R.id.vl_card_preview)).getHolder();
        surfaceHolder.addCallback(this);

        vlKernel = new VLCardAPI();
        // Both names refer to one object, so nulling vlKernel in onDestroy does not clear
        // recognizer.
        recognizer = vlKernel;
        // A non-zero result is a failed load. The screen then shows a non-cancellable alert.
        if (vlKernel.VLKernalInit(this) != 0) {
            showCameraError("识别核心加载失败");
        }
        delayTimer = new Timer();
        // Fires once, 20 s after creation, in either mode. The task itself skips manual mode.
        delayTimer.schedule(new LoveCarVLSlowHintTask(this), 20000);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Reopened when the surface returns after surfaceDestroyed released it.
            if (camera == null) {
                camera = Camera.open();
            }
            startCamera();
        } catch (Exception e) {
            e.printStackTrace();
            // Camera.open throws when it can't connect, for example when permission is denied.
            showCameraError("无法打开相机，请检查相机权限");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Starts (or restarts) the preview: automatic mode hands every frame to onPreviewFrame, and a
     * camera without continuous focus gets a refocus every 3 s.
     */
    void startCamera() throws Exception {
        Camera.Parameters parameters = camera.getParameters();
        // Some devices return null for the focus-mode list, so null is checked before contains.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            keepFocus = false;
        } else {
            // Without continuous focus, the refocus timer runs only if the camera can autofocus at
            // all.
            keepFocus = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(surfaceHolder);
        // Manual mode gets no frames; onPreviewFrame drives automatic shots only.
        camera.setPreviewCallback(manualMode ? null : this);
        camera.startPreview();
        // timer == null keeps a restart of the preview from stacking a second refocus timer.
        if (keepFocus && timer == null) {
            timer = new Timer();
            timerTask = new LoveCarVLRefocusTask(this);
            // First refocus after 3 s, then every 3 s until releaseCamera cancels it.
            timer.schedule(timerTask, 3000, 3000);
        }
    }

    /** Automatic mode: a frame asks for a focused shot, at most one every 2 s and none while one runs. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = System.currentTimeMillis();
        // lastShot starts at 0, so the first frame always passes. After a request at t, frames up
        // to t + 2000 ms are skipped.
        if (!manualMode && !capturing && now - lastShot > 2000) {
            lastShot = now;
            // Focus comes first; LoveCarVLPauseFocusCallback decides what follows.
            camera.autoFocus(new LoveCarVLPauseFocusCallback(this));
        }
    }

    /** The shutter (manual mode): a focused shot, or a plain one with a beep on a fixed-focus camera. */
    @Override
    public void onClick(View v) {
        // With no camera yet, or a shot already running, the tap is ignored.
        if (camera == null || capturing) {
            return;
        }
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            camera.autoFocus(new LoveCarVLFocusCallback(this));
        } else {
            // ShutterSoundCallback handles the shutter moment; the JPEG goes to pictureCallback.
            camera.takePicture(new ShutterSoundCallback(this), null, pictureCallback);
        }
    }

    /** Keeps the photo in the app's files (the last one of each name), e.g. VLSrc.jpg. */
    void saveImage(byte[] data, String name) throws Exception {
        // Falls back to internal files when external storage is unavailable. The same name
        // overwrites the previous file.
        File file = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), name + ".jpg");
        // try-with-resources closes the stream even when write throws; the exception goes to the
        // caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private void showCameraError(String message) {
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new FinishDialogClickListener(this)).show();
    }

    private void releaseCamera() {
        // The timer is cancelled first, so the refocus task stops before the camera is released.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
        if (camera != null) {
            // The preview callback is removed before stopPreview, so no frame reaches
            // onPreviewFrame during release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Also run by surfaceDestroyed. Each step checks for null, so a second call does nothing.
        releaseCamera();
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (vlKernel != null) {
            vlKernel.VLKernalUnInit();
            vlKernel = null;
        }
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        super.onDestroy();
    }
}
