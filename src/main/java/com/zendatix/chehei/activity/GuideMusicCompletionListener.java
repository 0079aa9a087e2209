package com.zendatix.chehei.activity;

import android.media.MediaPlayer;

class GuideMusicCompletionListener implements MediaPlayer.OnCompletionListener {
	final GuideActivity activity;

	GuideMusicCompletionListener(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		// Restarting on completion loops the intro video (its music with it) while the guide shows.
		activity.videoView.start();
	}
}
