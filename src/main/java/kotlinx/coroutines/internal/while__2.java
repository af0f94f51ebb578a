package kotlinx.coroutines.internal;

/**
 * The app's own marker value under a minified name (not kotlinx's): a named constant that the
 * channels compare by identity.
 */
public final class while__2 {

    public final String symbol;

    public while__2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
