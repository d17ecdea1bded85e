/*
 * Defines labels for parts of speech and usage, in both English and Spanish, with a numeric id for
 * each, and turns an id back into its label. Each name constant has a matching id constant, and
 * getConceptType links them by switching on the id and returning the paired name. The 31 ids cover
 * 1 to 31 with no gap or repeat. They are not declared in numeric order, so the pairing comes from
 * the switch, not from declaration order. Any other id throws instead of returning a default.
 */
package com.pelrera.app.helpers;

public class ConceptHelper {
    /**
     * Display names. English and Spanish labels for similar categories, such as "Verb" and
     * "Verbo", are separate entries with separate ids.
     */
    public static final String CONCEPT_TYPE_VERB = "Verb";
    public static final String CONCEPT_TYPE_EXPRESSION = "Expression";
    public static final String CONCEPT_TYPE_ADJETIVO = "Adjetivo";
    public static final String CONCEPT_TYPE_SUSTANTIVO = "Sustantivo";
    public static final String CONCEPT_TYPE_VERBO = "Verbo";
    public static final String CONCEPT_TYPE_PERIFRASIS_VERBAL = "Perífrasis verbal";
    public static final String CONCEPT_TYPE_EXPRESION = "Expresión";
    public static final String CONCEPT_TYPE_NOUN = "Noun";
    public static final String CONCEPT_TYPE_PHRASAL_VERB = "Phrasal verb";
    public static final String CONCEPT_TYPE_ADVERB = "Adverb";
    public static final String CONCEPT_TYPE_CONJUNCTION = "Conjunction";
    public static final String CONCEPT_TYPE_PHRASE = "Phrase";
    public static final String CONCEPT_TYPE_DETERMINER = "Determiner";
    public static final String CONCEPT_TYPE_EXCLAMATION = "Exclamation";
    public static final String CONCEPT_TYPE_ADJECTIVE = "Adjective";
    public static final String CONCEPT_TYPE_PREPOSITION = "Preposition";
    public static final String CONCEPT_TYPE_EXPRESION_COLOQUIAL = "Expresión coloquial";
    public static final String CONCEPT_TYPE_ADVERBIO = "Adverbio";
    public static final String CONCEPT_TYPE_BRITISH_ENGLISH = "British English";
    public static final String CONCEPT_TYPE_AMERICAN_ENGLISH = "American English";
    public static final String CONCEPT_TYPE_ABBREVIATION = "Abbreviation";
    public static final String CONCEPT_TYPE_PLURAL_NOUN = "Plural noun";
    public static final String CONCEPT_TYPE_PRONOUN = "Pronoun";
    public static final String CONCEPT_TYPE_PREPOSICION = "Preposición";
    public static final String CONCEPT_TYPE_VERBO_TRANSITIVO = "Verbo transitivo";
    public static final String CONCEPT_TYPE_VERBO_INTRANSITIVO = "Verbo intransitivo";
    public static final String CONCEPT_TYPE_VERBO_PRONOMINAL = "Verbo pronominal";
    public static final String CONCEPT_TYPE_SUSTANTIVO_MASCULINO = "Sustantivo masculino";
    public static final String CONCEPT_TYPE_SUSTANTIVO_FEMENINO = "Sustantivo femenino";
    public static final String CONCEPT_TYPE_ADJETIVO_MASCULINO = "Adjetivo masculino";
    public static final String CONCEPT_TYPE_ADJETIVO_FEMENINO = "Adjetivo femenino";
    /**
     * Ids matched by the switch in getConceptType. Java rejects duplicate case labels, so giving
     * two of these constants the same value stops the class from compiling.
     */
    public static final int CONCEPT_TYPE_ID_VERB = 1;
    public static final int CONCEPT_TYPE_ID_EXPRESSION = 2;
    /**
     * Id 3 is skipped here because it belongs to CONCEPT_TYPE_ID_ADJECTIVE, which is declared
     * further down.
     */
    public static final int CONCEPT_TYPE_ID_ADJETIVO = 4;
    public static final int CONCEPT_TYPE_ID_SUSTANTIVO = 5;
    public static final int CONCEPT_TYPE_ID_VERBO = 6;
    public static final int CONCEPT_TYPE_ID_PERIFRASIS_VERBAL = 7;
    public static final int CONCEPT_TYPE_ID_EXPRESION = 8;
    public static final int CONCEPT_TYPE_ID_NOUN = 9;
    public static final int CONCEPT_TYPE_ID_PHRASAL_VERB = 10;
    public static final int CONCEPT_TYPE_ID_ADVERB = 11;
    public static final int CONCEPT_TYPE_ID_CONJUNCTION = 12;
    /**
     * These two are declared out of numeric order: Phrase takes 14, while Determiner on the next
     * line takes 13.
     */
    public static final int CONCEPT_TYPE_ID_PHRASE = 14;
    public static final int CONCEPT_TYPE_ID_DETERMINER = 13;
    public static final int CONCEPT_TYPE_ID_EXCLAMATION = 15;
    public static final int CONCEPT_TYPE_ID_ADJECTIVE = 3;
    public static final int CONCEPT_TYPE_ID_PREPOSITION = 16;
    /**
     * The ids jump from 16 to 24 here, because 17 to 23 go to the gendered noun and adjective
     * types and the verb subtypes declared below.
     */
    public static final int CONCEPT_TYPE_ID_EXPRESION_COLOQUIAL = 24;
    public static final int CONCEPT_TYPE_ID_ADVERBIO = 25;
    public static final int CONCEPT_TYPE_ID_BRITISH_ENGLISH = 26;
    public static final int CONCEPT_TYPE_ID_AMERICAN_ENGLISH = 27;
    public static final int CONCEPT_TYPE_ID_ABBREVIATION = 28;
    public static final int CONCEPT_TYPE_ID_PLURAL_NOUN = 29;
    public static final int CONCEPT_TYPE_ID_PRONOUN = 30;
    public static final int CONCEPT_TYPE_ID_PREPOSICION = 31;
    /**
     * Transitive, intransitive and pronominal verbs take 21 to 23, after the four gendered types
     * on the following lines, which take 17 to 20.
     */
    public static final int CONCEPT_TYPE_ID_VERBO_TRANSITIVO = 21;
    public static final int CONCEPT_TYPE_ID_VERBO_INTRANSITIVO = 22;
    public static final int CONCEPT_TYPE_ID_VERBO_PRONOMINAL = 23;
    public static final int CONCEPT_TYPE_ID_SUSTANTIVO_MASCULINO = 17;
    public static final int CONCEPT_TYPE_ID_SUSTANTIVO_FEMENINO = 18;
    public static final int CONCEPT_TYPE_ID_ADJETIVO_MASCULINO = 19;
    public static final int CONCEPT_TYPE_ID_ADJETIVO_FEMENINO = 20;

