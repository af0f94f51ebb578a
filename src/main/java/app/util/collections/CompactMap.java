package app.util.collections;

import androidx.collection.SimpleArrayMap;

/**
 * AndroidX's array-backed map under the app's name.
 */
public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
}
