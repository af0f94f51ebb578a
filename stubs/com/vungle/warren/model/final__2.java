// Plain stand-in for a Vungle SDK ad model (minified name): only the id it carries.
package com.vungle.warren.model;

public class final__2 {
    public final String do__5;

    public final__2(String id) {
        do__5 = id;
    }
}
