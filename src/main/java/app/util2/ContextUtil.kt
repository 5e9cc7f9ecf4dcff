/*
 * Reading context before init throws UninitializedPropertyAccessException; init keeps the
 * application context, not the one passed in.
 */
package app.util2

import android.content.Context

/**
 * Keeps the application context for code that has no context of its own.
 */
object ContextUtil {
    lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
