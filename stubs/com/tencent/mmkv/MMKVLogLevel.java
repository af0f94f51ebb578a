// Plain stand-in for MMKV: its registry AAR holds only Android-native (bionic) libmmkv.so, which the JVM cannot load; this is a small working key-value store on SharedPreferences.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelInfo
}
