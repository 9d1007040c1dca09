/*
 * Enum of photo identifiers that can be put into a Parcel, written and read back as its ordinal.
 */
package cc.prinoza.starcrowd.common.camera

import android.os.Parcel
import android.os.Parcelable

enum class PhotoId : Parcelable {
    ASK ,
    USER_HEADER ,
    QUESTION ,
    QUESTION_FE,
    HOMEWORK ,
    SUBMIT_QUESTION ,
    WEBVIEW ,
    PAPER_UPLOAD ,
    SCAN,
    AI_DEFAULT_IMAGE,
    AI_CLIP_IMAGE,
    AI_CLIP_COPY_IMAGE,
    CHAT_BG_IMAGE;

    companion object CREATOR : Parcelable.Creator<PhotoId> {
        /**
         * Decoding by ordinal ties parcels to declaration order, so reordering constants changes
         * what a written number means; an out-of-range number throws
         * ArrayIndexOutOfBoundsException.
         */
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]

        override fun newArray(size: Int) = arrayOfNulls<PhotoId>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }
}
