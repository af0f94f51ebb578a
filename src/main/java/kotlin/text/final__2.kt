package kotlin.text

// The app's own string helpers under a minified name (not the standard library's).
object final__2 {
    // Where the first of chars occurs in sequence from startIndex on; -1 when none does
    @JvmStatic
    fun a(startIndex: Int, sequence: CharSequence, ignoreCase: Boolean, chars: CharArray): Int =
        sequence.indexOfAny(chars, startIndex, ignoreCase)

    // The part of text that range covers
    @JvmStatic
    fun j(text: CharSequence, range: IntRange): String = text.substring(range)

    // Whether text starts with prefix
    @JvmStatic
    fun interface__2(text: String, prefix: String): Boolean = text.startsWith(prefix)
}
