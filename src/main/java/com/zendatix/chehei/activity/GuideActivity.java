/*
 * Intro screen that plays a bundled video and offers two buttons: one opens the login screen on
 * top of it, and the other opens the main screen and closes this one. Playback follows the
 * lifecycle, starting on resume and pausing on pause. On every resume, a user id above zero makes
 * the screen finish itself.
 */
package com.zendatix.chehei.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.ui_elements.CustomVideoView;

 public class GuideActivity extends Activity implements View.OnClickListener {
     CustomVideoView videoView;
     private Button loginButton;
     private Button mainButton;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_guild);
         videoView = findViewById(R.id.video_view);
         mainButton = findViewById(R.id.main_button);
         loginButton = findViewById(R.id.login_button);
         setupVideo();
     }

     @Override
     protected void onResume() {
         super.onResume();
         if (UserModel.getInstance().getUserId() > 0) {
             finish();
         }
         // start() still runs after finish() was called above, because finish only schedules the
         // close.
         videoView.start();
     }

     @Override
     protected void onPause() {
         super.onPause();
         videoView.pause();

     }

     @Override
     public void onClick(View v) {
         switch (v.getId()) {
             case R.id.login_button:
                 startActivity(new Intent(GuideActivity.this, Login.class));
                 break;
             case R.id.main_button:
                 startActivity(new Intent(GuideActivity.this, MainActivity.class));
                 finish();
                 break;
         }
     }

     private void setupVideo() {
         // Builds an android.resource URI from the package name and the raw intro clip's resource
         // id, so the video view can play it straight from the app package.
         String onPathUrl = "android.resource://" + getPackageName() + "/" + R.raw.intro;
         videoView.setVideoURI(Uri.parse(onPathUrl));
         videoView.setOnCompletionListener(new GuideMusicCompletionListener(this));
         mainButton.setOnClickListener(this);
         loginButton.setOnClickListener(this);
     }

     @Override
     protected void onDestroy() {
         super.onDestroy();
     }


 }
