/*
 * One chat menu entry, made of a key, an icon resource, a title and a notification resource. It is
 * written to a Parcel as four fields in a fixed order and read back in that order. ChatMenuData
 * also uses its creator to read items inline.
 */
package cc.prinoza.starcrowd.ui.chat.menu

import android.os.Parcel
import android.os.Parcelable

class ChatMenuItem(
    val key: Int,
    val iconRes: Int,
    val title: String,
    val notificationRes: Int
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatMenuItem> {

        override fun createFromParcel(source: Parcel): ChatMenuItem {
            // Named arguments are evaluated in the order written, so the reads go int, int,
            // string, int, matching writeToParcel. Reordering either side shifts every field after
            // it.
            return ChatMenuItem(
                key = source.readInt(),
                iconRes = source.readInt(),
                title = source.readString()!!,
                notificationRes = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<out ChatMenuItem?> {
            return arrayOfNulls<ChatMenuItem?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(key)
            writeInt(iconRes)
            writeString(title)
            writeInt(notificationRes)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMenuItem) return false

        // Two items are equal only when all four fields match, and hashCode combines the same four
        // fields.
        if (key != other.key) return false
        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (notificationRes != other.notificationRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + notificationRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMenuItem(key=$key, iconRes=$iconRes, title=$title, notificationRes=$notificationRes)"
    }


}
