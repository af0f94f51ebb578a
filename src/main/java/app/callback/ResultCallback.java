package app.callback;

/**
 * Callback that receives a Result wrapping a value of type T.
 */
public interface ResultCallback<T> {

    void accept(Result<T> result);

}
