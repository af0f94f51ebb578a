package threading;

import okhttp3.public__2$do;

public abstract class NetworkHolder {
    public static public__2$do sharedDispatcher;
}
