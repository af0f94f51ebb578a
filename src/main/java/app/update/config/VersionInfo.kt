/*
 * Holds an update's version code, title, link and message, all optional.
 */
package app.update.config

data class VersionInfo(
    val versionCode: Int?,
    val title: String?,
    val url: String?,
    val message: String?
)
