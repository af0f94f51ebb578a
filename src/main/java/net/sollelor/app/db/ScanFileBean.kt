/*
 * Holds the description of one scanned file and passes it between Android components as a
 * Parcelable. Only the eight constructor values go into a parcel and take part in equals and
 * hashCode. The state declared in the class body stays with each instance. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, or a round trip will not rebuild an
 * equal object.
 */
package net.sollelor.app.db

import android.os.Parcel
import android.os.Parcelable
import app.helper.MiscUtils

data class ScanFileBean(
    var filePath: String = "",
    var fileName: String = "",
    var fileSize: Long = 0L,
    var extension: String = "",
    var recoverTime: Long = 0L,
    var recoverPath: String = "",
    var detectType: String = "",
    var scanType: String = ""
) :
    Parcelable {
    /**
     * These body properties are not written by writeToParcel and not compared by equals. An object
     * rebuilt from a parcel gets them back at their defaults, and two beans that differ only here
     * count as equal.
     */
    var isHidden = false
    var isSelected = false
    var lastModifier: Long = 0
    var min = 0.0
    var picPixel = 0
    var dateFromMonth: String = ""
    var dateTitle: String = ""

    /**
     * Writes six strings and two longs in constructor order. createFromParcel reads them back by
     * position, so adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeLong(fileSize)
        parcel.writeString(extension)
        parcel.writeLong(recoverTime)
        parcel.writeString(recoverPath)
        parcel.writeString(detectType)
        parcel.writeString(scanType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds the eight constructor values with the multiply-by-31 step in Int arithmetic, where
     * overflow just wraps. It uses the same fields as equals, so equal beans always hash alike.
     */
    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + recoverTime.hashCode()
        result = 31 * result + recoverPath.hashCode()
        result = 31 * result + detectType.hashCode()
        result = 31 * result + scanType.hashCode()
        return result
    }

    /**
     * Returns false at the first differing constructor value. The hidden flag, selection, pixel
     * count and date labels never affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanFileBean) return false
        if (filePath != other.filePath) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (extension != other.extension) return false
        if (recoverTime != other.recoverTime) return false
        if (recoverPath != other.recoverPath) return false
        if (detectType != other.detectType) return false
        if (scanType != other.scanType) return false

        return true
    }

    /**
     * Joins separator strings from MiscUtils.xorToString with each constructor value in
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
        }" + this.extension + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.recoverTime + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.recoverPath + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.detectType + "${
            MiscUtils.xorToString(
                byteArrayOf(),
                byteArrayOf()
            )
        }" + this.scanType + ")"
    }

    companion object CREATOR : Parcelable.Creator<ScanFileBean> {
        /**
         * Reads the values in the exact order writeToParcel wrote them. The !! holds because the
         * writer stores only the non-null String fields.
         */
        override fun createFromParcel(parcel: Parcel): ScanFileBean {
            return ScanFileBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the platform to fill when a parcel carries an array of
         * beans.
         */
        override fun newArray(size: Int): Array<ScanFileBean?> {
            return arrayOfNulls(size)
        }
    }

}
