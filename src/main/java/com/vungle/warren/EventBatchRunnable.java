/*
 * Sends pending in-memory events when flush is set, then clears them either way, and splits every
 * stored Event into chunks of the manager's batch size. Full chunks go out through
 * EventManager.sendBatch; a trailing short chunk is not sent and instead becomes the manager's
 * event count.
 */
package com.vungle.warren;

import com.vungle.warren.model.Event;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public final class EventBatchRunnable implements Runnable {
  public final EventManager manager;
  public final boolean flush;
  public final Persistence persistence;

  public EventBatchRunnable(EventManager manager, boolean flush, Persistence persistence) {
    this.manager = manager;
    this.flush = flush;
    this.persistence = persistence;
  }

  @Override
  public void run() {
    if (!manager.pendingEvents.isEmpty() && flush) {
      for (Event event : manager.pendingEvents) {
        manager.sendEvent(event);
      }
    }
    // Cleared even when flush is false, so pending events are then dropped without being sent.
    manager.pendingEvents.clear();

    List<Event> events = persistence.loadAll(Event.class).get();

    final int batchSize = manager.batchSize;
    List<List<Event>> batches = new ArrayList<>();
    List<Event> current = new ArrayList<>();
    for (Event event : events) {
      current.add(event);
      if (current.size() == batchSize) {
        batches.add(current);
        current = new ArrayList<>();
      }
    }

    // add the last partial batch
    if (!current.isEmpty()) {
      batches.add(current);
    }

    // With 7 stored events and batchSize 3 the chunks are 3, 3 and 1: the first two are sent and
    // eventCount becomes 1. When no short chunk remains, eventCount keeps its old value.
    for (List<Event> batch : batches) {
      if (batch.size() >= manager.batchSize) {
        try {
          EventManager.sendBatch(manager, batch);
        } catch (DatabaseHelper.DBException e) {
          // a batch that fails to send is skipped
        }
      } else {
        manager.eventCount.set(batch.size());
      }
    }
  }
}
