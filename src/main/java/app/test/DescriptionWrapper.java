/*
 * Adapts a JUnit Description to TestEntry, with toString delegating to it.
 */
package app.test;

import org.junit.runner.Description;

public final class DescriptionWrapper implements TestEntry {

  public final Description description;

  public DescriptionWrapper(Description obj) {
    this.description = obj;
  }

  @Override
  public final String toString() {
    return description.toString();
  }
}
