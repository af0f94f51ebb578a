package com.vungle.warren.utility

// The app's own helpers under a minified name (not the Vungle SDK's).
object try__2 {
    // The long system property propertyName, or defaultValue when it is not set; a value that is
    // no number or lies outside minValue..maxValue is refused
    @JvmStatic
    fun extends__3(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = System.getProperty(propertyName) ?: return defaultValue
        val parsed = value.toLongOrNull()
        check(parsed != null && parsed in minValue..maxValue) {
            "System property '$propertyName' should be a number in $minValue..$maxValue, but is '$value'"
        }
        return parsed
    }
}
