/*
 * Checks the theory-card rules: how CardFormats fills each of its nine table formats from a list
 * of fields, how cells show HTML and hide empty rows, when a table's audio button plays or offers
 * premium, what the grammar and vocabulary card fragments show, ConceptHelper's type names,
 * PremiumViewModel's web-auth URL and CountDownHelper's display. The card checks run inside a
 * HelpActivity that host opens after signing in; show adds fragments to it, and table builds table
 * views with it. DelayedClickListener keeps its last click time in a static field, so each test
 * resets that field before clicking.
 */
package com.pelrera.app

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.helpers.ConceptHelper
import com.pelrera.app.helpers.Constants
import com.pelrera.app.helpers.CountDownHelper
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.models.Audio
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.ui.cards.theory.CardFormats
import com.pelrera.app.ui.cards.theory.TheoryCardGrammarFragment
import com.pelrera.app.ui.cards.theory.TheoryCardVocabularyFragment
import com.pelrera.app.ui.dialogs.PremiumAudiosDialogFragment
import com.pelrera.app.ui.dialogs.PremiumViewModel
import com.pelrera.app.ui.help.HelpActivity
import com.pelrera.app.views.AudioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/** The rules the theory jobs rest on: card formats, vocabulary cards, concept types, premium URL, countdown. */
class TheoryRulesTest : AppTest() {

    /** The click filter's last click time outlives a test; the clock starts anew in each. */
    @Before
    fun freshClickFilter() {
        DelayedClickListener.lastTimeClicked = 0
    }

    /** A help screen (a ToolbarActivity and PremiumFeatures) to host cards and tables, signed in. */
    private fun host(): AppCompatActivity {
        signIn()
        // Opens help for the vocabulary block es-v-hola and waits for its Saludo text, so the
        // screen is loaded before cards are added.
        val help = launch(HelpActivity::class.java, HelpActivity.getStartIntent(app, LessonBlockTypeEnum.Vocabulary, "es-v-hola"))
        waitUntil("the help card") { texts(help.window.decorView).any { it.startsWith("Saludo") } }
        return help
    }

    /**
     * Builds one table into a new LinearLayout with the grammar color and returns the view the
     * format method added first.
     */
    private fun table(activity: AppCompatActivity, format: Int, fields: List<String>, audio: Audio? = null, blockContent: Boolean = false): ViewGroup {
        val parent = LinearLayout(activity)
        val formats = CardFormats(activity, LessonBlockTypeEnum.Grammar, activity.supportFragmentManager)
        // The format name takes index 0, like the head of a split paragraph, so the first real
        // field, index 1, is the hint.
        val splits = (listOf("format$format") + fields).toTypedArray()
        when (format) {
            1 -> formats.addFormat1Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            2 -> formats.addFormat2Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            3 -> formats.addFormat3Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            4 -> formats.addFormat4Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            5 -> formats.addFormat5Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            6 -> formats.addFormat6Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            7 -> formats.addFormat7Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            8 -> formats.addFormat8Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
            9 -> formats.addFormat9Paragraph(parent, splits, audio, blockContent, R.color.grammar_color)
        }
        // Only formats 1 to 9 add a view, and every call here passes one of those.
        return parent.getChildAt(0) as ViewGroup
    }

    /**
     * A grammar card with one paragraph; only the paragraph and the lock flag vary.
     */
    private fun grammarCard(paragraph: String, blockContent: Boolean = false): TheoryGrammarCard = Gson().fromJson("""
        {"id": 1, "hash": "g", "title": "Card", "description": "<b>Desc</b>", "image": {"bigImagePath": "x"},
         "idLanguage": 1, "idLevel": 7, "theoryCardType": "Grammar", "theoryCardSubtype": 1,
         "cardContent": [{"paragraph": "$paragraph", "audio": 0}], "explanation": "", "playlist": [],
         "enabled": true, "blockContent": $blockContent}""", TheoryGrammarCard::class.java)

    /**
     * A vocabulary card whose definition field is "Edificio."; the definitions map, the version
     * and the lock flag are passed in.
     */
    private fun vocabularyCard(version: Int, definitions: String, blockContent: Boolean = false): TheoryVocabularyCard = Gson().fromJson("""
        {"id": 1, "hash": "v", "title": "casa", "wordType": 1, "image": {"bigImagePath": "x"}, "idAudio": 0, "audio": null,
         "idAudioE": 0, "audioE": null, "definition": "Edificio.", "example": "Mi casa.", "phonetics": "/ka.sa/",
         "review": 0, "version": $version, "synonyms": "", "antonyms": "", "definitions": $definitions,
         "playlist": [], "blockContent": $blockContent}""", TheoryVocabularyCard::class.java)

