// Plain stand-in for the Vungle SDK's ad event callback type (no members are called).
package events;

public interface AdEventCallback {
}
