// Plain stand-in for the Vungle SDK's AdActivityResult type (no members are called).
package com.vungle.warren;

public interface AdActivityResult {
}
