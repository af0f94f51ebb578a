package symbols;

/** The marker a queue node gives when it can be resumed. */
public final class ChannelSymbols {

    public static final NamedSymbol RESUME_TOKEN = new NamedSymbol("RESUME_TOKEN");

    private ChannelSymbols() {}
}
