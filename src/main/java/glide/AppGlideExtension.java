/*
 * Glide's annotation processor turns the static @GlideOption method into a chainable option on its
 * generated request classes; override(100) sets both the target width and height.
 */
package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide-GlideExtension
 */
@GlideExtension
public class AppGlideExtension {

  @GlideOption @NonNull public static BaseRequestOptions<?> applyThumbnailOption(BaseRequestOptions<?> requestOptions) {
    // fitCenter 并把尺寸限定为 100
    return requestOptions.fitCenter().override(100);
  }

}
