/*
 * Runs EventSaveRunnable and EventBatchRunnable against one EventManager and checks what ends up
 * in its sent list, its pending list, its counter and the Persistence store. A saved event goes
 * into storage and raises the counter. Once two events are held, both are sent together and
 * storage is emptied. A batch run with flush on sends pending events first, then stored events in
 * full batches only. JUnit builds a new instance for each test, so every test starts with empty
 * fields.
 */
package com.vungle.warren

import com.vungle.warren.model.Event
import com.vungle.warren.persistence.Persistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// EventSaveRunnable and EventBatchRunnable hand events on to the manager's batches
class EventRunnablesTest {
    private val persistence = Persistence(null, null, null, null)
    /**
     * The second argument acts as the batch size in these tests: the second saved event sends
     * both, and a flush leaves an odd stored event behind.
     */
    private val manager = EventManager(persistence, 2)

    private fun sent() = manager.sentEvents.map { it.id }
    private fun stored() = persistence.loadAll(Event::class.java).get().map { it.id }

    @Test
    fun savedEventsGoOutInOneBatchOnceTheBatchIsFull() {
        EventSaveRunnable(manager, Event("e1")).run()
        assertEquals(listOf("e1"), stored())
        assertEquals(1, manager.eventCount.get())
        assertEquals(emptyList<String>(), sent())
        EventSaveRunnable(manager, Event("e2")).run()
        assertEquals(listOf("e1", "e2"), sent())
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun nothingIsSavedWithoutAnEvent() {
        // A null event changes nothing: the counter stays 0 and nothing is stored.
        EventSaveRunnable(manager, null).run()
        assertEquals(0, manager.eventCount.get())
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun aFlushSendsPendingEventsAndOnlyFullBatchesLeaveStorage() {
        manager.pendingEvents += Event("p")
        listOf("a", "b", "c", "d", "e").forEach { persistence.save(Event(it)) }
        EventBatchRunnable(manager, true, persistence).run()
        // Traced: "p" from the pending list goes first, then the five stored events in batches of
        // two ("a","b" then "c","d"); "e" cannot fill a batch, so it stays stored and the counter
        // reads 1.
        assertEquals(listOf("p", "a", "b", "c", "d"), sent())
        assertEquals(listOf("e"), stored())
        assertEquals(1, manager.eventCount.get())
        assertTrue(manager.pendingEvents.isEmpty())
    }

    @Test
    fun withoutAFlushPendingEventsAreDropped() {
        manager.pendingEvents += Event("p")
        // With flush off, the pending list is cleared but none of it reaches the sent list.
        EventBatchRunnable(manager, false, persistence).run()
        assertEquals(emptyList<String>(), sent())
        assertTrue(manager.pendingEvents.isEmpty())
    }
}
