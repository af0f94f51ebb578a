/*
 * One-method interface for a no-argument action run on demand.
 */
package app.callback;

public interface Task {

    void run();

}
