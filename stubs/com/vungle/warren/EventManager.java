// Plain stand-in for the Vungle SDK's event manager: what it sends goes to sentEvents, not to a server.
package com.vungle.warren;

import com.vungle.warren.model.Event;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.Persistence;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class EventManager {
    public final Persistence persistence;
    public final int batchSize;
    public final List<Event> pendingEvents = new CopyOnWriteArrayList<>();
    public final AtomicInteger eventCount = new AtomicInteger();
    public final List<Event> sentEvents = new CopyOnWriteArrayList<>();

    public EventManager(Persistence persistence, int batchSize) {
        this.persistence = persistence;
        this.batchSize = batchSize;
    }

    public void sendEvent(Event event) {
        sentEvents.add(event);
    }

    // Sends the stored events of a batch, drops them from storage and counts what is left stored.
    public static void sendBatch(EventManager manager, List<Event> batch) throws DatabaseHelper.DBException {
        manager.sentEvents.addAll(batch);
        for (Event event : batch) {
            manager.persistence.delete(event);
        }
        manager.eventCount.set(manager.persistence.loadAll(Event.class).get().size());
    }
}
