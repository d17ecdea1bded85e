/*
 * Subclasses InnerBaseCard without adding fields, so its parcel layout is exactly the base card's.
 * It has its own CREATOR and Parcel constructor so that an unparcelled object is an
 * InnerBasePracticeCard rather than a plain InnerBaseCard. Its subclasses chain through that
 * constructor.
 */
package com.pelrera.app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InnerBasePracticeCard extends InnerBaseCard implements Parcelable{

    public InnerBasePracticeCard() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InnerBasePracticeCard(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<InnerBasePracticeCard> CREATOR = new Parcelable.Creator<InnerBasePracticeCard>() {
        @Override
        public InnerBasePracticeCard createFromParcel(Parcel source) {
            return new InnerBasePracticeCard(source);
        }

        @Override
        public InnerBasePracticeCard[] newArray(int size) {
            return new InnerBasePracticeCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
