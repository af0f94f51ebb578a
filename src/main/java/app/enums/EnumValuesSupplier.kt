package app.enums

import app.functions.Callback

class EnumValuesSupplier(@JvmField val values: Array<Enum<*>>) : Callback<Any> {
    override fun invoke(): Any = values
}
