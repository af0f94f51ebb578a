// Plain stand-in for the Vungle SDK's environment helper (no members are called).
package com.vungle.warren.utility;

public class Environment {
}
