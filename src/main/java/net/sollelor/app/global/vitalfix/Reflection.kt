/*
 * Reads and writes a declared field by name through Java reflection, making it accessible first so
 * private fields work; a null instance targets a static field.
 */
package net.sollelor.app.global.vitalfix

import androidx.annotation.Keep

@Keep
object Reflection {
    @Keep
    fun getClassMember(className: String, fieldName: String, instance: Any? = null): Any? {
        return getClassMember(Class.forName(className), fieldName, instance)
    }

    @Keep
    fun setClassMember(cls: Class<Any>, name: String, instance: Any? = null, value: Any? = null): Unit {
        val declaredField = cls.getDeclaredField(name)
        declaredField.isAccessible = true
        declaredField[instance] = value
    }

    @Keep
    private fun getClassMember(cls: Class<*>, name: String, obj: Any? = null): Any? {
        val declaredField = cls.getDeclaredField(name)
        declaredField.isAccessible = true
        return declaredField[obj]
    }
}
