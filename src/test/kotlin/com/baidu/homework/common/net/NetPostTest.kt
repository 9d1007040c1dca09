/*
 * Tests the Net client against an HTTP server in the same process, bound to a free local port.
 * start registers two handlers, one writing back the stored answer and recording the posted form,
 * one writing a streamed reply as two newline-separated JSON parts, then points NetworkHelper and
 * AppHelper at that server through dynamic proxies. post and the streaming test poll for a result
 * while draining the main looper, where the listeners are called. stop closes the server and
 * restores the static fields saved when the test instance was built, before start ran.
 */
package com.baidu.homework.common.net

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.AppHelper
import app.network.NetworkConfig
import app.network.NetworkHelper
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.network.SoulTalkGetResultsByStream
import cc.prinoza.starcrowd.common.network.common.NetStream
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/** A model Input posted through Net to a local server comes back parsed, or as a NetError with the server's errNo or a network error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetPostTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address once the
     * server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The body the chatevaluate handler sends back; each test sets it before calling post.
     */
    private var answer = ""
    /**
     * The last request body that handler received, used to check the encoded form fields.
     */
    private var form = ""

    @Before
    fun start() {
        server.createContext("/melvaza/activity/chatevaluate") { exchange ->
            form = exchange.requestBody.readBytes().decodeToString()
            val body = answer.toByteArray()
            // The exact byte length is declared, so the client reads a body of fixed length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/melvaza/dialogue/chat") { exchange ->
            exchange.requestBody.readBytes()
            // A length of 0 makes HttpServer use chunked encoding, so the two parts can be written
            // and flushed one at a time.
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use {
                it.write("{\"content\":\"Hel\",\"isEnd\":0,\"msgId\":\"9\"}\n".toByteArray())
                // Flushing sends the first part before the second is written.
                it.flush()
                it.write("{\"content\":\"lo\",\"isEnd\":1,\"msgId\":\"9\"}\n".toByteArray())
            }
        }
        server.start()
        val host = "http://127.0.0.1:${server.address.port}"
        // the host app's network settings, pointed at the local server
        NetworkHelper.setNetworkConfig(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkConfig::class.java)) { _, method, _ ->
            when (method.name) { "encryptString", "getApiHost" -> host; "getStorage" -> storage.Storage(); else -> null }
        } as NetworkConfig)
        // The appId given here is what the form check later finds as appId=test.
        Net.init(ApplicationProvider.getApplicationContext(), mapOf("appId" to "test"))
        // the framework's host settings, as the app's first startup task gives them (streamed requests use its application)
        AppHelper(ApplicationProvider.getApplicationContext(), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppHelper.HostConfig::class.java)) { _, method, _ ->
            when (method.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; String::class.java -> ""; else -> null }
        } as AppHelper.HostConfig)
    }

    // the host app sets these once a process: later tests in this JVM get them back
    private val saved = listOf(NetworkHelper::class.java.getDeclaredField("networkConfig"),
        AppHelper::class.java.getDeclaredField("hostConfig"), AppHelper::class.java.getDeclaredField("app"))
        .onEach { it.isAccessible = true }.associateWith { it.get(null) }

    @After
    fun stop() {
        server.stop(0)
        // Puts back each static field's value from before start, undoing the proxies for later
        // tests in this JVM.
        saved.forEach { (field, value) -> field.set(null, value) }
    }

    private fun post(): Any? {
        // Set by either listener; the loop below stops at the first non-null value or after 10
        // seconds.
        var result: Any? = null
        Net.post(ApplicationProvider.getApplicationContext(), SoulTalkActivityChatEvaluate.Input.buildInput(1, 2, 3, 4),
            object : Net.SuccessListener<SoulTalkActivityChatEvaluate>() {
                override fun onResponse(response: SoulTalkActivityChatEvaluate) {
                    // The success callback must run on the main thread.
                    assertTrue(Looper.myLooper() == Looper.getMainLooper())
                    result = response
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(netError: NetError) {
                    result = netError
                }
            })
        val end = System.currentTimeMillis() + 10_000
        // The answer comes from another thread and is posted to the main looper, which is drained
        // on each pass.
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun dataIsParsedIntoTheResponseClass() {
        // taskStatus 2 is what this test expects isTaskSuccess to report as true.
        answer = """{"errNo":0,"errstr":"","data":{"score":87,"taskStatus":2,"starRules":[{"minScore":80,"maxScore":100,"star":3}]}}"""
        val response = post() as SoulTalkActivityChatEvaluate
        assertEquals(87, response.score)
        assertTrue(response.isTaskSuccess)
        assertEquals(3, response.starRules[0].star)
        // The form is split on & so each field matches whole: activityId from the first buildInput
        // argument, aiMsgId from the fourth, appId from Net.init.
        assertTrue(form, form.split("&").containsAll(listOf("activityId=1", "aiMsgId=4", "appId=test")))
    }

    @Test
    fun errNoReachesTheErrorListener() {
        // A 200 answer with a non-zero errNo must reach the error listener with both the code and
        // errstr.
        answer = """{"errNo":20100,"errstr":"vip only","data":{}}"""
        val error = post() as NetError
        assertEquals(20100, error.errorCode.errorNo)
        assertEquals("vip only", error.errorCode.remoteErrMsg)
    }

    @Test
    fun refusedConnectionIsANetworkError() {
        // With the server stopped, the connection is refused and Net reports
        // CLIENT_NETWORK_EXCEPTION.
        server.stop(0)
        assertEquals(ErrorCode.CLIENT_NETWORK_EXCEPTION, (post() as NetError).errorCode)
    }

    @Test
    fun streamedReplyArrivesInItsParts() {
        val parts = mutableListOf<String>()
        var finished = false
        NetStream.postRequest<Any, SoulTalkGetResultsByStream.ChatStream>(ApplicationProvider.getApplicationContext(),
            SoulTalkGetResultsByStream.Input.buildInput(1, 0, "hi", "", "", 0, 1, 2, "", 0, 0),
            streamListener = object : NetStream.StreamListener<SoulTalkGetResultsByStream.ChatStream>() {
                override fun onStream(data: SoulTalkGetResultsByStream.ChatStream) {
                    // Each line of the body arrives as its own ChatStream; the second carries
                    // isEnd 1 and ends the wait.
                    parts.add(data.content)
                    if (data.isEnd == 1) finished = true
                }
            }, successListener = null, errorListener = object : Net.ErrorListener() {
                override fun onErrorResponse(netError: NetError) {
                    // An error is added to parts, so a failure shows up in the final comparison
                    // instead of only as a timeout.
                    parts.add("error ${netError.errorCode.errorNo}")
                    finished = true
                }
            })
        val end = System.currentTimeMillis() + 10_000
        while (!finished && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Hel", "lo"), parts)
    }
}
