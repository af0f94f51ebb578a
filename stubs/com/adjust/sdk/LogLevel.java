// Plain stand-in for the Adjust SDK (an attribution/analytics service, not rebuilt): it takes the config and the activity events and sends nothing.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE,
    SUPRESS
}
