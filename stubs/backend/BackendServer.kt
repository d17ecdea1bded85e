// Stands in for the app's backend (the REST service of network/ApiService.kt, Urls.kt and
// Server.kt, which can't be had here): a small HTTP server on the loopback address that answers the
// app's 34 endpoints with the {code, description, session, data} envelope, doing the work from its
// input (accounts, sessions, languages, suggestions here; the course in Learning.kt).
//
// Start it with BackendServer.start(port) (0 = a free port) and point the app at `url` through the
// system property pelrera.server.url (BackendServer.shared() does both, once per class loader); or
// run main(args) with a port (default 8080). Its state is readable through `store`.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

object Dates {
    private val plain = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC)
    // The app parses it with yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ, which reads the fraction as milliseconds.
    private val webAuth = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.0000000'xx").withZone(ZoneOffset.UTC)

    fun plain(time: Long): String = plain.format(Instant.ofEpochMilli(time))
    fun iso(time: Long): String = iso.format(Instant.ofEpochMilli(time))
    fun webAuth(time: Long): String = webAuth.format(Instant.ofEpochMilli(time))
}

class BackendServer private constructor(val course: Course) {

    val store = Store(course)
    private val learning = Learning(course, store) { url }
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private lateinit var http: HttpServer
    private lateinit var executor: ExecutorService

    /** Base URL, ending in '/', e.g. http://127.0.0.1:8080/ */
    lateinit var url: String
        private set

    val port: Int get() = http.address.port

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    companion object {
        const val URL_PROPERTY = "pelrera.server.url"

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, course: Course = Course.load()): BackendServer = BackendServer(course).apply { listen(port) }

        private val sharedServer: BackendServer by lazy { start().also { System.setProperty(URL_PROPERTY, it.url) } }

