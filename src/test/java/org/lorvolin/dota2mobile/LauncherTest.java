package org.lorvolin.dota2mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvolin.dota2mobile.internal.StartupTask;
import org.lorvolin.dota2mobile.internal.UpdateCheckTask;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
  @Before
  public void resetEntry() {
    Entry.started = false;
    Entry.ready = false;
  }

  // Lets the background copy finish and post its results before the launcher resumes.
  static LauncherActivity startLauncher() throws Exception {
    ActivityController<LauncherActivity> launcher =
        Robolectric.buildActivity(LauncherActivity.class).create().start();
    for (int i = 0; i < 20; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return launcher.resume().get();
  }

  @Test
  public void preparesTextsThenStartsEntryAfterDelay() throws Exception {
    LauncherActivity activity = startLauncher();
    assertEquals("en 100%", activity.status.getText().toString());
    assertTrue(new File(activity.getFilesDir(), "texts/ru.txt").isFile());
    assertFalse(Entry.started);
    // A launcher that is not the current activity is never marked ready.
    new StartupTask(Robolectric.buildActivity(LauncherActivity.class).get(), 1).run();
    assertFalse(Entry.ready);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    assertTrue(Entry.started && Entry.ready);
  }

  @Test
  @Config(qualifiers = "ru")
  public void failureOffersRussianDialogAndCloseFinishes() throws Exception {
    new File(RuntimeEnvironment.getApplication().getFilesDir(), "texts").createNewFile();
    LauncherActivity activity = startLauncher();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Не удалось подготовить тексты", shadowOf(dialog).getTitle().toString());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void updateCheckOpensNewerVersionAndLogsMissingOffer() throws Exception {
    Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "stubs/UpdateServer.java", "8444", "stubs/updates").start();
    try {
      for (int i = 0; i < 100; i++) {
        try (Socket socket = new Socket("localhost", 8444)) {
          break;
        } catch (IOException ex) {
          Thread.sleep(100);
        }
      }
      LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).get();
      Entry.pendingConfig = new JSONObject().put("update", "https://localhost:8444/update.json");
      new UpdateCheckTask(activity).run();
      assertEquals("https://localhost:8443/launcher-2.apk",
          shadowOf(activity).getNextStartedActivity().getDataString());
      Entry.pendingConfig.put("update", "https://localhost:8444/missing.json");
      new UpdateCheckTask(activity).run();
      assertEquals("Update check unavailable", ShadowLog.getLogsForTag("AV-DOTA").get(0).msg);
    } finally {
      server.destroy();
    }
  }
}
