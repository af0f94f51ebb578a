/*
 * Abstract holder for one mutable OkHttp Dispatcher reference shared through a static field.
 */
package threading;

import okhttp3.Dispatcher;

public abstract class NetworkHolder {
    public static Dispatcher sharedDispatcher;
}
