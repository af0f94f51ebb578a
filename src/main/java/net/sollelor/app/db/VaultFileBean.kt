/*
 * Describes one file kept in the vault and passes it between Android components as a Parcelable.
 * The seven fields set by the constructor are written to a parcel, compared by equals and folded
 * into hashCode; selected is left out of all three. The secondary constructor stores its fifth
 * argument in extension and its seventh in recoverPath. createFromParcel relies on that mapping to
 * put the values from writeToParcel back in their own fields.
 */
package net.sollelor.app.db

import android.os.Parcel
import android.os.Parcelable
import app.helper.MiscUtils

class VaultFileBean :  Parcelable {
    @JvmField val filePath: String
    @JvmField val fileName: String
    @JvmField val fileSize: Long
    @JvmField var modifiedTime: Long
    @JvmField var extension: String
    @JvmField val fileType: Int
    @JvmField val recoverPath: String

    /**
     * Replaces extension in place. Because extension takes part in equals and hashCode, a bean
     * changed this way no longer matches or hashes like a copy taken before the change.
     */
    fun setExtension(extension: String) {
        this.extension = extension
    }

    /**
     * Uses the same seven fields as equals in the 31-multiplier fold, with Int overflow wrapping.
     * The Long values go through Long.hashCode first.
     */
    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + (modifiedTime.hashCode())
        result = 31 * result + extension.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + recoverPath.hashCode()
        return result
    }

    /**
     * Selection state stays out of the parcel and out of equality, so it resets to false after a
     * round trip and never affects set or map lookups.
     */
    var selected = false
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in this order: two strings, fileSize, modifiedTime, extension, the int fileType, then
     * recoverPath. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeLong(fileSize)
        parcel.writeLong(modifiedTime)
        parcel.writeString(extension)
        parcel.writeInt(fileType)
        parcel.writeString(recoverPath)
    }

    /**
     * Two beans are equal only when all seven constructor-set fields match; selected is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VaultFileBean) return false
        if (filePath != other.filePath) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (modifiedTime != other.modifiedTime) return false
        if (extension != other.extension) return false
        if (fileType != other.fileType) return false
        if (recoverPath != other.recoverPath) return false

        return true
    }

    /**
     * Joins separator strings from MiscUtils.xorToString with the seven field values in
     * declaration order and ends with a closing parenthesis.
     */
    override fun toString(): String {
        return "${MiscUtils.xorToString(byteArrayOf(), byteArrayOf())}" + this.filePath + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.fileName + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.fileSize + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.modifiedTime + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.extension + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.fileType + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.recoverPath + ")"
    }

    /**
     * Delegates with empty strings and zero numbers, so every field starts at its default.
     */
    constructor() : this("", "", 0L, 0L, "", 0, "")
    /**
     * Parameter names differ from the fields they fill: vaultDate goes to modifiedTime,
     * displayPath to extension, type to fileType and extension to recoverPath. For example,
     * VaultFileBean("/a/b.jpg", "b.jpg", 10, 5, ".jpg", 1, "/c") gives extension ".jpg" and
     * recoverPath "/c".
     */
    constructor(
        filePath: String = "",
        fileName: String = "",
        fileSize: Long = 0L,
        vaultDate: Long = 0L,
        displayPath: String = "",
        type: Int = 0,
        extension: String = ""
    ) : super() {
        this.filePath = filePath
        this.fileName = fileName
        this.fileSize = fileSize
        this.modifiedTime = vaultDate
        this.extension = displayPath
        this.fileType = type
        this.recoverPath = extension
    }

    companion object CREATOR : Parcelable.Creator<VaultFileBean> {
        /**
         * Passes values by position in writeToParcel order. The fifth slot receives the written
         * extension and the seventh the written recoverPath, and the constructor mapping puts each
         * back in its own field. The !! holds because only non-null strings are written.
         */
        override fun createFromParcel(parcel: Parcel): VaultFileBean {
            return VaultFileBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the platform to fill when a parcel carries an array of
         * vault beans.
         */
        override fun newArray(size: Int): Array<VaultFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
