package org.lorvolin.dota2mobile.internal;

public final class ProgressUpdateTask implements Runnable {
  public final LanguageProgress owner;
  public final int progress;

  public ProgressUpdateTask(LanguageProgress owner, int progress) {
    this.owner = owner;
    this.progress = progress;
  }

  @Override
  public void run() {
    // Skips the update once the launcher is cancelled or closing. The label reads like "en 42%".
    if (!owner.owner.activity.cancelled
        && !owner.owner.activity.isFinishing()
        && !owner.owner.activity.isDestroyed()) {
      owner.owner.activity.bar.setProgress(progress);
      owner.owner.activity.status.setText(owner.owner.languageCode + " " + progress + "%");
    }
  }
}