    private fun show(activity: AppCompatActivity, fragment: androidx.fragment.app.Fragment): View {
        // commitNow adds the fragment at once, and advance lets its views finish before
        // requireView.
        activity.supportFragmentManager.beginTransaction().add(R.id.root_layout, fragment).commitNow()
        advance(2000)
        return fragment.requireView()
    }

    @Test
    fun eachFormatFillsItsTableFromItsFieldsUpToItsLastAndIgnoresMore() {
        val activity = host()
        // The highest field each format reads (API: f1 2, f2 5, f3 17, f4 18, f5 19, f6 27, f7 18, f8 3, f9 25).
        val last = mapOf(1 to 2, 2 to 5, 3 to 17, 4 to 18, 5 to 19, 6 to 27, 7 to 18, 8 to 3, 9 to 25)
        for ((format, lastField) in last) {
            val fields = (2..lastField).map { "cell $it" }
            val shown = texts(table(activity, format, listOf("hint") + fields + "beyond"))
            // The hint comes first, upper-cased; the other cells are compared sorted, since layout
            // order is not field order.
            assertEquals("format$format", listOf("HINT") + fields.sorted(), listOf(shown[0]) + shown.drop(1).sorted())
        }
    }

    @Test
    fun cellsAreHtmlAndEmptyFieldsLeaveTheirRowsAndTheTitleHidden() {
        val activity = host()
        // Format 2 gets four fields: an empty hint, an HTML cell, an empty cell, and another HTML
        // cell. The tags are dropped from the shown text.
        val example = table(activity, 2, listOf("", "<b>soy</b>", "", "Yo <i>soy</i>."))
        assertEquals(listOf("soy", "Yo soy."), texts(example))
        // The empty hint hides the title row, the empty field hides row1, and row3, whose field is
        // missing, is hidden too.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.row_title, R.id.row0, R.id.row1, R.id.row2, R.id.row3).map { example.findViewById<View>(it).visibility })
        // Only the first field's own text: a paragraph without any field shows nothing.
        assertEquals(emptyList<String>(), texts(table(activity, 1, emptyList())))
    }

    @Test
    fun aTablesAudioButtonPlaysItsAudioUnlessTheCardIsLockedThenItOffersPremium() {
        val activity = host()
        val audio = Gson().fromJson("""{"id": 7, "name": "a", "normalAudioPath": "http://media/a", "slowAudioPath": "", "audioType": "0"}""", Audio::class.java)
        // The parsed audio gains an .mp3 ending on its normal path.
        assertEquals("http://media/a.mp3", audio.normalAudioPath)
        // Without audio, the table's button is gone.
        assertEquals(View.GONE, table(activity, 1, listOf("h", "x")).findViewById<AudioButton>(R.id.button_audio).visibility)
        val playing = table(activity, 1, listOf("h", "x"), audio).findViewById<AudioButton>(R.id.button_audio)
        assertEquals(View.VISIBLE, playing.visibility)

        val locked = table(activity, 8, listOf("h", "x"), audio, blockContent = true).findViewById<AudioButton>(R.id.button_audio)
        assertEquals(View.VISIBLE, locked.visibility)
        // Time passes first so that the delayed click filter accepts the click.
        advance(500)
        locked.performClick()
        advance(100)
        // On a locked card the audio button opens the premium dialog instead of playing.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(PremiumAudiosDialogFragment.TAG) != null)
    }

    @Test
    fun aGrammarCardWithAnUnknownFormatFails() {
        val activity = host()
        // Format 1 shows the description, the upper-cased hint and the HTML text without its tags.
        val card = show(activity, TheoryCardGrammarFragment.newInstance("Block", grammarCard("format1#-#Hint#-#<b>Text</b>"), isHelp = true))
        assertTrue(texts(card).toString(), texts(card).containsAll(listOf("Desc", "HINT", "Text")))
        try {
            // A format number past 9 makes showing the fragment throw with this message.
            show(activity, TheoryCardGrammarFragment.newInstance("Block", grammarCard("format10#-#Hint#-#Text"), isHelp = true))
            fail("an unknown format is shown")
        } catch (e: IllegalStateException) {
            assertEquals("Card format does not exist.", e.message)
        }
    }

