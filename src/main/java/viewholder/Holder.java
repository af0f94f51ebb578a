package viewholder;

/**
 * The base of holders of a value of type T.
 */
public abstract class Holder<T> {
}
