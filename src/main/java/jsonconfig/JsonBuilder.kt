package jsonconfig

import com.google.gson.GsonBuilder

/**
 * The app's Gson set-up.
 */
class JsonBuilder {
    private val builder = GsonBuilder()

    fun configure(): JsonBuilder {
        builder.disableHtmlEscaping()
        return this
    }

    fun create() = builder.create()
}
