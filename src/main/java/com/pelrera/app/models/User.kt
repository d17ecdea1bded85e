/*
 * Holds one user's account record as decoded by Gson through the SerializedName keys, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * walk all seventeen fields in the same order and with the same types, because a Parcel keeps no
 * field names. Several backing fields are private and are exposed through derived or wrapping
 * properties.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.helpers.Times
import com.pelrera.app.managers.GsonManager

data class User(
    @SerializedName("userId") val userId: Int,
    @SerializedName("userHash") val userHash: String,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("emailVerified") private val _emailVerified: Int,
    @SerializedName("isFirstLogIn") val isFirstLogIn: Boolean,
    @SerializedName("isLearningALanguage") private var _isLearningALanguage: Boolean,
    @SerializedName("premiumExpirationDate") private val _premiumExpirationDate: String,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("uiLanguage") val uiLanguage: Int,
    @SerializedName("learnLanguage") private var _learningLanguageId: Int,
    @SerializedName("subscriptionType") val subscriptionType: Int,
    @SerializedName("expiration") val expirationDate: String,
    @SerializedName("imagePath") val imagePath: String,
    @SerializedName("facebookId") val facebookId: String,
    @SerializedName("todayLearntLinguConcepts") val learntLinguConcepts: Int,
    @SerializedName("lastLogin") val lastLogin: String
) : Parcelable {

    /**
     * Only the exact value 1 counts as verified, so 0, 2 or any other number gives false.
     */
    val isEmailVerified: Boolean
        get() = _emailVerified == 1

    var isLearningALanguage: Boolean
        get() = _isLearningALanguage
        set(value) {
            _isLearningALanguage = value
        }

    /**
     * This is parsed on each read: the stored string goes through Times.parseToCalendar with a
     * pattern that has no zone or fraction, and the Calendar's epoch milliseconds are returned.
     */
    val premiumExpirationDate: Long
        get() = Times.parseToCalendar(_premiumExpirationDate, "yyyy-MM-dd'T'HH:mm:ss").timeInMillis

    /**
     * The backing field is a constructor parameter, so setting this property changes the data
     * class's equals and hashCode, and setting isLearningALanguage does the same.
     */
    var learningLanguageId: Int
        get() = _learningLanguageId
        set(value) {
            _learningLanguageId = value
        }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Fields are read in exactly the order writeToParcel wrote them. The !! on each string
            // throws if the Parcel held null there, and any nonzero int reads back as true for the
            // booleans.
            return User(
                userId = parcel.readInt(),
                userHash = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                _emailVerified = parcel.readInt(),
                isFirstLogIn = parcel.readInt() != 0,
                _isLearningALanguage = parcel.readInt() != 0,
                _premiumExpirationDate = parcel.readString()!!,
                isPremium = parcel.readInt() != 0,
                uiLanguage = parcel.readInt(),
                _learningLanguageId = parcel.readInt(),
                subscriptionType = parcel.readInt(),
                expirationDate = parcel.readString()!!,
                imagePath = parcel.readString()!!,
                facebookId = parcel.readString()!!,
                learntLinguConcepts = parcel.readInt(),
                lastLogin = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return GsonManager.gson.toJson(this)
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0. The field order here is the wire format that
     * createFromParcel reads back, so reordering either side corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(userHash)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(_emailVerified)
        dest.writeInt(if (isFirstLogIn) 1 else 0)
        dest.writeInt(if (_isLearningALanguage) 1 else 0)
        dest.writeString(_premiumExpirationDate)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(uiLanguage)
        dest.writeInt(_learningLanguageId)
        dest.writeInt(subscriptionType)
        dest.writeString(expirationDate)
        dest.writeString(imagePath)
        dest.writeString(facebookId)
        dest.writeInt(learntLinguConcepts)
        dest.writeString(lastLogin)
    }
}
