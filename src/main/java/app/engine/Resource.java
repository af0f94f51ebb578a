package app.engine;

/**
 * Glide's resource (get, size, recycle) under the app's name.
 */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
