package org.lorvolin.dota2mobile;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import org.lorvolin.dota2mobile.internal.StartupTask;
import org.lorvolin.dota2mobile.internal.UpdateCheckTask;

public final class Entry {
  public static boolean started;
  public static boolean ready;
  public static JSONObject pendingConfig;
  public static WeakReference<Activity> currentActivity = new WeakReference<>(null);

  public static void start() {
    started = true;
    Activity activity = currentActivity.get();
    if (activity != null) {
      new Thread(new UpdateCheckTask(activity)).start();
      new StartupTask(activity, 1).run();
    }
  }
}
