// Plain stand-in for an Open Measurement observer type (no members are called).
package observer;

public interface Observer {
}
