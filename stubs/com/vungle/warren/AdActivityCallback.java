// Plain stand-in for the Vungle SDK's AdActivityCallback type (no members are called).
package com.vungle.warren;

public interface AdActivityCallback {
}
