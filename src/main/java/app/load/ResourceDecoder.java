package app.load;

import java.io.IOException;

import app.engine.Resource;

/**
 * Decodes a source into a resource of at most the given size.
 */
public interface ResourceDecoder {

  boolean handles(Object source, Options options) throws IOException;

  Resource decode(Object source, int width, int height, Options options) throws IOException;
}
