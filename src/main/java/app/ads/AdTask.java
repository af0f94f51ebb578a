package app.ads;

/**
 * Contract for a pending ad: check readiness, display it, or cancel it.
 */
public interface AdTask {
    void cancel();
    boolean isReady();
    void display();
}
