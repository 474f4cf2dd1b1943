package org.lorvolin.dota2mobile.internal;

import org.lorvolin.dota2mobile.Entry;

/**
 * Main-looper callback that StartupTask posts to call Entry.start after its delay.
 */
public final class EntryStartTask implements Runnable {
  public EntryStartTask() {
  }

  @Override
  public void run() {
    Entry.start();
  }
}
