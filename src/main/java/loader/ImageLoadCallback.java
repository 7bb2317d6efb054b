package loader;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide request listener that hands the loaded resource on, or reports a failed load; Glide still
 * sets the resource into its target.
 */
public interface ImageLoadCallback<T> extends RequestListener<T> {
    void onResourceReady(T resource);

    void onLoadCleared();

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        // Returning false lets Glide still set the resource into its target.
        return false;
    }

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // A failed load is reported through onLoadCleared, the same as a cleared load.
        onLoadCleared();
        return false;
    }
}
