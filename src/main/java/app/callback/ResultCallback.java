package app.callback;

/**
 * Callback that receives a ResultItem.
 */
public interface ResultCallback {

    void accept(ResultItem result);

}
