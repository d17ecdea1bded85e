/*
 * Models a lesson card that Gson reads from JSON, using the keys given in its SerializedName
 * annotations, and carries it between Android components as a Parcelable. The fields have only
 * getters, so their values come from Gson or from the Parcel constructor. writeToParcel and the
 * protected Parcel constructor must handle the same fields in the same order, because a Parcel
 * stores no field names. Subclasses call the super versions first and then append their own
 * fields. Enum fields travel as ordinals, with -1 standing for null.
 */
package com.pelrera.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelrera.app.enums.LessonBlockFormatTypeEnum;
import com.pelrera.app.enums.LessonBlockRandomRepresentationEnum;
import com.pelrera.app.enums.LessonBlockTypeEnum;

public class InnerBaseCard extends Base implements Parcelable{

    @SerializedName("id")
    private int id;
    @SerializedName("hash")
    private String hash;
    @SerializedName("type")
    private LessonBlockTypeEnum type;
    @SerializedName("subtype")
    private int subtype;
    @SerializedName("formatType")
    private LessonBlockFormatTypeEnum formatType;
    @SerializedName("randomRepresentation")
    private LessonBlockRandomRepresentationEnum randomRepresentation;
    @SerializedName("idLanguage")
    private int idLanguage;
    @SerializedName("idLevel")
    private int idLevel;
    @SerializedName("idLesson")
    private int idLesson;
    @SerializedName("idBlock")
    private int idBlock;
    @SerializedName("blockHash")
    private String blockHash;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("revised")
    private boolean revised;
    @SerializedName("title")
    private String title;
    @SerializedName("question")
    private String question;
    @SerializedName("tags")
    private String tags;
    @SerializedName("explanation")
    private String explanation;
    @SerializedName("image")
    private Image image;
    @SerializedName("showHelpOption")
    private boolean showHelpOption;

    public int getId() {
        return id;
    }

    public String getHash() {
        return hash;
    }

    public LessonBlockTypeEnum getType() {
        return type;
    }

    public int getSubtype() {
        return subtype;
    }

    public LessonBlockFormatTypeEnum getFormatType() {
        return formatType;
    }

    public LessonBlockRandomRepresentationEnum getRandomRepresentation() {
        return randomRepresentation;
    }

    public int getIdLanguage() {
        return idLanguage;
    }

    public int getIdLevel() {
        return idLevel;
    }

    public int getIdLesson() {
        return idLesson;
    }

    public int getIdBlock() {
        return idBlock;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRevised() {
        return revised;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getTags() {
        return tags;
    }

    public String getExplanation() {
        return explanation;
    }

    public Image getImage() {
        return image;
    }

    public boolean isShowHelpOption() {
        return showHelpOption;
    }

    public InnerBaseCard() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in InnerBaseCard(Parcel). Inserting, removing or
        // reordering a field on only one side shifts every later value, for example reading title
        // into blockHash.
        dest.writeInt(this.id);
        dest.writeString(this.hash);
        // Ordinals depend on each enum's declaration order, so reordering constants in
        // LessonBlockTypeEnum or the other two enums changes which value a parcel decodes to. A
        // null is written as -1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.subtype);
        dest.writeInt(this.formatType == null ? -1 : this.formatType.ordinal());
        dest.writeInt(this.randomRepresentation == null ? -1 : this.randomRepresentation.ordinal());
        dest.writeInt(this.idLanguage);
        dest.writeInt(this.idLevel);
        dest.writeInt(this.idLesson);
        dest.writeInt(this.idBlock);
        dest.writeString(this.blockHash);
        // Each flag is written as one byte, 1 for true and 0 for false, and any nonzero byte is
        // read back as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.revised ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.question);
        dest.writeString(this.tags);
        dest.writeString(this.explanation);
        // The Image is written as a nested Parcelable, so Image must itself implement Parcelable.
        // A null image is written and read back as null.
        dest.writeParcelable(this.image, flags);
        dest.writeByte(this.showHelpOption ? (byte) 1 : (byte) 0);
    }

    protected InnerBaseCard(Parcel in) {
        this.id = in.readInt();
        this.hash = in.readString();
        int tmpType = in.readInt();
        // A value of -1 restores null. Any other value indexes values(), so an ordinal outside the
        // current enum's range throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : LessonBlockTypeEnum.values()[tmpType];
        this.subtype = in.readInt();
        int tmpFormatType = in.readInt();
        this.formatType = tmpFormatType == -1 ? null : LessonBlockFormatTypeEnum.values()[tmpFormatType];
        int tmpRandomRepresentation = in.readInt();
        this.randomRepresentation = tmpRandomRepresentation == -1 ? null : LessonBlockRandomRepresentationEnum.values()[tmpRandomRepresentation];
        this.idLanguage = in.readInt();
        this.idLevel = in.readInt();
        this.idLesson = in.readInt();
        this.idBlock = in.readInt();
        this.blockHash = in.readString();
        this.enabled = in.readByte() != 0;
        this.revised = in.readByte() != 0;
        this.title = in.readString();
        this.question = in.readString();
        this.tags = in.readString();
        this.explanation = in.readString();
        // The Image class loader is passed so that the nested Parcelable's class can be resolved
        // when the parcel is read.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.showHelpOption = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by its name to rebuild objects from a Parcel. Subclasses
     * declare their own so that objects come back as the subclass type.
     */
    public static final Parcelable.Creator<InnerBaseCard> CREATOR = new Parcelable.Creator<InnerBaseCard>() {
        @Override
        public InnerBaseCard createFromParcel(Parcel source) {
            return new InnerBaseCard(source);
        }

        @Override
        public InnerBaseCard[] newArray(int size) {
            return new InnerBaseCard[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
