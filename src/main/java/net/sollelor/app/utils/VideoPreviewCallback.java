/*
 * Switches a video thumbnail between the loaded image and a placeholder once the image load
 * reports its outcome. On success the content and image views show and the placeholder is taken
 * out of the layout; the loaded drawable itself is not used here. On failure the content view
 * turns INVISIBLE and keeps its space, while the image view is GONE and the placeholder shows a
 * fixed fallback icon on the video background colour.
 */
package net.sollelor.app.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.photobackup.restore.device.image.contacts.recovery.R;

import image.LoadListener;

public final class VideoPreviewCallback
implements LoadListener<Drawable> {
    public final View contentView;
    public final ImageView imageView;
    public final ViewGroup placeholderLayout;
    public final ImageView fallbackImage;

    public VideoPreviewCallback(ImageView contentView, ImageView imageView, FrameLayout placeholderLayout, ImageView fallbackImage) {
        this.contentView = contentView;
        this.imageView = imageView;
        this.placeholderLayout = placeholderLayout;
        this.fallbackImage = fallbackImage;
    }

    @Override
    public final void onLoadSuccess(Drawable drawable) {
        this.contentView.setVisibility(View.VISIBLE);
        this.placeholderLayout.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
        this.contentView.setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.GONE);
        this.placeholderLayout.setVisibility(View.VISIBLE);
        this.fallbackImage.setImageResource(R.drawable.dz);
        this.placeholderLayout.setBackgroundResource(R.color.bgImageVideo);
    }
}
