// Part of the plain stand-in for Firebase Remote Config (a server config service, not rebuilt): the
// config's settings, under the name the app's code gives them, built from their Options.
package config

class CheckedChangeListener(options: Options) {
    // How long a fetch may take, in seconds
    val fetchTimeoutInSeconds: Long = options.timeout

    class Options {
        var timeout: Long = 60L

        // Starts from the default settings
        fun prepare() {
            timeout = 60L
        }
    }
}
