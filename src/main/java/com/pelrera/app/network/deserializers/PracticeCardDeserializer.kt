/*
 * Gson deserializer for the abstract practice card type: it reads the integer type field and
 * passes the same JSON back to the context with the matching concrete card class.
 */
package com.pelrera.app.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.models.InnerGrammarPracticeCard
import com.pelrera.app.models.InnerPhoneticsPracticeCard
import com.pelrera.app.models.InnerVocabularyPracticeCard
import java.lang.reflect.Type

class PracticeCardDeserializer : JsonDeserializer<InnerBasePracticeCard> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): InnerBasePracticeCard {
        // A missing type field yields null, which falls through to the error branch below.
        val type: Int? = json?.asJsonObject
            ?.get("type")
            ?.asInt

        // Codes are compared with the enum's value fields; an unknown or absent code throws
        // instead of returning a default card.
        return when (type) {
            LessonBlockTypeEnum.Grammar.value -> context.deserialize(json, InnerGrammarPracticeCard::class.java)
            LessonBlockTypeEnum.Phonetics.value -> context.deserialize(json, InnerPhoneticsPracticeCard::class.java)
            LessonBlockTypeEnum.Vocabulary.value -> context.deserialize(json, InnerVocabularyPracticeCard::class.java)
            else -> throw IllegalStateException("Card type [$type] does not exist")
        }

    }
}