    @Test
    fun theVocabularyDefinitionFollowsTheVersionAndLockedContentOffersPremium() {
        // Versions 1 and 3 show the definition field; version 2 shows the definitions entry keyed
        // by the word type, which is 1 here.
        assertEquals("Edificio.", vocabularyCard(1, """{"1": "Para vivir."}""").getDefinitionByVersion())
        assertEquals("Para vivir.", vocabularyCard(2, """{"1": "Para vivir.", "2": "Otra."}""").getDefinitionByVersion())
        assertEquals("Edificio.", vocabularyCard(3, """{"1": "Para vivir."}""").getDefinitionByVersion())
        try {
            // Version 2 with no entry for the word type throws NullPointerException.
            vocabularyCard(2, """{"2": "Otra."}""").getDefinitionByVersion()
            fail("version 2 without the word type's definition")
        } catch (e: NullPointerException) {
        }

        val activity = host()
        // When locked, the definition still shows without its tags, but the example is replaced by
        // the subscribe text, and tapping that text opens the premium dialog.
        val card = show(activity, TheoryCardVocabularyFragment.newInstance(vocabularyCard(2, """{"1": "Para <b>vivir</b>."}""", blockContent = true), isHelp = true))
        assertTrue(texts(card).toString(), texts(card).contains("Para vivir."))
        val example = card.findViewById<TextView>(R.id.text_example)
        assertEquals("${activity.getString(R.string.subscribe_vocab_example)} ${activity.getString(R.string.subscribe_be_premium)}", example.text.toString())
        assertTrue(card.findViewById<View>(R.id.button_play_example).isShown)
        example.performClick()
        advance(100)
        assertTrue(activity.supportFragmentManager.findFragmentByTag(PremiumAudiosDialogFragment.TAG) != null)
    }

    @Test
    fun conceptTypesByIdAndUnknownIdsFail() {
        assertEquals("Verb", ConceptHelper.getConceptType(1))
        assertEquals("Adjective", ConceptHelper.getConceptType(3))
        assertEquals("Sustantivo femenino", ConceptHelper.getConceptType(18))
        assertEquals("Preposición", ConceptHelper.getConceptType(31))
        // All 31 ids give different names; 0, -1 and 32 lie outside that range and throw.
        val names = (1..31).map { ConceptHelper.getConceptType(it) }
        assertEquals(31, names.toSet().size)
        for (unknown in listOf(0, -1, 32)) {
            try {
                ConceptHelper.getConceptType(unknown)
                fail("id $unknown")
            } catch (e: IllegalStateException) {
            }
        }
    }

    @Test
    fun thePremiumUrlCarriesTheWebAuthAnswerOrStaysThePlainSubscribePage() {
        // Signed out, the URL stays the plain subscribe page; the test lets both looper time and
        // real time pass before checking.
        val signedOut: PremiumViewModel = koin()
        signedOut.getWebAuth()
        advance(2000)
        Thread.sleep(500)
        advance(100)
        assertEquals(Constants.URL_PREMIUM_SUBSCRIBE, signedOut.webAuthUrl)

        signIn("premium.url@example.com")
        val viewModel: PremiumViewModel = koin()
        viewModel.getWebAuth()
        waitUntil("the web auth") { viewModel.webAuthUrl != Constants.URL_PREMIUM_SUBSCRIBE }
        // The URL carries today's UTC date with the dashes removed, the signed-in email and a
        // 32-digit lowercase hex auth.
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString().replace("-", "")
        val url = viewModel.webAuthUrl
        assertTrue(url, Regex("https://www\\.app\\.example/login/\\?cbu=/subscribe/&date=$today&email=premium\\.url@example\\.com&auth=[0-9a-f]{32}").matches(url))
    }

    @Test
    fun theCountdownShowsHoursMinutesAndSecondsAndEndsWithTheListenerThenTheDialog() {
        val views = List(3) { TextView(app) }
        val ended = mutableListOf<String>()
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as 01, 02 and 05.
        CountDownHelper().setCountDownTimer(3725, views[0], views[1], views[2], object : CountDownHelper.CountDownListener {
            override fun onFinish() { ended.add("listener") }
        }) { ended.add("dialog") }
        advance(10)
        assertEquals(listOf("01", "02", "05"), views.map { it.text.toString() })
        // After 126 seconds, 3599 are left: 00, 59, 59.
        advance(126_000)
        assertEquals(listOf("00", "59", "59"), views.map { it.text.toString() })
        // At the end the listener is called before the closing lambda.
        advance(3_700_000)
        assertEquals(listOf("listener", "dialog"), ended)

        // 90061 seconds is 25 hours, 1 minute and 1 second, so hours go past 24 instead of
        // wrapping; a null listener is accepted.
        CountDownHelper().setCountDownTimer(90_061, views[0], views[1], views[2], null) {}
        advance(10)
        assertEquals(listOf("25", "01", "01"), views.map { it.text.toString() })
    }
}
