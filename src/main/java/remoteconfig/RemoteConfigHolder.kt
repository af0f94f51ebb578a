package remoteconfig

// The app's own Remote Config holder (not Firebase's).
class RemoteConfigHolder {
    // An activated config, handed on as the result of a task
    class ActivatedConfig
}
