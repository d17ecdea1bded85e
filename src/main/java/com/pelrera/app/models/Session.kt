/*
 * Holds a session's identity, validity, premium and subscription data, parsed from JSON by the
 * @SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the ten fields in declaration order, and CREATOR reads them back in that same order. toString
 * renders the object as JSON through the shared GsonManager instance, and the top-level constants
 * give codes for payment kinds.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.managers.GsonManager

/**
 * Payment kind codes numbered 0 to 4; as const vals, they are inlined at each use.
 */
const val PAYMENT_TYPE_TWO_CHECKOUT = 0
const val PAYMENT_TYPE_FREE = 1
const val PAYMENT_TYPE_PAYPAL = 2
const val PAYMENT_TYPE_PAYMILL = 3
const val PAYMENT_TYPE_CENTER = 4

data class Session(
        @SerializedName("identifier")
        val identifier: String,

        @SerializedName("token")
        val token: String,

        @SerializedName("userId")
        val userId: Int,

        @SerializedName("date")
        val date: String,

        @SerializedName("expiration")
        val expiration: String,

        @SerializedName("isValid")
        val isValid: Boolean,

        @SerializedName("isPremium")
        val isPremium: Boolean,

        @SerializedName("subscriptionType")
        val subscriptionType: Int,

        @SerializedName("isDeprecated")
        val isDeprecated: Boolean,

        @SerializedName("points")
        val points: Int) : Parcelable{

    override fun toString(): String {
        return GsonManager.gson.toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(token)
        out.writeInt(userId)
        out.writeString(date)
        out.writeString(expiration)
        // Each flag is written as 1 or 0 and is read back as readInt() != 0.
        out.writeInt(if (isValid) 1 else 0)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(subscriptionType)
        out.writeInt(if (isDeprecated) 1 else 0)
        out.writeInt(points)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = object : Parcelable.Creator<Session> {
            override fun createFromParcel(parcel: Parcel): Session {
                return with(parcel) {
                    // The arguments follow the write order exactly. Several neighbours share a
                    // type, such as the four strings or the int flags and subscriptionType, so a
                    // swapped read would still compile and would silently mix up values.
                    Session(
                    readString(),
                            readString(),
                            readInt(),
                            readString(),
                            readString(),
                            readInt() != 0,
                            readInt() != 0,
                            readInt(),
                            readInt() != 0,
                            readInt())
                }
            }

            override fun newArray(size: Int): Array<Session?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
