/*
 * Immutable pair of an integer code and its text.
 */
package app.stats.config;

public final class TypedLabel {
    public final int code;
    public final String text;

    public TypedLabel(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
