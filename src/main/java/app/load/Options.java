package app.load;

/**
 * The options a decode is asked for. The app's decoders take none yet, so it holds no values.
 */
public final class Options {
}
