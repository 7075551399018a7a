package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk-cache strategy the QR image requests use.
 */
public final class ImageCacheStrategy {

    public static final DiskCacheStrategy PRIMARY = DiskCacheStrategy.ALL;
}
