/*
 * Carries six mutable fields describing one file entry, all with empty or zero defaults. Equality
 * and hashing both use every field, so two beans match only when all six fields match. toString
 * puts the field values together with text produced by MiscUtils.
 */
package net.sollelor.app.db

import app.helper.MiscUtils
data class ProtectFileBean (
        var originalFilePath: String = "",
        var fileName: String      = "",
        var fileSize: Long        = 0,
        var deleteTime:Long       = 0,
        var protectPath:String    =  "",
        var extension: String     = ""
){
        /**
         * Each step multiplies the running value by 31 before adding the next field's hash, so
         * field order changes the result; it must use the same fields as equals. Changing a field
         * after the bean is placed in a hashed collection changes its hash.
         */
        override fun hashCode(): Int {
                var result = originalFilePath.hashCode()
                result = 31 * result + fileName.hashCode()
                result = 31 * result + fileSize.hashCode()
                result = 31 * result + deleteTime.hashCode()
                result = 31 * result + protectPath.hashCode()
                result = 31 * result + extension.hashCode()
                return result
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProtectFileBean) return false
                if (originalFilePath != other.originalFilePath) return false
                if (fileName != other.fileName) return false
                if (fileSize != other.fileSize) return false
                if (deleteTime != other.deleteTime) return false
                if (protectPath != other.protectPath) return false
                if (extension != other.extension) return false
                return true
        }

        /**
         * Each field value follows the result of a MiscUtils.xorToString call, and the string ends
         * with a closing parenthesis.
         */
        override fun toString(): String {
                return MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + originalFilePath +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + fileName +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + fileSize +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + deleteTime +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + protectPath +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + extension + ")"
        }
}
