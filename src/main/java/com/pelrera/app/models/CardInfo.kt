/*
 * Holds a card's hash, position and title, filled from JSON by Gson through the serialized keys
 * and flattened into an Android Parcel. writeToParcel and createFromParcel must keep the same
 * order (hash, position, title), or a read would take one field's bytes as another's.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardInfo(
  @SerializedName("cardHash")
  val hash: String,
  @SerializedName("position")
  val position: Int,
  @SerializedName("title")
  val title: String
) : Base(),
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(hash)
    parcel.writeInt(position)
    parcel.writeString(title)
  }

  companion object CREATOR : Parcelable.Creator<CardInfo> {
    override fun createFromParcel(parcel: Parcel): CardInfo {
      return CardInfo(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<CardInfo?> {
      return arrayOfNulls(size)
    }
  }
}
