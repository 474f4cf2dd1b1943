package org.lorvolin.dota2mobile;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LanguageAssets {
  public interface Progress {
    boolean cancelled();

    void update(int progress);
  }

  public static void prepare(Context context, Progress progress) throws IOException {
    String[] names = context.getAssets().list("texts");
    File folder = new File(context.getFilesDir(), "texts");
    if (!folder.isDirectory() && !folder.mkdirs()) {
      throw new IOException("Cannot create " + folder);
    }
    progress.update(0);
    // Reports the percent of files done after each one and stops once cancelled.
    for (int i = 0; i < names.length && !progress.cancelled(); i++) {
      try (InputStream in = context.getAssets().open("texts/" + names[i]);
          OutputStream out = new FileOutputStream(new File(folder, names[i]))) {
        out.write(in.readAllBytes());
      }
      progress.update((i + 1) * 100 / names.length);
    }
  }
}
