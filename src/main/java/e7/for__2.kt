package e7

// The standard library's IntRange under the app's minified name.
typealias for__2 = IntRange
