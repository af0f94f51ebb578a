package kotlinx.coroutines.internal;

/**
 * The app's own list node under a minified name (not kotlinx's): a node of a circular, doubly
 * linked list, where a node that is in no list links to itself and serves as a list head. Callers
 * guard a list with their own lock.
 */
public class else__2 {

    public else__2 next = this;
    public else__2 prev = this;

    /** Links node in at the end of the list this head starts. */
    public final void addLast(else__2 node) {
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
     * A condition checked just before newNode is added: for__4 gives null when the node may go in,
     * or a marker that refuses it.
     */
    public abstract static class do__2 {

        public final else__2 newNode;

        public do__2(else__2 newNode) {
            this.newNode = newNode;
        }

        public abstract NamedSymbol for__4(Object affected);
    }
}
