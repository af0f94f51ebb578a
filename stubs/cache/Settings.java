// Plain stand-in for the Vungle SDK's settings: only its config type.
package cache;

public final class Settings {
    private Settings() {
    }

    public static class Config {
    }
}
