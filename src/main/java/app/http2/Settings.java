package app.http2;

/** HTTP/2 settings (OkHttp's Settings): ten values by id, each set or not. */
public final class Settings {

    /** The window a stream starts with when the peer sets none. */
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public static final int INITIAL_WINDOW_SIZE = 7;

    /** Bit id is set when value id is. */
    public int setFlags;

    public final int[] values = new int[10];

    /** Sets value id; an id beyond the ten is ignored. */
    public Settings set(int id, int value) {
        if (id < 0 || id >= values.length) {
            return this;
        }
        setFlags |= 1 << id;
        values[id] = value;
        return this;
    }

    public int getInitialWindowSize() {
        return (setFlags & 1 << INITIAL_WINDOW_SIZE) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
