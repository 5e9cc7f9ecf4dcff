/*
 * Only reads: each method opens the file named by key and looks up that same key inside it.
 */
package app.util2

import android.content.Context
import com.google.gson.reflect.TypeToken

/**
 * Each value lives in a preferences file named like its key, the way the app writes them
 * (getSharedPreferences(key).edit().putX(key, ...)). Objects are stored as JSON text.
 */
object PrefsUtils {
    @JvmStatic
    fun getLong(context: Context, key: String): Long = context.getSharedPreferences(key, Context.MODE_PRIVATE).getLong(key, 0)

    @JvmStatic
    fun <T> getObject(context: Context, key: String, type: TypeToken<T>): T? =
        JsonUtils.fromJson(context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null), type)
}
