package org.lorvolin.dota2mobile.internal;

import android.util.Log;

import org.lorvolin.dota2mobile.LanguageAssets;
import org.lorvolin.dota2mobile.LauncherActivity;

public final class LanguagePrepareTask implements Runnable {
  public final LauncherActivity activity;
  public final String languageCode;
  public final boolean useRussian;

  public LanguagePrepareTask(LauncherActivity activity, String languageCode, boolean useRussian) {
    this.activity = activity;
    this.languageCode = languageCode;
    this.useRussian = useRussian;
  }

  @Override
  public void run() {
    try {
      // Progress and cancellation go through LanguageProgress. The outcome is posted to the UI
      // thread: kind 0 for success, 1 for failure.
      LanguageAssets.prepare(activity, new LanguageProgress(this));
      activity.runOnUiThread(new LanguageResultTask(this, 0));
    } catch (Exception ex) {
      Log.e("AV-DOTA-LANG", "Language preparation failed", ex);
      activity.runOnUiThread(new LanguageResultTask(this, 1));
    }
  }
}
