/*
 * Wraps one shared Gson instance; every method passes null through as null.
 */
package app.util2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson in one place. convert turns an already parsed value (a map, a list, or JSON text) into
 * the given type.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(src: Any?): String? = if (src == null) null else gson.toJson(src)

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = if (json == null) null else gson.fromJson(json, cls)

    @JvmStatic
    fun <T> fromJson(json: String?, type: TypeToken<T>): T? = if (json == null) null else gson.fromJson(json, type.type)

    /**
     * A String src is parsed as JSON text; anything else is serialized first, so a map with id 3
     * becomes the text {"id":3} and then the bean. Malformed text makes Gson throw.
     */
    @JvmStatic
    fun <T> convert(src: Any?, cls: Class<T>): T? = fromJson(src as? String ?: toJson(src), cls)

    /**
     * The TypeToken overload keeps generic arguments such as a list's element type, which a Class
     * cannot carry.
     */
    @JvmStatic
    fun <T> convert(src: Any?, type: TypeToken<T>): T? = fromJson(src as? String ?: toJson(src), type)
}
