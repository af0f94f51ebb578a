// Plain stand-in for the Vungle SDK's JSON converter (no members are called).
package com.vungle.warren.utility;

public class JsonConverter {
}
