/*
 * Holder base that stores a fixed key of type K, given at construction.
 */
package app.indicator.holder;

import viewholder.Holder;

public abstract class KeyedHolder<K, T> extends Holder<T> {
    public final K key;

    public KeyedHolder(K key) {
        this.key = key;
    }
}
