// Plain stand-in for the Vungle SDK's FullAdCallback type (no members are called).
package com.vungle.warren;

public interface FullAdCallback {
}
