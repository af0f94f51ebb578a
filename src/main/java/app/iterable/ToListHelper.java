/*
 * Drains a Sequence into a List and picks the result type by element count.
 */
package app.iterable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ToListHelper extends ListBase {
    public static final List toList(Sequence sequence) {
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            list.add(next);
        }
        List build;
        List emptyList;
        // With 0 elements this returns the shared EmptyList, with 1 an immutable singleton list,
        // and with 3 the filled ArrayList itself. Only the last one can be modified.
        switch (list.size()) {
            case 0:
                emptyList = EmptyList.INSTANCE;
                build = emptyList;
                break;
            case 1:
                build = java.util.Collections.singletonList(list.get(0));
                break;
            default:
                build = list;
                break;
        }

        return build;
    }
}
