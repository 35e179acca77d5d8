/*
 * A namespace object whose only member is a holder class carrying one ImageLoader.
 */
package com.welsalix.fly.integration

import com.welsalix.fly.http.imageloader.ImageLoader

object RepositoryService {
    /** The image loading the graph sets up: the app-wide ImageLoader with its strategy injected. */
    class ImageLoaderConfig(val imageLoader: ImageLoader)
}
