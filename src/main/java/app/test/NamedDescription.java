/*
 * A named TestEntry that holds child entries in a Vector with an initial capacity of ten; toString
 * falls back to Object's form when the name is null.
 */
package app.test;

import java.util.Vector;

public final class NamedDescription implements TestEntry {
  public final Vector<TestEntry> children = new Vector<>(5 * 2);

  public String name;

  public NamedDescription(String name) {
      this.name = name;
  }

  @Override
  public final String toString() {
    return name != null ? name : super.toString();
  }
}
