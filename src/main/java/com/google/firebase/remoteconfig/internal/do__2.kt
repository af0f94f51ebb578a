package com.google.firebase.remoteconfig.internal

// The app's own Remote Config holder under a minified name (not Firebase's).
class do__2 {
    // An activated config, handed on as the result of a task
    class do__3
}
