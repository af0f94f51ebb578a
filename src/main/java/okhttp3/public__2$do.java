package okhttp3;

/**
 * The app's own class under a minified name (not OkHttp's): the type of
 * threading.NetworkHolder.sharedDispatcher, of which nothing in the app reads a member.
 */
public class public__2$do {
}
