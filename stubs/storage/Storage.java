// Plain stand-in for the Vungle SDK's asset storage (no members are called).
package storage;

public class Storage {
}
