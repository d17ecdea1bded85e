/*
 * An image model filled from JSON by Gson and passed between components as a Parcelable. The
 * parcel carries bigImagePath alone, written and read as one string.
 */
package com.pelrera.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a card or lesson. bigImagePath is the absolute URL that is loaded with Picasso.
 */
public class Image extends Base implements Parcelable {

    @SerializedName("bigImagePath")
    private String bigImagePath;

    public String getBigImagePath() {
        return bigImagePath;
    }

    /**
     * Gson uses this constructor and then sets bigImagePath from its key. The field stays null
     * when the key is absent.
     */
    public Image() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is written; nothing from Base goes into the parcel here.
        dest.writeString(this.bigImagePath);
    }

    /**
     * Reads the single string in the position writeToParcel wrote it, and a null path comes back
     * as null.
     */
    protected Image(Parcel in) {
        this.bigImagePath = in.readString();
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
