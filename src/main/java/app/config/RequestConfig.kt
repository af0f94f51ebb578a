package app.config

// What asks to go through the gate before files are recovered.
object RequestConfig {
    const val recoverRequest = "recover"
}
