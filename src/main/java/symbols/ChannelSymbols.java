package symbols;

import kotlinx.coroutines.internal.while__2;

/** The marker a queue node gives when it can be resumed. */
public final class ChannelSymbols {

    public static final while__2 RESUME_TOKEN = new while__2("RESUME_TOKEN");

    private ChannelSymbols() {}
}
