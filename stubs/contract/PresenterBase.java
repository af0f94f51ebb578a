// Plain stand-in for the Vungle SDK's presenter type (no members are called).
package contract;

public interface PresenterBase {
}
