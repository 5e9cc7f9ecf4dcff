/*
 * A nullable, mutable static slot that stays null until some caller assigns a toast.
 */
package app.util2

import android.widget.Toast

/**
 * One system toast shared by the screens that show plain toasts; its text is replaced each time.
 */
object ToastHolder {
    @JvmField
    var toast: Toast? = null
}
