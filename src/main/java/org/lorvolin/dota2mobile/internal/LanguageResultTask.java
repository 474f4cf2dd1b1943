package org.lorvolin.dota2mobile.internal;

import android.app.AlertDialog;

public final class LanguageResultTask implements Runnable {
  public final int kind;
  public final LanguagePrepareTask owner;

  public LanguageResultTask(LanguagePrepareTask owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (kind) {
      // kind 0: preparation succeeded
      case 0 -> {
        // Success is recorded before the checks, so it is kept even when launch is skipped now.
        owner.activity.prepared = true;
        // Launches only while the activity is resumed, not cancelled and still alive.
        if (owner.activity.resumed
            && !owner.activity.cancelled
            && !owner.activity.isFinishing()
            && !owner.activity.isDestroyed()) {
          owner.activity.launch();
        }
      }
      // any other kind: preparation failed, offer retry or close
      default -> {
        if (!owner.activity.cancelled
            && !owner.activity.isFinishing()
            && !owner.activity.isDestroyed()) {
          // The dialog cannot be dismissed, so the user must pick Retry (recreate) or Close
          // (finish). Texts follow useRussian.
          new AlertDialog.Builder(owner.activity)
              .setTitle(owner.useRussian ? "Не удалось подготовить тексты" : "Could not prepare texts")
              .setMessage(owner.useRussian
                  ? "Освободите место и повторите попытку."
                  : "Free some storage and try again.")
              .setPositiveButton(owner.useRussian ? "Повторить" : "Retry", new DialogClickListener(this, 1))
              .setNegativeButton(owner.useRussian ? "Закрыть" : "Close", new DialogClickListener(this, 0))
              .setCancelable(false)
              .show();
        }
      }
    }
  }
}
