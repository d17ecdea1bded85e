/*
 * Models a concept with its hash, type, name, date strings, practiceCardId, failure count, state
 * and difficulty, filled by Gson from JSON and passed between Android components as a Parcel.
 * writeToParcel and createFromParcel handle the nine fields in the same order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.ConceptStateEnum

data class Concept(
  @SerializedName("hash")
  val hash: String,
  @SerializedName("type")
  val type: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("passedDate")
  val passedDate: String,
  @SerializedName("lastUpdate")
  val lastUpdate: String,
  @SerializedName("practiceCardId")
  val practiceCardId: Int,
  @SerializedName("numberOfFailures")
  val numberOfFailures: Int,
  @SerializedName("state")
  val state: ConceptStateEnum,
  @SerializedName("dificulty")
  val difficulty: Int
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
    parcel.writeInt(type)
    parcel.writeString(name)
    parcel.writeString(passedDate)
    parcel.writeString(lastUpdate)
    parcel.writeInt(practiceCardId)
    parcel.writeInt(numberOfFailures)
    // The enum is stored by its constant name. On reading, valueOf throws IllegalArgumentException
    // if the name matches no ConceptStateEnum constant.
    parcel.writeString(state.name)
    parcel.writeInt(difficulty)
  }

  companion object CREATOR : Parcelable.Creator<Concept> {
    override fun createFromParcel(parcel: Parcel): Concept {
      // Every string is read with !!, so a null string in the parcel throws a NullPointerException
      // instead of building a Concept.
      return Concept(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        ConceptStateEnum.valueOf(parcel.readString()!!),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<Concept?> {
      return arrayOfNulls(size)
    }
  }
}
