package org.lorvolin.dota2mobile;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.lorvolin.dota2mobile.internal.LanguagePrepareTask;
import org.lorvolin.dota2mobile.internal.StartupTask;

public class LauncherActivity extends Activity {
  // Read by the background copy, so it is volatile.
  public volatile boolean cancelled;
  public boolean prepared;
  public boolean resumed;
  public ProgressBar bar;
  public TextView status;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
    status = new TextView(this);
    layout.addView(bar);
    layout.addView(status);
    setContentView(layout);
    String languageCode = getResources().getConfiguration().getLocales().get(0).getLanguage();
    new Thread(new LanguagePrepareTask(this, languageCode, languageCode.equals("ru"))).start();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
    Entry.currentActivity = new WeakReference<>(this);
    // Texts that became ready while paused launch now.
    if (prepared) {
      launch();
    }
  }

  @Override
  protected void onPause() {
    resumed = false;
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    cancelled = true;
    super.onDestroy();
  }

  public void launch() {
    try (InputStream in = getAssets().open("config.json")) {
      new StartupTask(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), 0).run();
    } catch (IOException | JSONException ex) {
      Log.e("AV-DOTA", "Config unreadable", ex);
    }
  }
}
