/*
 * Adapts a DelimitedRanges, kept as a Sequence, into a java Iterable so it works in for-each
 * loops.
 */
package app.iterable;

import java.util.Iterator;

public final class IterableWrapper implements Iterable<Object> {
    public IterableWrapper(DelimitedRanges source) {
        this.source = source;
    }
    public final Iterator<Object> iterator() {
        return source.iterator();
    }
    public final Sequence source;
}
