package configs

// What one Remote Config fetch brought.
class FetchResponse(@JvmField val values: Map<String, String> = emptyMap())
