// Plain stand-in for the Vungle SDK's AdRequest (no members are called).
package com.vungle.warren;

public class AdRequest {
}
