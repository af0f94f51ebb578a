package app.callback;

/** The event a ResultCallback receives. */
public class ResultItem {
}
