package symbols;

/**
 * The app's own marker value (not kotlinx's): a named constant that the
 * channels compare by identity.
 */
public final class NamedSymbol {

    public final String symbol;

    public NamedSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
