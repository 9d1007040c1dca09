package cc.prinoza.starcrowd

import androidx.test.core.app.ApplicationProvider
import app.auth.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.net.URLEncoder

/** A user of the stand-in server, signed in as the login screen or the launcher would, whose session the app then holds. */
class ServerUser private constructor(val session: String) {

    /** Calls a backend path as this user; answers the envelope's data. */
    fun call(path: String, vararg params: Pair<String, Any>): JsonObject = request(path, "session" to session, *params)

    companion object {
        fun request(path: String, vararg params: Pair<String, Any>): JsonObject {
            val q = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
            val body = JsonParser.parseString(URL(StandInServerApp.server.baseUrl() + path + "?" + q).readText()).asJsonObject
            return body["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: body
        }

        /** The app takes the session and, as the launcher does, fetches and keeps the user's details. */
        private fun use(session: String): ServerUser {
            val detail = request("/melvaza/user/detail", "session" to session)
            UserSession.saveSession(session, false)
            UserSession.fetchUserInfo(ApplicationProvider.getApplicationContext(), "", null)
            idleUntil { UserSession.getUid() == detail["uid"].asLong && UserSession.isLoggedIn() == (detail["isFake"].asInt == 0) }
            return ServerUser(session)
        }

        fun guest(): ServerUser = use(request("/melvaza/account/getsession", "cuid" to "test-" + System.nanoTime())["session"].asString)

        fun login(email: String): ServerUser {
            request("/session/submit/sendemailcode", "email" to email)
            val code = StandInServerApp.server.issuedCode(email)
            return use(request("/session/submit/emaillogin", "email" to email, "code" to code)["session"].asString)
        }
    }
}
