// Plain stand-in for the Vungle SDK's NativeAdLayout (no members are called).
package com.vungle.warren;

public class NativeAdLayout {
}
