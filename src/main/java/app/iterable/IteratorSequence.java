/*
 * Wraps one existing Iterator as a Sequence. The same iterator is returned every time, so the
 * elements can be walked only once.
 */
package app.iterable;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return iterator;
    }

    public final Iterator iterator;
}
