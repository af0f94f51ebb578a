package u6;

/**
 * The app's own type under a minified name: the handler SuspendHelper.execute takes. Nothing in
 * the app calls a member of it.
 */
public interface for__2 {
}
