/*
 * Extends the practice card with a nested answer model that is read from JSON and parcelled after
 * the base card's fields. Content wraps one Answer, and Answer holds an integer-to-text map, an
 * integer-to-integer map and a correct-answer number. These nested classes have the same fields
 * and parcel layout as those in InnerGrammarPracticeCard but are separate types, so a change to
 * one pair does not carry over to the other.
 */
package com.pelrera.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class InnerPhoneticsPracticeCard extends InnerBasePracticeCard implements Parcelable {
    @SerializedName("content")
    private Content content;

    public InnerPhoneticsPracticeCard() {
    }

    public Content getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then the Content, matching the order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.content, flags);
    }

    protected InnerPhoneticsPracticeCard(Parcel in) {
        super(in);
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    /**
     * Creator resolves to Parcelable.Creator through the implemented interface, and Android finds
     * this field by its name to rebuild the subclass.
     */
    public static final Creator<InnerPhoneticsPracticeCard> CREATOR = new Creator<InnerPhoneticsPracticeCard>() {
        @Override
        public InnerPhoneticsPracticeCard createFromParcel(Parcel source) {
            return new InnerPhoneticsPracticeCard(source);
        }

        @Override
        public InnerPhoneticsPracticeCard[] newArray(int size) {
            return new InnerPhoneticsPracticeCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Content extends Base implements Parcelable {
        @SerializedName("answer")
        private Answer answer;

        public Answer getAnswer() {
            return answer;
        }

        public Content() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null answer is written as null by writeParcelable and is read back as null.
            dest.writeParcelable(this.answer, flags);
        }

        protected Content(Parcel in) {
            this.answer = in.readParcelable(Answer.class.getClassLoader());
        }

        public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Answer extends Base implements Parcelable {
        @SerializedName("answers")
        private HashMap<Integer, String> answers;
        @SerializedName("order")
        private HashMap<Integer, Integer> order;
        @SerializedName("correctAnswer")
        private int correctAnswer;

        /**
         * Both maps start empty, so a card whose JSON omits answers or order still parcels with a
         * size of 0 instead of failing on a null map.
         */
        public Answer() {
            answers = new HashMap<>();
            order = new HashMap<>();
        }

        protected Answer(Parcel in) {
            this.answers = new HashMap<>();
            // Reads the size-prefixed key and value pairs in the same order writeToParcel wrote
            // them, with correctAnswer last. Changing the field order on either side misreads
            // every later int.
            int answerMapSize = in.readInt();
            for (int i = 0; i < answerMapSize; i++) {
                int key = in.readInt();
                String value = in.readString();
                this.answers.put(key, value);
            }
            this.order = new HashMap<>();
            int orderMapSize = in.readInt();
            for (int i = 0; i < orderMapSize; i++) {
                int key = in.readInt();
                int value = in.readInt();
                this.order.put(key, value);
            }
            this.correctAnswer = in.readInt();
        }

        public HashMap<Integer, String> getAnswers() {
            return answers;
        }

        public HashMap<Integer, Integer> getOrder() {
            return order;
        }

        public int getCorrectAnswer() {
            return correctAnswer;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keys and order values are unboxed by writeInt, so a null among them throws
            // NullPointerException. HashMap iteration order is unspecified, but this does no harm
            // because the reader puts every pair back into a map.
            dest.writeInt(this.answers.size());
            for(Map.Entry<Integer, String> entry : this.answers.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeString(entry.getValue());
            }
            dest.writeInt(this.order.size());
            for(Map.Entry<Integer, Integer> entry : this.order.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeInt(entry.getValue());
            }
            dest.writeInt(this.correctAnswer);
        }

        public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel source) {
                return new Answer(source);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
