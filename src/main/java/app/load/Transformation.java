package app.load;

import image.TransformContext;

import app.engine.Resource;

/**
 * Transforms a resource of type T into another resource of the requested size. A transformation
 * that changes nothing returns the resource it was given.
 */
public interface Transformation<T> extends Key {

  Resource<T> transform(TransformContext context, Resource<T> resource, int outWidth, int outHeight);
}
