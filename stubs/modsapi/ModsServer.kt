// Stand-in for the mods API server, which can't be had here: serves RestApi's endpoints on 127.0.0.1
// from the mods in stubs/mods.json.
package modsapi

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder

object ModsServer {
    const val PAGE_SIZE = 8
    private val gson = Gson()

    /** Starts serving on 127.0.0.1 at [port] (0 picks a free one) and returns the running server. */
    fun start(port: Int, data: File = File("stubs/mods.json")): HttpServer {
        val mods = gson.fromJson(data.readText(), JsonArray::class.java).map { it.asJsonObject }
        fun titled(part: String?) = mods.filter { it.get("title").asString.contains(part.orEmpty(), true) }
        fun page(list: List<JsonObject>, page: String?) = list.drop(((page?.toInt() ?: 1) - 1) * PAGE_SIZE).take(PAGE_SIZE)

        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
            val (code, body) = when (exchange.requestURI.path) {
                "/modsOb" -> 200 to gson.toJson(page(mods, query["page"]))
                "/modsObTop" -> 200 to gson.toJson(titled(query["title"]))
                "/search" -> 200 to gson.toJson(page(titled(query["s"]).drop(query["offset"]?.toInt() ?: 0), query["page"]))
                "/pageOb" -> {
                    val posted = gson.fromJson(InputStreamReader(exchange.requestBody), JsonObject::class.java)
                    mods.find { it.get("title") == posted.get("title") }?.let { 200 to gson.toJson(it) } ?: (404 to "")
                }
                // A traffic distribution check answers with where it sends the visitor: this server's first page.
                "/tds" -> 200 to "http://127.0.0.1:${exchange.localAddress.port}/modsOb?page=1"
                else -> 404 to ""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }
}
