package org.lorvolin.dota2mobile.internal;

import org.lorvolin.dota2mobile.LanguageAssets;

public final class LanguageProgress implements LanguageAssets.Progress {
  public final LanguagePrepareTask owner;
  public int lastProgress;

  public LanguageProgress(LanguagePrepareTask owner) {
    this.owner = owner;
    // Starts at -1 so that a first report of 0 is still posted.
    lastProgress = -1;
  }

  @Override
  public boolean cancelled() {
    return owner.activity.cancelled;
  }

  @Override
  public void update(int progress) {
    // Repeated values are dropped, so identical updates are not posted to the UI thread.
    if (progress != lastProgress) {
      lastProgress = progress;
      owner.activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }
  }
}
