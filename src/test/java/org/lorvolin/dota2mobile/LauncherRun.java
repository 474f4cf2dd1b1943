package org.lorvolin.dota2mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The start: runs LauncherActivity as Android would and prints what it shows and opens.
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    for (int i = 0; i < 50; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    System.out.println("label: " + activity.status.getText());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog != null) {
      System.out.println("dialog: " + shadowOf(dialog).getTitle());
    }
    Intent opened = shadowOf(activity).getNextStartedActivity();
    if (opened != null) {
      System.out.println("opened: " + opened.getData());
    }
  }
}
