// Plain stand-in for the Vungle SDK's Implementations (no members are called).
package com.vungle.warren;

public class Implementations {
}
