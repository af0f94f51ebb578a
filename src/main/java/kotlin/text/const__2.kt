package kotlin.text

class const__2(string: String) : (e7.for__2) -> Any? {
    private val this_indexOf: CharSequence = string

    override fun invoke(range: e7.for__2): Any? {
        return final__2.j(this_indexOf, range)
    }
}
