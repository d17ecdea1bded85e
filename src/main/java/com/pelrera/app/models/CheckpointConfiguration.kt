/*
 * Describes a checkpoint's setup (type, title, numberOfQuestions, idLanguage and locked and passed
 * flags), read from JSON by Gson and carried between Android components as a Parcel. The two flags
 * stay private and are exposed read-only through isLocked and isPassed. writeToParcel and
 * createFromParcel follow one fixed field order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckpointConfiguration constructor(
  @SerializedName("type")
  val type: Int,
  @SerializedName("title")
  val title: String,
  @SerializedName("numberOfQuestions")
  val numberOfQuestions: Int,
  @SerializedName("idLanguage")
  val idLanguage: Int,
  @SerializedName("locked")
  private val _locked: Boolean,
  @SerializedName("passed")
  private val _passed: Boolean
) : Base(),
  Parcelable {
  val isLocked: Boolean
    get() = _locked
  val isPassed: Boolean
    get() = _passed

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(type)
    dest.writeString(title)
    dest.writeInt(numberOfQuestions)
    dest.writeInt(idLanguage)
    // Each flag is stored as an Int, 1 for true and 0 for false. createFromParcel turns any
    // non-zero value back into true.
    dest.writeInt(if (_locked) 1 else 0)
    dest.writeInt(if (_passed) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<CheckpointConfiguration> {
    override fun createFromParcel(parcel: Parcel): CheckpointConfiguration {
      return CheckpointConfiguration(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CheckpointConfiguration?> {
      return arrayOfNulls(size)
    }
  }
}
