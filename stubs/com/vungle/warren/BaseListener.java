// Plain stand-in for the Vungle SDK's BaseListener type (no members are called).
package com.vungle.warren;

public interface BaseListener {
}
