// Stand-in for the news API that the app can't reach here: an HTTP server on 127.0.0.1 that answers
// from its data file (newsapi.json, on the class path), computing each answer. Started in-process
// by the tests and the start command; its threads are daemons, so it stops with them.
package newsapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** What a route sees of a request: the pattern's groups, the query parameters and the body. */
class Request(val groups: List<String>, val query: Map<String, String>, val body: String)

/**
 * One endpoint: the method, a pattern that the whole path (without its leading slash) must match,
 * and the answer: a JSON tree or an object that Gson writes, a String (an HTML page), a ByteArray
 * (a PNG image), or null for 404. "{base}" in a JSON answer becomes the server's address.
 */
class Route(val method: String, pattern: String, val answer: (Request) -> Any?) {
    val pattern = Regex(pattern)
}

object NewsApiServer {
    /** The data file; routes compute from it (a test may change it before the app asks). */
    @JvmStatic
    val data: JsonObject = NewsApiServer::class.java.getResourceAsStream("/newsapi/newsapi.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }

    /** Every endpoint, the first match wins. Another table joins here: currentApiRoutes + itsRoutes. */
    private val routes: List<Route> = currentApiRoutes + olderApiRoutes

    /** A plain grey picture, served for every image path. */
    val placeholder: ByteArray by lazy {
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0x9E9E9E); fillRect(0, 0, 160, 90); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private var baseUrl: String? = null

    /** Starts the server once (later calls return the same address): "http://127.0.0.1:<port>". */
    @JvmStatic
    @Synchronized
    fun start(): String = baseUrl ?: run {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
        // The dispatcher thread takes the daemon flag of the thread that starts it.
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        "http://127.0.0.1:${server.address.port}".also { baseUrl = it }
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val body = exchange.requestBody.reader().readText()
        val answer = routes.firstNotNullOfOrNull { route ->
            route.pattern.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }
                ?.let { route.answer(Request(it.groupValues.drop(1), query, body)) }
        }
        val (type, bytes) = when (answer) {
            null -> "text/plain" to "Not found".toByteArray()
            is ByteArray -> "image/png" to answer
            is String -> "text/html; charset=utf-8" to answer.toByteArray()
            else -> "application/json; charset=utf-8" to Gson().toJson(answer).replace("{base}", start()).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
