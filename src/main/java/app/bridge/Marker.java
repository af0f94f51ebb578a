/*
 * Declares no methods, so implementers gain only this type.
 */
package app.bridge;

public interface Marker {

}
