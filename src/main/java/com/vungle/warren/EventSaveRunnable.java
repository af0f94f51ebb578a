/*
 * Stores one event and increments the manager's event count; once the count reaches the batch
 * size, it loads every stored event and sends them together through EventManager.sendBatch.
 */
package com.vungle.warren;

import com.vungle.warren.model.Event;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.Persistence;

import java.util.List;

public final class EventSaveRunnable implements Runnable {
  public final EventManager manager;
  public final Event event;

  public EventSaveRunnable(EventManager manager, Event event) {
    this.manager = manager;
    this.event = event;
  }

  @Override
  public void run() {
    try {
      Persistence p = manager.persistence;
      if (p == null || event == null) {
        return;
      }
      p.save(event);
      // Counted only after a successful save, because a DBException from save skips this step and
      // is only logged.
      manager.eventCount.incrementAndGet();
      if (manager.eventCount.get() >= manager.batchSize) {
        List<Event> events = manager.persistence.loadAll(Event.class).get();
        EventManager.sendBatch(manager, events);
      }
    } catch (DatabaseHelper.DBException e) {
      VungleLogger.error("g0", "Could not save event to DB");
    }
  }
}