    /**
     * Returns the concept type name for the given concept type id.
     *
     * @param i concept type id
     * @return concept type name
     * @throws IllegalStateException if the id is unknown
     */
    public static String getConceptType(int i) {
        // Each case returns the name constant paired with its id. Adding a concept type therefore
        // needs a name, an id and a case here; without the case, the new id falls to the throwing
        // default. For example, 3 returns "Adjective" and 13 returns "Determiner".
        switch (i) {
            case CONCEPT_TYPE_ID_VERB:
                return CONCEPT_TYPE_VERB;
            case CONCEPT_TYPE_ID_EXPRESSION:
                return CONCEPT_TYPE_EXPRESSION;
            case CONCEPT_TYPE_ID_ADJECTIVE:
                return CONCEPT_TYPE_ADJECTIVE;
            case CONCEPT_TYPE_ID_SUSTANTIVO_MASCULINO:
                return CONCEPT_TYPE_SUSTANTIVO_MASCULINO;
            case CONCEPT_TYPE_ID_SUSTANTIVO_FEMENINO:
                return CONCEPT_TYPE_SUSTANTIVO_FEMENINO;
            case CONCEPT_TYPE_ID_ADJETIVO_MASCULINO:
                return CONCEPT_TYPE_ADJETIVO_MASCULINO;
            case CONCEPT_TYPE_ID_ADJETIVO_FEMENINO:
                return CONCEPT_TYPE_ADJETIVO_FEMENINO;
            case CONCEPT_TYPE_ID_VERBO_INTRANSITIVO:
                return CONCEPT_TYPE_VERBO_INTRANSITIVO;
            case CONCEPT_TYPE_ID_VERBO_PRONOMINAL:
                return CONCEPT_TYPE_VERBO_PRONOMINAL;
            case CONCEPT_TYPE_ID_VERBO_TRANSITIVO:
                return CONCEPT_TYPE_VERBO_TRANSITIVO;
            case CONCEPT_TYPE_ID_ADJETIVO:
                return CONCEPT_TYPE_ADJETIVO;
            case CONCEPT_TYPE_ID_SUSTANTIVO:
                return CONCEPT_TYPE_SUSTANTIVO;
            case CONCEPT_TYPE_ID_VERBO:
                return CONCEPT_TYPE_VERBO;
            case CONCEPT_TYPE_ID_PERIFRASIS_VERBAL:
                return CONCEPT_TYPE_PERIFRASIS_VERBAL;
            case CONCEPT_TYPE_ID_EXPRESION:
                return CONCEPT_TYPE_EXPRESION;
            case CONCEPT_TYPE_ID_NOUN:
                return CONCEPT_TYPE_NOUN;
            case CONCEPT_TYPE_ID_PHRASAL_VERB:
                return CONCEPT_TYPE_PHRASAL_VERB;
            case CONCEPT_TYPE_ID_ADVERB:
                return CONCEPT_TYPE_ADVERB;
            case CONCEPT_TYPE_ID_CONJUNCTION:
                return CONCEPT_TYPE_CONJUNCTION;
            case CONCEPT_TYPE_ID_PHRASE:
                return CONCEPT_TYPE_PHRASE;
            case CONCEPT_TYPE_ID_DETERMINER:
                return CONCEPT_TYPE_DETERMINER;
            case CONCEPT_TYPE_ID_EXCLAMATION:
                return CONCEPT_TYPE_EXCLAMATION;
            case CONCEPT_TYPE_ID_PREPOSITION:
                return CONCEPT_TYPE_PREPOSITION;
            case CONCEPT_TYPE_ID_EXPRESION_COLOQUIAL:
                return CONCEPT_TYPE_EXPRESION_COLOQUIAL;
            case CONCEPT_TYPE_ID_ADVERBIO:
                return CONCEPT_TYPE_ADVERBIO;
            case CONCEPT_TYPE_ID_BRITISH_ENGLISH:
                return CONCEPT_TYPE_BRITISH_ENGLISH;
            case CONCEPT_TYPE_ID_AMERICAN_ENGLISH:
                return CONCEPT_TYPE_AMERICAN_ENGLISH;
            case CONCEPT_TYPE_ID_ABBREVIATION:
                return CONCEPT_TYPE_ABBREVIATION;
            case CONCEPT_TYPE_ID_PLURAL_NOUN:
                return CONCEPT_TYPE_PLURAL_NOUN;
            case CONCEPT_TYPE_ID_PRONOUN:
                return CONCEPT_TYPE_PRONOUN;
            case CONCEPT_TYPE_ID_PREPOSICION:
                return CONCEPT_TYPE_PREPOSICION;
            // Reached for 0, for negative ids and for anything above 31, such as
            // getConceptType(32). The exception is unchecked, so it propagates unless a caller
            // catches it.
            default:
                throw new IllegalStateException("Concept id does not exist");
        }
    }
}
