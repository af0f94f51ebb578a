/*
 * Lazily applies a transform to each element of a source sequence. Each iterator() call opens a
 * new source iterator and maps elements one at a time as next() is called. The resulting iterators
 * are read-only.
 */
package app.iterable;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class MappedIterable<T, R> implements Sequence<R> {
    public MappedIterable(DelimitedRanges to_map, RangeSubstring to_call) {
        this.source = (Sequence<T>) to_map;
        this.transform = (Function1<T, R>) to_call;
    }
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            @Override
            public final R next() {
                // The transform runs on every call, so calling next() twice for the same position
                // cannot happen and results are not cached.
                return transform.invoke(iterator.next());
            }

            @Override
            public final boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Set when the anonymous iterator is created, so each mapped iterator advances its own
            // source position.
            final Iterator<T> iterator = source.iterator();
        };
    }

    public final Sequence<T> source;
    public final Function1<T, R> transform;
}
