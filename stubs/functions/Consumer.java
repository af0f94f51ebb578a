// Plain stand-in for the Vungle SDK's consumer type.
package functions;

public interface Consumer {
    void accept(Object value);
}
