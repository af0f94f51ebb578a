package app.iterable;

import java.util.Iterator;

/**
 * Interface for anything that can hand out an Iterator over its elements.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
