package app.test;

/**
 * Builds a compacted view of a string around the region that differs from another one, with up
 * to 20 characters of context on each side.
 */
public final class DiffCompactor {

  public int trailingLength;
  public int offset;

  public final String source;

  public DiffCompactor(String source, String target) {
    this.source = source;
    // offset: the length of the common prefix. trailingLength: source's length less the index of
    // its last character that differs from target, so at least 1.
    int end = Math.min(source.length(), target.length());
    while (offset < end && source.charAt(offset) == target.charAt(offset)) {
      offset++;
    }
    int sourceIndex = source.length() - 1;
    int targetIndex = target.length() - 1;
    while (sourceIndex >= offset && targetIndex >= offset
        && source.charAt(sourceIndex) == target.charAt(targetIndex)) {
      sourceIndex--;
      targetIndex--;
    }
    trailingLength = source.length() - sourceIndex;
  }

  /**
   * The part of max from offset to its length minus trailingLength plus one goes in brackets.
   * Example: offset 25 gives "..." then source characters 5 to 24 before it.
   */
  public final String compact(String max) {
    int endOffset = max.length() - trailingLength + 1;
    String mid = "[" + max.substring(offset, endOffset) + "]";
    String start = this.source;
    String end = "...";
    if (offset > 0) {
      String prefix = offset > 20 ? end : "";
      mid = prefix + start.substring(Math.max(0, offset - 20), offset) + mid;
    }
    if (trailingLength > 0) {
      int endIdx = Math.min(start.length() - trailingLength + 1 + 20, start.length());
      String truncated = start.substring(start.length() - trailingLength + 1, endIdx);
      String suffix = (start.length() - trailingLength + 1 < start.length() - 20) ? end : "";
      mid += truncated + suffix;
    }
    return mid;
  }
}
