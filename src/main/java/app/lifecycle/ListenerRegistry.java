/*
 * Process-wide singleton with two mutable lists: listeners receive setState calls, and
 * pendingListeners are checked for window focus when an activity stops.
 */
package app.lifecycle;

import java.util.ArrayList;

import listener.ForegroundListener;

public final class ListenerRegistry {

    public static final ListenerRegistry instance = new ListenerRegistry();

    public final ArrayList<ForegroundListener> listeners = new ArrayList();

    public final ArrayList<ForegroundListener> pendingListeners = new ArrayList();
}
