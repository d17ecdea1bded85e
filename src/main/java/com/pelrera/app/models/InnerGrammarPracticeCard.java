/*
 * Extends the practice card with a scrambled sentence and a nested answer model, both read from
 * JSON and parcelled after the base card's fields. getUnsortedPieces cuts the scrambled text into
 * pieces, either by word or by character. Content wraps a single Answer, and Answer holds two
 * integer-keyed maps and a correct-answer number. Each nested class parcels its own fields, so the
 * card's parcel holds the base fields, then the sentence, then the Content with its Answer inside.
 */
package com.pelrera.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class InnerGrammarPracticeCard extends InnerBasePracticeCard implements Parcelable{
    /**
     * The Java field name differs from the JSON key unsortedWordSentence, so the annotation, not
     * the field name, must match the JSON.
     */
    @SerializedName("unsortedWordSentence")
    private String unsortedSentence;
    @SerializedName("content")
    private Content content;

    public String getUnsortedSentence() {
        return unsortedSentence;
    }

    /**
     * Builds a new list on every call. With isSentence true, the text is split on single spaces:
     * "b a c" gives [b, a, c], a double space produces an empty piece, and String.split drops
     * trailing spaces. With false, each char becomes its own piece, so "cab" gives [c, a, b] and
     * spaces become pieces as well. A null unsortedSentence throws NullPointerException.
     */
    public ArrayList<String> getUnsortedPieces(boolean isSentence) {
        ArrayList<String> unsortedWordList = new ArrayList<>();

        if(isSentence) {
            String[] unsortedWords = unsortedSentence.split(" ");
            unsortedWordList.addAll(Arrays.asList(unsortedWords));
        } else {
            char[] chars = unsortedSentence.toCharArray();

            for (char aChar : chars) {
                unsortedWordList.add(String.valueOf(aChar));
            }
        }

        return unsortedWordList;
    }

    public Content getContent() {
        return content;
    }

    public InnerGrammarPracticeCard() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base card's fields come first, matching the super(in) call at the start of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.unsortedSentence);
        dest.writeParcelable(this.content, flags);
    }

    protected InnerGrammarPracticeCard(Parcel in) {
        super(in);
        this.unsortedSentence = in.readString();
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Parcelable.Creator<InnerGrammarPracticeCard> CREATOR = new Parcelable.Creator<InnerGrammarPracticeCard>() {
        @Override
        public InnerGrammarPracticeCard createFromParcel(Parcel source) {
            return new InnerGrammarPracticeCard(source);
        }

        @Override
        public InnerGrammarPracticeCard[] newArray(int size) {
            return new InnerGrammarPracticeCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only its Answer, written as a nested Parcelable so that a null answer comes back as
     * null.
     */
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
         * Gson calls this no-argument constructor before filling fields. Starting both maps empty
         * lets a card whose JSON lacks answers or order still be parcelled, with sizes of 0.
         */
        public Answer() {
            answers = new HashMap<>();
            order = new HashMap<>();
        }

        protected Answer(Parcel in) {
            this.answers = new HashMap<>();
            // Each map is read as its size followed by that many key and value pairs, mirroring
            // writeToParcel. The pairs go into fresh HashMaps, so the order in which entries were
            // written does not matter.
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
            // For answers {1: "is", 2: "are"} this writes 2, then 1, "is", 2, "are". A null key,
            // or a null value in order, throws NullPointerException on unboxing, while null answer
            // strings pass through writeString.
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
