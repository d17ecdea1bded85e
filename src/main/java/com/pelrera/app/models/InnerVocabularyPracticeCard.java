/*
 * A vocabulary practice card that Gson fills from JSON and that travels between screens as a
 * Parcelable. Its nested Content, Answer and Word each write and read their fields in matching
 * order. Content keeps Word objects under integer keys, and Answer holds those keys as text, which
 * getCorrectWord() follows to the right Word. Both maps are parcelled by hand as an entry count
 * followed by each key and value.
 */
package com.pelrera.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InnerVocabularyPracticeCard extends InnerBasePracticeCard implements Parcelable {
    /**
     * The pieces of the word for the puzzle cards, already in their unsorted order.
     */
    @SerializedName("unsortedPieces")
    private ArrayList<String> unsortedPieces;
    /**
     * Stays null when the JSON has no content key; getCorrectWord() then fails on the first
     * dereference.
     */
    @SerializedName("content")
    private Content content;

    /**
     * Returns the stored list itself, so a caller's changes alter the card.
     */
    public List<String> getUnsortedPieces() {
        return unsortedPieces;
    }

    public Content getContent() {
        return content;
    }

    /**
     * The correct answer holds a word key as text: answers[correctAnswer] is parsed and looked up
     * in words. A missing entry or a non-numeric key throws.
     */
    public Word getCorrectWord() {
        // Example: if the answer text at correctAnswer is "7", parseInt gives 7 and the Word under
        // key 7 is returned. HashMap.get gives null when words has no key 7, and a null answer
        // text makes parseInt throw NumberFormatException.
        return content.getWords().get(Integer.parseInt(content.getAnswer().getAnswers().get(content.getAnswer().getCorrectAnswer())));
    }

    /**
     * Gson keeps this empty list when the JSON has no unsortedPieces key, so such a card still has
     * a list.
     */
    public InnerVocabularyPracticeCard() {
        unsortedPieces = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, and the Parcel constructor reads them back
        // through super(in) in the same position.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.unsortedPieces);
        dest.writeParcelable(this.content, flags);
    }

    protected InnerVocabularyPracticeCard(Parcel in) {
        super(in);
        // A null list written by writeStringList comes back as null here, not as an empty list.
        this.unsortedPieces = in.createStringArrayList();
        // Passes Content's class loader so the nested class can be resolved while unparcelling.
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Parcelable.Creator<InnerVocabularyPracticeCard> CREATOR = new Parcelable.Creator<InnerVocabularyPracticeCard>() {
        @Override
        public InnerVocabularyPracticeCard createFromParcel(Parcel source) {
            return new InnerVocabularyPracticeCard(source);
        }

        @Override
        public InnerVocabularyPracticeCard[] newArray(int size) {
            return new InnerVocabularyPracticeCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the card's word map, its answer and the int titleWord. Its parcel layout is built by
     * hand below.
     */
    public static class Content extends Base implements Parcelable {
        /**
         * Gson turns the JSON object's text keys into Integer keys because of the declared map
         * type.
         */
        @SerializedName("words")
        private HashMap<Integer, Word> words;
        @SerializedName("answer")
        private Answer answer;
        @SerializedName("titleWord")
        private int titleWord;

        /**
         * Returns the map itself, which getCorrectWord() reads through.
         */
        public HashMap<Integer, Word> getWords() {
            return words;
        }

        public Answer getAnswer() {
            return answer;
        }

        public int getTitleWord() {
            return titleWord;
        }

        /**
         * Gson keeps this empty map when the JSON has no words key, so writeToParcel can take its
         * size.
         */
        public Content() {
            words = new HashMap<>();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The layout is the entry count, then each int key with its Word, then answer and
            // titleWord. For example, words {3: a, 5: b} writes 2, 3, a, 5, b. HashMap iteration
            // order does not matter, because the reader puts each pair back into a map.
            dest.writeInt(this.words.size());
            for (Map.Entry<Integer, Word> entry : this.words.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
            dest.writeParcelable(this.answer, flags);
            dest.writeInt(this.titleWord);
        }

        protected Content(Parcel in) {
            this.words = new HashMap<>();
            // Reads the count first and then exactly that many key/Word pairs, mirroring
            // writeToParcel.
            int wordsMapSize = in.readInt();
            for (int i = 0; i < wordsMapSize; i++) {
                int key = in.readInt();
                Word value = in.readParcelable(Word.class.getClassLoader());
                this.words.put(key, value);
            }
            // The answer and titleWord follow the map, as they were written.
            this.answer = in.readParcelable(Answer.class.getClassLoader());
            this.titleWord = in.readInt();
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

    /**
     * The same answer shape as a grammar card's; the values of answers are word keys of
     * Content.words, as text.
     */
    public static class Answer extends InnerGrammarPracticeCard.Answer {
        /**
         * Has no fields of its own; the whole parcel layout comes from the grammar card's Answer.
         */
        public Answer() {
            super();
        }

        protected Answer(Parcel in) {
            super(in);
        }

        /**
         * Its own CREATOR makes unparcelling produce this subclass rather than the grammar card's
         * Answer.
         */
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
    }

    /**
     * A word with its text, image, two audio objects, definitions and example. It is parcelled
     * field by field, with the definitions map written by hand.
     */
    public static class Word extends Base implements Parcelable {
        @SerializedName("hash")
        private String hash;
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private Image image;
        @SerializedName("audio")
        private Audio audio;
        @SerializedName("audioE")
        private Audio audioE;
        @SerializedName("definition")
        private String definition;
        /**
         * Version 2 words carry their definitions grouped by concept type in this map.
         */
        @SerializedName("definitions")
        private HashMap<Integer, String> definitions;
        @SerializedName("example")
        private String example;
        @SerializedName("version")
        private int version;

        public String getHash() {
            return hash;
        }

        public String getTitle() {
            return title;
        }

        public Image getImage() {
            return image;
        }

        public Audio getAudio() {
            return audio;
        }

        public Audio getAudioE() {
            return audioE;
        }

        public String getDefinition() {
            return definition;
        }

        /**
         * Can be null only on a Gson-built word whose JSON sets the key to null. An unparcelled
         * word always has a map.
         */
        public HashMap<Integer, String> getDefinitions() {
            return definitions;
        }

        public String getExample() {
            return example;
        }

        public int getVersion() {
            return version;
        }

        /**
         * True only when the word's audio is present, so callers may dereference getAudio().
         */
        public boolean isAudioAvailable() {
            return audio != null;
        }

        /**
         * True only when the example's audio is present, so callers may dereference getAudioE().
         */
        public boolean isExampleAudioAvailable() {
            return audioE != null;
        }

        public Word() {
            definitions = new HashMap<>();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the Parcel constructor exactly: hash, title, image, audio,
            // audioE, definition, definitions, example, version.
            dest.writeString(this.hash);
            dest.writeString(this.title);
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.audio, flags);
            dest.writeParcelable(this.audioE, flags);
            dest.writeString(this.definition);
            // Version 1 words may come without definitions; they are parcelled as an empty map.
            HashMap<Integer, String> definitions = this.definitions != null ? this.definitions : new HashMap<>();
            // For example, definitions {1: x, 4: y} writes 2, then 1, x, 4, y.
            dest.writeInt(definitions.size());
            for (Map.Entry<Integer, String> entry : definitions.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeString(entry.getValue());
            }
            dest.writeString(this.example);
            dest.writeInt(this.version);
        }

        protected Word(Parcel in) {
            this.hash = in.readString();
            this.title = in.readString();
            // A null image or audio written with writeParcelable comes back null, so both audio
            // checks still hold after a round trip.
            this.image = in.readParcelable(Image.class.getClassLoader());
            this.audio = in.readParcelable(Audio.class.getClassLoader());
            this.audioE = in.readParcelable(Audio.class.getClassLoader());
            this.definition = in.readString();
            // A fresh map is built even when the count is zero, so an unparcelled word never has
            // null definitions.
            this.definitions = new HashMap<>();
            int definitionsMapSize = in.readInt();
            for (int i = 0; i < definitionsMapSize; i++) {
                int key = in.readInt();
                String value = in.readString();
                this.definitions.put(key, value);
            }
            this.example = in.readString();
            this.version = in.readInt();
        }

        public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
            @Override
            public Word createFromParcel(Parcel source) {
                return new Word(source);
            }

            @Override
            public Word[] newArray(int size) {
                return new Word[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
