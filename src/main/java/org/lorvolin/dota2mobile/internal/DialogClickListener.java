package org.lorvolin.dota2mobile.internal;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final LanguageResultTask owner;

  public DialogClickListener(LanguageResultTask owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // kind 0 belongs to Close and finishes the launcher. Any other kind belongs to Retry and
    // recreates it.
    switch (kind) {
      case 0 -> owner.owner.activity.finish();
      default -> owner.owner.activity.recreate();
    }
  }
}
