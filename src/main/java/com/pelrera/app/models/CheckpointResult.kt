/*
 * Carries a checkpoint's scored outcome: its identifiers, an optional BlockResults for each of
 * general, grammar, vocabulary and phonetics, and a score. Gson reads it from JSON, and it is
 * passed between Android components as a Parcel. Each nullable block is written behind an Int
 * presence marker, so createFromParcel can put nulls back in the same slots. The write side and
 * the read side must list the fields in exactly the same order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CheckpointResult constructor(
  @SerializedName("id")
  val id: Int,
  @SerializedName("hash")
  val hash: String,
  @SerializedName("unitHash")
  val unitHash: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("general")
  val general: BlockResults?,
  @SerializedName("grammar")
  val grammar: BlockResults?,
  @SerializedName("vocabulary")
  val vocabulary: BlockResults?,
  @SerializedName("phonetics")
  val phonetics: BlockResults?,
  @SerializedName("score")
  val score: Int
) : Base(),
  Parcelable {
  /**
   * Adds the ok counts of grammar, vocabulary and phonetics and counts a missing block as 0.
   * general is not included. For example, grammar ok 3, vocabulary null and phonetics ok 2 give 5.
   */
  fun getRightAnswersNumber(): Int {
    return (grammar?.ok ?: 0) + (vocabulary?.ok ?: 0) + (phonetics?.ok ?: 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(id)
    dest.writeString(hash)
    dest.writeString(unitHash)
    dest.writeString(name)

    // Writes 0 for an absent block, or 1 followed by the block's own fields. The reader checks
    // this marker before it calls BlockResults.CREATOR, so the four blocks must keep this order.
    if (general === null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      general.writeToParcel(dest, flags)
    }

    if (grammar === null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      grammar.writeToParcel(dest, flags)
    }

    if (vocabulary === null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      vocabulary.writeToParcel(dest, flags)
    }

    if (phonetics === null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      phonetics.writeToParcel(dest, flags)
    }

    dest.writeInt(score)
  }

  companion object CREATOR : Parcelable.Creator<CheckpointResult> {
    override fun createFromParcel(parcel: Parcel): CheckpointResult {
      return CheckpointResult(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else BlockResults.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BlockResults.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BlockResults.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BlockResults.CREATOR.createFromParcel(parcel),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<CheckpointResult?> {
      return arrayOfNulls(size)
    }
  }
}
