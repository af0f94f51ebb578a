package app.iterable;

/**
 * Declares nothing of its own; all behaviour comes from its superclass.
 */
public class ListBase extends com.google.gson.internal.if__2 {
}
