// Plain stand-in for an Open Measurement observer event type (no members are called).
package observer;

public interface ObserverEvent {
}
