/*
 * Holds one array of three permission names, exposed as a static Java field.
 */
package app.util2

/**
 * Permission groups the app asks for at once.
 */
object Permissions {
    @JvmField
    val CAMERA_AND_STORAGE_PERMISSIONS = arrayOf(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
}
