/*
 * Holds the counters count, ok and ko, the day values daysLastTime and daysPassed, a passed flag
 * and probabilitySucceed, read by Gson from JSON and sent as a Parcel. All seven values travel as
 * Int slots, written and read in the same order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ConceptStats constructor(
  @SerializedName("count")
  val count: Int,
  @SerializedName("ok")
  val ok: Int,
  @SerializedName("ko")
  val ko: Int,
  @SerializedName("daysLastTime")
  val daysLastTime: Int,
  @SerializedName("passed")
  val passed: Boolean,
  @SerializedName("daysPassed")
  val daysPassed: Int,
  @SerializedName("probabilitySucceed")
  val probabilitySucceed: Int
) : Base(),
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(count)
    parcel.writeInt(ok)
    parcel.writeInt(ko)
    parcel.writeInt(daysLastTime)
    // passed is written as 1 or 0. createFromParcel turns any non-zero Int back into true.
    parcel.writeInt(if (passed) 1 else 0)
    parcel.writeInt(daysPassed)
    parcel.writeInt(probabilitySucceed)
  }

  companion object CREATOR : Parcelable.Creator<ConceptStats> {
    override fun createFromParcel(parcel: Parcel): ConceptStats {
      return ConceptStats(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<ConceptStats?> {
      return arrayOfNulls(size)
    }
  }
}
