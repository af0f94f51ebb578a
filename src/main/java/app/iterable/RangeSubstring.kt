/*
 * Maps an index range to the substring it covers, both ends inclusive.
 */
package app.iterable

class RangeSubstring(string: String) : (IntRange) -> Any? {
    private val text: CharSequence = string

    override fun invoke(range: IntRange): Any? {
        return text.substring(range)
    }
}
