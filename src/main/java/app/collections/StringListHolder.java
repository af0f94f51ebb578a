/*
 * A Gson TypeToken subclass that captures the generic type List<? extends String> at runtime.
 */
package app.collections;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListHolder extends TypeToken<List<? extends String>> {}
