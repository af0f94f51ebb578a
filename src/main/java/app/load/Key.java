package app.load;

/**
 * Glide's cache key: its CHARSET and updateDiskCacheKey under the app's name.
 */
public interface Key extends com.bumptech.glide.load.Key {
}
