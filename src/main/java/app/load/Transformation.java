package app.load;

import com.bumptech.glide.goto__2;

import app.engine.Resource;

/**
 * Transforms a resource of type T into another resource of the requested size. A transformation
 * that changes nothing returns the resource it was given.
 */
public interface Transformation<T> extends Key {

  Resource<T> transform(goto__2 context, Resource<T> resource, int outWidth, int outHeight);
}
