/*
 * One-method interface for an update action triggered through run.
 */
package app.cardview;

public interface Updater {

    void run();

}
