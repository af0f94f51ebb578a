// Plain stand-in for the Vungle SDK's stored-model contract: the id a model is stored under.
package com.vungle.warren.persistence;

public interface Keyed {
    String getId();
}