        /**
         * One server per class loader, started on first use, with pelrera.server.url set to its url.
         * Server.PRO reads that property once, when the enum is first used in a class loader (a
         * Robolectric sandbox), so tests call this before the app first talks to its backend.
         */
        @JvmStatic
        fun shared(): BackendServer = sharedServer

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println(server.url)
            println("Run the app with -D$URL_PROPERTY=${server.url}")
        }
    }

    private fun listen(port: Int) {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "backend-stand-in").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                try {
                    send(exchange, 500, "application/json; charset=UTF-8", gson.toJson(envelope(500, "Internal error: $e", null, null)).toByteArray())
                } catch (ignored: Exception) {
                }
            } finally {
                exchange.close()
            }
        }
        http.start()
        url = "http://" + http.address.address.hostAddress + ":" + http.address.port + "/"
    }

    // ---------------------------------------------------------------------------------------------
    // Transport
    // ---------------------------------------------------------------------------------------------
    class Call(
        val method: String,
        val segments: List<String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String
    ) {
        var user: StoredUser? = null
        var session: StoredSession? = null
        fun header(name: String): String = headers[name.lowercase()] ?: ""
        val uiLanguage: Int get() = if (header("UILanguage").trim() == "1") 1 else 2
        fun text(es: String, en: String) = if (uiLanguage == 1) es else en
    }

    private class Route(val pattern: List<String>, val auth: Boolean, val handler: (Call, Map<String, String>) -> Reply)

    /** A reply's envelope: [session] is sent as is (null = none). */
    class Reply(val code: Int, val description: String, val data: Any?, val session: Map<String, Any?>?)

    private fun envelope(code: Int, description: String, session: Map<String, Any?>?, data: Any?) =
        linkedMapOf("code" to code, "description" to description, "session" to session, "data" to data)

    private fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { percentDecode(it) }
        if (segments.firstOrNull() == "media") {
            serveMedia(exchange, segments.last())
            return
        }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            percentDecode(parts[0]) to percentDecode(parts.getOrElse(1) { "" })
        }
        val headers = exchange.requestHeaders.entries.associate { (key, values) -> key.lowercase() to (values.firstOrNull() ?: "") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val call = Call(exchange.requestMethod, segments, query, headers, body)
        val (route, params) = match(segments) ?: run {
            send(exchange, 404, "application/json; charset=UTF-8",
                gson.toJson(envelope(404, "No such endpoint: ${exchange.requestURI.rawPath}", null, null)).toByteArray())
            return
        }
        val reply = synchronized(store.lock) {
            if (route.auth && !authenticate(call)) Reply(401, "Unauthorized", null, null) else route.handler(call, params)
        }
        send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(envelope(reply.code, reply.description, reply.session, reply.data)).toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Decodes %XX escapes as UTF-8; '+' stays '+' (Retrofit escapes it in queries and paths). */
    private fun percentDecode(text: String): String {
        if (!text.contains('%')) return text
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            val escaped = if (c == '%' && i + 2 < text.length) text.substring(i + 1, i + 3).toIntOrNull(16) else null
            if (escaped != null) {
                out.write(escaped)
                i += 3
            } else {
                out.write(c.toString().toByteArray(Charsets.UTF_8))
                i++
            }
        }
        return out.toString(Charsets.UTF_8.name())
    }

    private fun match(segments: List<String>): Pair<Route, Map<String, String>>? {
        for (route in routes) {
            if (route.pattern.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = route.pattern.indices.all { i ->
                val part = route.pattern[i]
                if (part.startsWith("{")) {
                    params[part.trim('{', '}')] = segments[i]
                    true
                } else part == segments[i]
            }
            if (matches) return route to params
        }
        return null
    }

    private fun authenticate(call: Call): Boolean {
        val session = store.sessions[call.header("Token")] ?: return false
        if (session.expires < store.now()) {
            store.sessions.remove(session.token)
            return false
        }
        if (call.header("Uid") != session.userId.toString() || call.header("Identifier") != session.identifier) return false
        call.user = store.users[session.userId] ?: return false
        call.session = session
        return true
    }

    // ---------------------------------------------------------------------------------------------
    // Envelope pieces
    // ---------------------------------------------------------------------------------------------
    private fun sessionJson(call: Call, session: StoredSession, user: StoredUser) = linkedMapOf<String, Any?>(
        "identifier" to session.identifier,
        "token" to session.token,
        "userId" to user.id,
        "date" to Dates.plain(session.created),
        "expiration" to Dates.plain(session.expires),
        "isValid" to true,
        "isPremium" to learning.isPremium(user),
        "subscriptionType" to 1,
        "isDeprecated" to store.deprecatedVersions.contains(call.header("v")),
        "points" to user.points
    )

    /** The session of a caller who is not signed in: well formed, not valid (the app then keeps no session). */
    private fun anonymousSession(call: Call) = linkedMapOf<String, Any?>(
        "identifier" to "", "token" to "", "userId" to 0, "date" to Dates.plain(store.now()), "expiration" to Dates.plain(store.now()),
        "isValid" to false, "isPremium" to false, "subscriptionType" to 1, "isDeprecated" to store.deprecatedVersions.contains(call.header("v")),
        "points" to 0
    )

    /** The caller's own session when it sent a valid one, else the anonymous one. */
    private fun callerSession(call: Call): Map<String, Any?> {
        if (call.session == null) authenticate(call)
        val session = call.session
        val user = call.user
        return if (session != null && user != null && store.sessions.containsKey(session.token)) sessionJson(call, session, user) else anonymousSession(call)
    }

    private fun reply(call: Call, result: Result) = Reply(result.code, result.description, result.data, callerSession(call))

    private fun userJson(user: StoredUser, session: StoredSession?, firstLogIn: Boolean) = linkedMapOf<String, Any?>(
        "userId" to user.id,
        "userHash" to Store.sha256("user:" + user.id).take(16),
        "firstname" to user.firstName,
        "lastname" to user.lastName,
        "emailVerified" to user.emailVerified,
        "isFirstLogIn" to firstLogIn,
        "isLearningALanguage" to user.isLearningALanguage,
        "premiumExpirationDate" to Dates.iso(user.createdAt),
        "isPremium" to learning.isPremium(user),
        "uiLanguage" to user.uiLanguage,
        "learnLanguage" to user.learnLanguage,
        "subscriptionType" to 1,
        "expiration" to Dates.plain(session?.expires ?: user.createdAt),
        "imagePath" to "",
        "facebookId" to user.facebookId,
        "todayLearntLinguConcepts" to user.concepts.values.count { it.passedTime > 0 && store.isToday(it.passedTime) },
        "lastLogin" to if (user.lastLogin == 0L) "" else Dates.plain(user.lastLogin)
    )

    /** The user sent with a failed sign-in: nobody, so the app keeps no user (see SignInViewModel). */
    private fun nobody(emailVerified: Int) = linkedMapOf<String, Any?>(
        "userId" to 0, "userHash" to "", "firstname" to "", "lastname" to "", "emailVerified" to emailVerified,
        "isFirstLogIn" to false, "isLearningALanguage" to false, "premiumExpirationDate" to Dates.iso(0), "isPremium" to false,
        "uiLanguage" to 2, "learnLanguage" to 0, "subscriptionType" to 1, "expiration" to "", "imagePath" to "", "facebookId" to "",
        "todayLearntLinguConcepts" to 0, "lastLogin" to ""
    )

    private fun signIn(call: Call, user: StoredUser): Reply {
        val firstLogIn = user.logins == 0
        user.logins++
        user.uiLanguage = call.uiLanguage
        user.lastLogin = store.now()
        val session = store.newSession(user, call.header("Identifier"))
        call.user = user
        call.session = session
        return Reply(1, "OK", userJson(user, session, firstLogIn), sessionJson(call, session, user))
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts
    // ---------------------------------------------------------------------------------------------
    private val emailPattern = Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    private fun signUp(call: Call): Reply {
        val name = call.query["name"].orEmpty().trim()
        val lastName = call.query["lastname"].orEmpty().trim()
        val email = call.query["email"].orEmpty().trim()
        val password = call.query["passw"].orEmpty()
        val session = anonymousSession(call)
        return when {
            name.isEmpty() -> Reply(2, call.text("El nombre no puede estar vacío", "The name can't be empty"), null, session)
            !emailPattern.matches(email) -> Reply(3, call.text("El e-mail no es válido", "The e-mail is not valid"), null, session)
            password.length < 6 || password.contains(' ') ->
                Reply(4, call.text("La contraseña necesita 6 caracteres sin espacios", "The password needs 6 characters and no spaces"), null, session)
            call.query["policy"] != "on" -> Reply(5, call.text("Tienes que aceptar las condiciones", "You have to accept the terms"), null, session)
            store.userByEmail(email) != null -> Reply(6, call.text("Ya existe una cuenta con este e-mail", "An account with this e-mail already exists"), null, session)
            else -> {
                store.addUser(email, password, name, lastName, call.uiLanguage)
                Reply(1, call.text("Cuenta creada", "Account created"), null, session)
            }
        }
    }

    private fun login(call: Call): Reply {
        val user = store.userByEmail(call.query["email"].orEmpty())
        val password = call.query["passw"].orEmpty()
        return when {
            user == null || !user.checkPassword(password) ->
                Reply(2, call.text("E-mail o contraseña incorrectos", "Wrong e-mail or password"), nobody(1), anonymousSession(call))
            user.emailVerified != 1 ->
                Reply(3, call.text("Valida tu e-mail antes de entrar", "Validate your e-mail first"), nobody(user.emailVerified), anonymousSession(call))
            else -> signIn(call, user)
        }
    }

    /** The claims of a JWT-shaped token (an ID token), read without checking anything. */
    private fun claims(token: String): Map<String, String> {
        val parts = token.split('.')
        if (parts.size != 3) return emptyMap()
        return try {
            val json = String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)
            JsonParser.parseString(json).asJsonObject.entrySet()
                .filter { it.value.isJsonPrimitive }
                .associate { it.key to it.value.asString }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Facebook and Google sign-in: the stand-in verifies nothing with them. The account is the one
     * whose social id matches (the token's "sub"/"id" claim, else a digest of the token), else the
     * one with the token's e-mail, else a new one.
     */
    private fun socialLogin(call: Call, service: String): Reply {
        val token = call.query["token"].orEmpty().trim()
        if (token.isEmpty()) return Reply(2, "Missing token", nobody(1), anonymousSession(call))
        val claims = claims(token)
        val socialId = claims["sub"] ?: claims["id"] ?: Store.sha256("$service:$token").take(16)
        val email = claims["email"]?.takeIf { emailPattern.matches(it) }
        val byId = store.users.values.firstOrNull { (if (service == "facebook") it.facebookId else it.googleId) == socialId }
        val user = byId ?: email?.let { store.userByEmail(it) } ?: run {
            val fullName = claims["name"].orEmpty()
            val first = claims["given_name"] ?: claims["first_name"] ?: fullName.substringBefore(' ').ifEmpty { service.replaceFirstChar { it.uppercase() } }
            val last = claims["family_name"] ?: claims["last_name"] ?: fullName.substringAfter(' ', "")
            store.addUser(email ?: "$service-$socialId@$service.invalid", null, first, last, call.uiLanguage)
        }
        if (service == "facebook") user.facebookId = socialId else user.googleId = socialId
        return signIn(call, user)
    }

    private fun logout(call: Call): Reply {
        val session = store.sessions[call.header("Token")]
        if (session != null && session.userId.toString() == call.header("Uid")) store.sessions.remove(session.token)
        return Reply(1, "Bye", null, anonymousSession(call))
    }

    private fun recovery(call: Call, email: String): Reply {
        val spanish = call.query["UILanguage"] == "1"
        val text = { es: String, en: String -> if (spanish) es else en }
        val user = store.userByEmail(email)
        return if (user != null) {
            store.recoveryEmails.add(user.email)
            Reply(1, text("Te hemos enviado un e-mail a ${user.email} para crear una contraseña nueva.",
                "We have sent an e-mail to ${user.email} to set a new password."), null, callerSession(call))
        } else {
            Reply(2, text("No hay ninguna cuenta con el e-mail $email.", "There is no account with the e-mail $email."), null, callerSession(call))
        }
    }

    private fun removeAccount(call: Call, password: String): Reply {
        val user = call.user!!
        // An account made by Facebook or Google sign-in has no password; any password removes it.
        if (user.hasPassword && !user.checkPassword(password)) return reply(call, Result.fail(call.text("Contraseña incorrecta", "Wrong password")))
        store.removeUser(user.id)
        return Reply(1, call.text("Cuenta borrada", "Account removed"), null, anonymousSession(call))
    }

    private fun webAuth(call: Call): Reply {
        val user = call.user!!
        val now = store.now()
        return reply(call, Result.ok(linkedMapOf(
            "auth" to Store.sha256("${user.id}:${call.session!!.token}:$now").take(32),
            "email" to user.email,
            "date" to Dates.webAuth(now)
        )))
    }

    // ---------------------------------------------------------------------------------------------
    // Languages
    // ---------------------------------------------------------------------------------------------
    private fun levels(call: Call, languageId: String): Reply {
        val language = languageId.toIntOrNull()?.let { course.language(it) } ?: return reply(call, Result.fail("Unknown language", emptyList<Any>()))
        val levels: MutableList<Map<String, Any?>> = language.levels.map { linkedMapOf<String, Any?>("id" to it.id, "name" to it.name) }.toMutableList()
        if (call.query["firstTime"] == "1") levels.add(linkedMapOf("id" to -1, "name" to "NOTSURE"))
        return reply(call, Result.ok(levels))
    }

    private fun startLearning(call: Call): Reply {
        val user = call.user!!
        val levelId = call.query["levelId"]?.trim()?.toIntOrNull() ?: return reply(call, Result.fail("Missing levelId"))
        // -1 is "not sure": the language comes with save-course-level, which starts at its first level.
        if (levelId == -1) return reply(call, Result.ok(null))
        val language = course.languageOfLevel(levelId) ?: return reply(call, Result.fail("Unknown level $levelId"))
        user.courses[language.id] = levelId
        user.learnLanguage = language.id
        return reply(call, Result.ok(null))
    }

    private fun saveCourseLevel(call: Call, languageId: String, levelId: String): Reply {
        val user = call.user!!
        val language = languageId.toIntOrNull()?.let { course.language(it) } ?: return reply(call, Result.fail("Unknown language $languageId"))
        val level = levelId.toIntOrNull() ?: return reply(call, Result.fail("Unknown level $levelId"))
        val chosen = if (level == -1) language.levels.first().id else language.levels.firstOrNull { it.id == level }?.id
            ?: return reply(call, Result.fail("Level $levelId is not a level of language $languageId"))
        user.courses[language.id] = chosen
        user.learnLanguage = language.id
        return reply(call, Result.ok(null))
    }

    private fun changeLanguage(call: Call, languageId: String): Reply {
        val user = call.user!!
        val language = languageId.toIntOrNull()?.let { course.language(it) } ?: return reply(call, Result.fail("Unknown language $languageId"))
        user.courses.putIfAbsent(language.id, language.levels.first().id)
        user.learnLanguage = language.id
        return reply(call, Result.ok(null))
    }

    private fun languagesUserIsLearning(call: Call): Reply {
        val user = call.user!!
        return reply(call, Result.ok(user.courses.map { (languageId, levelId) ->
            val level = learning.levelJson(levelId, call.uiLanguage)
            linkedMapOf("id_user" to user.id, "id_language" to languageId, "realLevel" to level, "linguLevel" to level)
        }))
    }

    // ---------------------------------------------------------------------------------------------
    // Routes (paths of network/Urls.kt; a trailing slash makes no difference)
    // ---------------------------------------------------------------------------------------------
    private val routes: List<Route> = listOf(
        Route(p("authentication/get-autologin-token"), true) { c, _ -> webAuth(c) },
        Route(p("signup/classic-signup"), false) { c, _ -> signUp(c) },
        Route(p("authentication/login"), false) { c, _ -> login(c) },
        Route(p("authentication/login-facebook"), false) { c, _ -> socialLogin(c, "facebook") },
        Route(p("authentication/login-google"), false) { c, _ -> socialLogin(c, "google") },
        Route(p("authentication/logout"), false) { c, _ -> logout(c) },
        Route(p("authentication/set-new-connection"), true) { c, _ -> reply(c, Result.ok(null)) },
        Route(p("log/save-log/android"), true) { c, _ ->
            store.suggestions.add(Suggestion(c.user!!.id, c.body, store.now()))
            reply(c, Result.ok(null, c.text("Gracias por tu mensaje", "Thank you for your message")))
        },
        Route(p("recovery/send-recovery-passw-email/{email}"), false) { c, v -> recovery(c, v.getValue("email")) },
        Route(p("user-profile/delete-account/{password}"), true) { c, v -> removeAccount(c, v.getValue("password")) },
        Route(p("learn/get-available-languages"), true) { c, _ -> reply(c, Result.ok(course.data.languages.map { it.id })) },
        Route(p("learn/start-learning-language"), true) { c, _ -> startLearning(c) },
        Route(p("wall/get-user-wall-5"), true) { c, _ -> reply(c, learning.wall(c.user!!, c.uiLanguage)) },
        Route(p("user-profile/change-learnlanguage/{languageId}"), true) { c, v -> changeLanguage(c, v.getValue("languageId")) },
        Route(p("learn/get-languages-user-is-learning"), true) { c, _ -> languagesUserIsLearning(c) },
        Route(p("learn/get-available-levels/{languageId}"), true) { c, v -> levels(c, v.getValue("languageId")) },
        Route(p("course/save-course-level/{languageId}/{levelId}"), true) { c, v -> saveCourseLevel(c, v.getValue("languageId"), v.getValue("levelId")) },
        Route(p("learn/checkpoint/get-checkpoint/{hash}/LessonCheckpoint"), true) { c, v -> reply(c, learning.checkpointConfiguration(c.user!!, v.getValue("hash"))) },
        Route(p("lingu/get-card-from-lesson-checkpoint/2.0/{hash}/{index}"), true) { c, v ->
            reply(c, learning.checkpointCard(c.user!!, v.getValue("hash"), v.getValue("index").toIntOrNull() ?: 0))
        },
        Route(p("learn/checkpoint/calculate-checkpoint-results/{hash}/LessonCheckpoint"), true) { c, v -> reply(c, learning.gradeCheckpoint(c.user!!, v.getValue("hash"), c.body)) },
        Route(p("learn/lesson/get-lesson-map/{hash}"), true) { c, v -> reply(c, learning.lesson(c.user!!, v.getValue("hash"), c.uiLanguage)) },
        Route(p("learn/block/get-learn-block-configuration/{hash}"), true) { c, v -> reply(c, learning.blockConfiguration(c.user!!, v.getValue("hash"))) },
        Route(p("lingu/get-card/{hash}"), true) { c, v -> reply(c, learning.practiceCard(c.user!!, v.getValue("hash"))) },
        Route(p("lingu/answer/2.0/{hash}"), true) { c, v -> reply(c, learning.answer(c.user!!, v.getValue("hash"), c.body)) },
        Route(p("lingu/set-round-done/{hash}"), true) { c, v -> reply(c, learning.roundDone(c.user!!, v.getValue("hash"))) },
        Route(p("lingu/get-lingu-wall/2.0/{hash}"), true) { c, v -> reply(c, learning.practiceWall(c.user!!, v.getValue("hash"))) },
        Route(p("learn/block/get-block/{hash}"), true) { c, v -> reply(c, learning.helpBlock(v.getValue("hash"))) },
        Route(p("learn/theory-card/get-card/{hash}/{type}"), true) { c, v ->
            reply(c, learning.theoryCard(c.user!!, v.getValue("hash"), v.getValue("type").toIntOrNull() ?: 0))
        },
        Route(p("learn/block/insert-user-block-done/{hash}"), true) { c, v -> reply(c, learning.blockDone(c.user!!, v.getValue("hash"))) },
        Route(p("lingu/get-next-card/2.0/{hash}"), true) { c, v -> reply(c, learning.nextPracticeCard(c.user!!, v.getValue("hash"))) },
        Route(p("translate/get-translation/{languageId}"), true) { c, v ->
            reply(c, learning.translate(v.getValue("languageId").toIntOrNull() ?: 0, c.body.lineSequence().firstOrNull().orEmpty()))
        }
    )

    private fun p(path: String) = path.split('/').filter { it.isNotEmpty() }

    // ---------------------------------------------------------------------------------------------
    // Media: every image is a small square PNG of a colour drawn from its name, every sound a
    // short silent MP3.
    // ---------------------------------------------------------------------------------------------
    private fun serveMedia(exchange: HttpExchange, name: String) {
        if (name.endsWith(".png") || name.endsWith(".jpg")) send(exchange, 200, "image/png", png(name.hashCode()))
        else send(exchange, 200, "audio/mpeg", silentMp3)
    }

    private val silentMp3: ByteArray by lazy {
        // MPEG-1 layer III, 128 kbit/s, 44.1 kHz, mono: 417-byte frames whose zero side info decodes to silence.
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0xC4.toByte() }
        ByteArray(frame.size * 20).also { out -> repeat(20) { frame.copyInto(out, it * frame.size) } }
    }

    private fun png(seed: Int): ByteArray {
        val size = 64
        val raw = ByteArrayOutputStream()
        for (y in 0 until size) {
            raw.write(0)
            repeat(size) { raw.write(seed shr 16 and 0xFF); raw.write(seed shr 8 and 0xFF); raw.write(seed and 0xFF) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            out.write(int32(data.size))
            val typed = type.toByteArray(Charsets.US_ASCII) + data
            out.write(typed)
            out.write(int32(CRC32().apply { update(typed) }.value.toInt()))
        }
        chunk("IHDR", int32(size) + int32(size) + byteArrayOf(8, 2, 0, 0, 0))
        chunk("IDAT", compressed.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int32(value: Int) = byteArrayOf((value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte())
}
