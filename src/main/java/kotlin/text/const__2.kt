package kotlin.text

class const__2(string: String) : (IntRange) -> Any? {
    private val this_indexOf: CharSequence = string

    override fun invoke(range: IntRange): Any? {
        return this_indexOf.substring(range)
    }
}
