// Stands in for the app's backend (the REST service of network/ApiService.kt, which can't be had
// here): what it keeps about its users, in memory. Tests read it through BackendServer.store.
package backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Everything the stand-in stores. Each request holds [lock] while it runs, so a test that changes
 * or reads the store while the app is talking to the server should hold it too.
 */
class Store(course: Course) {
    val lock = Any()

    /** The server's clock in epoch milliseconds; a test may replace it to move to another day. */
    var clock: () -> Long = { System.currentTimeMillis() }

    /** Daily quota of a basic (unpaid) user: new theory blocks done, practice rounds done. */
    var theoryBlocksPerDay = course.data.quota.theoryBlocksPerDay
    var practiceRoundsPerDay = course.data.quota.practiceRoundsPerDay

    /** Client versions (header `v`, e.g. "android_3.0.0") whose sessions are marked deprecated. */
    val deprecatedVersions = HashSet<String>()

    val users = LinkedHashMap<Int, StoredUser>()
    val sessions = LinkedHashMap<String, StoredSession>()
    val suggestions = ArrayList<Suggestion>()
    val answers = ArrayList<AnswerRecord>()
    val recoveryEmails = ArrayList<String>()
    private var nextUserId = 1

    fun userByEmail(email: String): StoredUser? = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun sessionsOf(userId: Int): List<StoredSession> = sessions.values.filter { it.userId == userId }

    fun now(): Long = clock()

    fun today(): LocalDate = Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate()

    fun isToday(time: Long): Boolean = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC).toLocalDate() == today()

    /** Seconds from now to the next midnight UTC. */
    fun secondsToNextDay(): Long = today().plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) - now() / 1000

    fun addUser(email: String, password: String?, firstName: String, lastName: String, uiLanguage: Int): StoredUser {
        val user = StoredUser(nextUserId++, email.trim().lowercase(), firstName, lastName, uiLanguage, now())
        if (password != null) user.setPassword(password)
        users[user.id] = user
        return user
    }

    fun removeUser(userId: Int) {
        users.remove(userId)
        sessions.values.removeIf { it.userId == userId }
    }

    fun newSession(user: StoredUser, identifier: String): StoredSession {
        val session = StoredSession(randomHex(32), identifier.ifBlank { "android-" + randomHex(8) }, user.id, now(), now() + SESSION_DAYS * DAY)
        sessions[session.token] = session
        return session
    }

    companion object {
        const val DAY = 24L * 60 * 60 * 1000
        const val SESSION_DAYS = 30L
        private val random = SecureRandom()

        fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}

class StoredUser(
    val id: Int,
    var email: String,
    var firstName: String,
    var lastName: String,
    var uiLanguage: Int,
    val createdAt: Long
) {
    private var salt = ""
    private var passwordHash: String? = null
    /** 1 = verified. Sign-up stores 1, as nothing can send the verification mail here; a test may set 0. */
    var emailVerified = 1
    var facebookId = ""
    var googleId = ""
    /** The language being learnt (0 = none yet) and the level of each language the user has started. */
    var learnLanguage = 0
    val courses = LinkedHashMap<Int, Int>()
    var logins = 0
    var lastLogin = 0L
    var points = 0
    /** Theory blocks done: block hash -> time. */
    val blocksDone = LinkedHashMap<String, Long>()
    /** Practice concepts: practice card hash -> progress. */
    val concepts = LinkedHashMap<String, ConceptProgress>()
    /** Checkpoint results: lesson hash -> progress. */
    val checkpoints = LinkedHashMap<String, CheckpointProgress>()
    /** Times of the practice rounds done. */
    val rounds = ArrayList<Long>()
    /** Practice: lesson hash -> the concept served last. */
    val lastServed = HashMap<String, String>()

    val hasPassword: Boolean get() = passwordHash != null

    fun setPassword(password: String) {
        salt = Store.randomHex(8)
        passwordHash = Store.sha256(salt + password)
    }

    fun checkPassword(password: String): Boolean = passwordHash != null && passwordHash == Store.sha256(salt + password)

    val isLearningALanguage: Boolean get() = learnLanguage != 0 && courses.containsKey(learnLanguage)
}

class StoredSession(val token: String, val identifier: String, val userId: Int, val created: Long, val expires: Long)

enum class ConceptState(val json: String, val percent: Int) {
    FirstTime("firstTime", 0), Low("low", 25), Medium("medium", 50), High("high", 75), Completed("completed", 100)
}

class ConceptProgress {
    var state = ConceptState.FirstTime
    var count = 0
    var ok = 0
    var ko = 0
    var lastTime = 0L
    var passedTime = 0L
}

class CheckpointProgress {
    var bestScore = 0
    var lastScore = 0
    var passed = false
    var attempts = 0
}

class Suggestion(val userId: Int, val text: String, val time: Long)

/** One graded answer: [cardHash] as posted (checkpoint cards carry the "cp-" prefix). */
class AnswerRecord(val userId: Int, val cardHash: String, val answer: String, val correct: Boolean, val checkpoint: Boolean, val time: Long)
