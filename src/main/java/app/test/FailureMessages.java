/*
 * Builds a message such as msg expected:<a> but was:<b>; a null or empty message adds no prefix.
 */
package app.test;

@Deprecated
public final class FailureMessages {

  public static String format(String expected, String actual, String message) {
      String prefix = message != null && message.length() > 0 ? message + " " : "";
      return prefix + "expected:<" + expected + "> but was:<" + actual + ">";
  }
}
