// Plain stand-in for the Vungle SDK's JobRunner (no members are called).
package tasks;

public class JobRunner {
}
