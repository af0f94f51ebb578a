package kotlinx.coroutines.internal;

import symbols.NamedSymbol;

/**
 * The app's own list node (not kotlinx's): a node of a circular, doubly
 * linked list, where a node that is in no list links to itself and serves as a list head. Callers
 * guard a list with their own lock.
 */
public class LinkedListNode {

    public LinkedListNode next = this;
    public LinkedListNode prev = this;

    /** Links node in at the end of the list this head starts. */
    public final void addLast(LinkedListNode node) {
        node.prev = prev;
        node.next = this;
        prev.next = node;
        prev = node;
    }

    /** Takes this node out of its list; false when it was in none. */
    public final boolean remove() {
        if (next == this) {
            return false;
        }
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
        return true;
    }

    /**
     * A condition checked just before newNode is added: prepare gives null when the node may go in,
     * or a marker that refuses it.
     */
    public abstract static class AddCondition {

        public final LinkedListNode newNode;

        public AddCondition(LinkedListNode newNode) {
            this.newNode = newNode;
        }

        public abstract NamedSymbol prepare(Object affected);
    }
}
