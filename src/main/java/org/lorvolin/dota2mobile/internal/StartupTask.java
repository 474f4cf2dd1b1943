package org.lorvolin.dota2mobile.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.lorvolin.dota2mobile.Entry;
import org.json.JSONObject;

/**
 * Runs the step picked by kind, and kind fixes what payload must be: a JSONObject for 0, an
 * Activity otherwise.
 */
public final class StartupTask implements Runnable {
  public final int kind;
  public final Object payload;

  public StartupTask(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public void run() {
    switch (kind) {
      // kind 0: payload is the config to keep before the delayed start
      case 0 -> {
        if (!Entry.started) {
          Entry.pendingConfig = (JSONObject) payload;
          // Entry.start runs 700 ms later on the main looper, not during this call.
          new Handler(Looper.getMainLooper()).postDelayed(new EntryStartTask(), 700L);
        }
      }
      // any other kind: payload is the activity to mark as ready
      default -> {
        if (!Entry.ready) {
          Activity activity = (Activity) payload;
          // Only the activity that is still current and alive may set ready. A stale or closing
          // one is ignored.
          if (Entry.currentActivity.get() == activity && !activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(activity, "", Toast.LENGTH_LONG);
            Entry.ready = true;
            Log.i("AV-DOTA", "ready " + activity.getClass().getName());
          }
        }
      }
    }
  }
}
