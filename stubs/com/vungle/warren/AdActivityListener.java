// Plain stand-in for the Vungle SDK's AdActivityListener type (no members are called).
package com.vungle.warren;

public interface AdActivityListener {
}
