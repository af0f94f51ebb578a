/*
 * Hands back the same stored enum array on every call, unchanged.
 */
package app.enums

import app.functions.Func0

class EnumValuesSupplier(@JvmField val values: Array<Enum<*>>) : Func0<Any> {
    override fun invoke(): Any = values
}
