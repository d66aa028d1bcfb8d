/*
 * Keeps up to 500 JavaFX images keyed by URL in a shared Guava cache, dropping entries that go
 * unread for a day.
 */
package com.tallerel.packhub.ui.apilo.order;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import javafx.scene.image.Image;

public class ImageCache {

    private static final Cache<String, Image> CACHE = CacheBuilder.newBuilder()
            .expireAfterAccess(1, TimeUnit.DAYS)
            .maximumSize(500)
            .build();

    public static Image get(String url) {
        Image cached = CACHE.getIfPresent(url);
        if (cached != null) {
            return cached;
        }

        // Loads in the background, so a freshly created image may still be loading when it is
        // returned.
        Image image = new Image(url, true);
        CACHE.put(url, image);
        return image;
    }
}
