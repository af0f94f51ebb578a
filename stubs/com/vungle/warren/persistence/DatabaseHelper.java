// Plain stand-in for the Vungle SDK's database helper: only its exception.
package com.vungle.warren.persistence;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static class DBException extends Exception {
        public DBException(String message) {
            super(message);
        }
    }
}
