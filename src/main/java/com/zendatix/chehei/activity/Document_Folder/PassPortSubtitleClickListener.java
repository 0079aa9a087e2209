/*
 * Passes every debounced click it receives to PassPort_DetailActivity.onViewClicked along with the
 * clicked view; the binding reference is kept in a field beside the activity.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassPortSubtitleClickListener extends DebouncingOnClickListener {
  final PassPort_DetailActivity_ViewBinding binding;
  final PassPort_DetailActivity activity;

  PassPortSubtitleClickListener(PassPort_DetailActivity_ViewBinding binding,
      PassPort_DetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
