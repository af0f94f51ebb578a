// Plain stand-in for the Vungle SDK's JobCreator (no members are called).
package tasks;

public class JobCreator {
}
