// Plain stand-in for the Vungle SDK's thread-priority helper type handed to jobs (no members are called).
package data;

public interface Repository {
}
