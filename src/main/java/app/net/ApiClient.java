package app.net;

import app.helper.MiscUtils;

import java.util.regex.Pattern;

/**
 * The installations client's shared helper: it keeps the clock it was made with, and the pattern
 * an API key must match.
 */
public final class ApiClient {
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static ApiClient instance;

    public final MiscUtils clock;

    public ApiClient(MiscUtils clock) {
        this.clock = clock;
    }
}
