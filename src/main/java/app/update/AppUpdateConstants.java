package app.update;

// Base superclass for AppUpdateService
public abstract class AppUpdateConstants extends RemoteServiceBase implements AppUpdateService {

    /**
     * Always 0, set once in the static block.
     */
    public static final int resultOk;

    static {
        resultOk = 0;
    }
}
