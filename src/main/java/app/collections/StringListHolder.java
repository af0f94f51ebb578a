package app.collections;

import java.util.List;

import app.reflect.TypeReference;

/**
 * Declaring a subclass keeps List<? extends String> in the generic superclass, where reflection
 * can read it.
 */
public final class StringListHolder extends TypeReference<List<? extends String>> {}
