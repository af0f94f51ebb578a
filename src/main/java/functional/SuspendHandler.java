package functional;

/**
 * The app's own type: the handler SuspendHelper.execute takes. Nothing in
 * the app calls a member of it.
 */
public interface SuspendHandler {
}
