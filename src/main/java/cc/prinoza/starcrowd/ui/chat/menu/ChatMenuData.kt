/*
 * Holds the two rows of a chat menu and moves them through a Parcel. writeToParcel writes each row
 * as a size followed by that many item records. createFromParcel reads them back in the same
 * order: row one's count and items, then row two's. equals and hashCode compare the two lists
 * element by element.
 */
package cc.prinoza.starcrowd.ui.chat.menu

import android.os.Parcel
import android.os.Parcelable

class ChatMenuData(
    val rowOneDatas: ArrayList<ChatMenuItem>,
    val rowTwoDatas: ArrayList<ChatMenuItem>,
    ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatMenuData> {

        override fun createFromParcel(source: Parcel): ChatMenuData {
            return source.run {
                // This count must be the size written first in writeToParcel. Items follow with no
                // separator, so row one must be read fully before row two's count is read.
                val menuCount1 = readInt()
                val rowOneList = ArrayList<ChatMenuItem>(menuCount1)
                for (i in 0 until menuCount1) {
                    // Items are read through ChatMenuItem's creator, matching writeToParcel, which
                    // calls each item's writeToParcel directly rather than writing a class name.
                    rowOneList.add(ChatMenuItem.CREATOR.createFromParcel(this))
                }
                val menuCount2 = readInt()
                val rowTwoList = ArrayList<ChatMenuItem>(menuCount2)
                for (i in 0 until menuCount2) {
                    rowTwoList.add(ChatMenuItem.CREATOR.createFromParcel(this))
                }
                ChatMenuData(
                    rowOneList,
                    rowTwoList
                )
            }
        }

        override fun newArray(size: Int): Array<out ChatMenuData?> {
            return arrayOfNulls<ChatMenuData?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Example: rows of 2 and 0 items write 2, two item records, then 0, so reading
            // rebuilds an empty second list.
            writeInt(rowOneDatas.size)
            rowOneDatas.forEach { data ->
                data.writeToParcel(dest, flags)
            }
            writeInt(rowTwoDatas.size)
            rowTwoDatas.forEach { data ->
                data.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMenuData) return false

        // ArrayList equality compares items in order using ChatMenuItem.equals, so the same items
        // in a different order are not equal.
        if (rowOneDatas != other.rowOneDatas) return false
        if (rowTwoDatas != other.rowTwoDatas) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rowOneDatas.hashCode()
        result = 31 * result + rowTwoDatas.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMenuData(rowOneDatas=$rowOneDatas, rowTwoDatas=$rowTwoDatas)"
    }


}
