package org.lorvolin.dota2mobile.internal;

import android.app.Activity;
import android.util.Log;

import androidx.loader.app.services.l;

public final class UpdateCheckTask implements Runnable {
  public final Activity activity;

  public UpdateCheckTask(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Runtime failures in the check are only logged, so they never reach the thread running this
    // task.
    try {
      l.j(activity);
    } catch (RuntimeException ex) {
      Log.w("AV-DOTA", "Update check unavailable", ex);
    }
  }
}
