/*
 * Serves the image of one product inside one order. It finds the order through OrderRepository,
 * picks the first item whose product id equals the query's itemId, and takes that product's image
 * URL. The image is then fetched through ProductImageFetcher or taken from an in-memory Guava
 * cache keyed by URL. Items with the same URL share one cache entry. As a Spring service the
 * handler is a single shared instance, so every request uses the same cache.
 */
package com.tallerel.packhub.application.product;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.tallerel.packhub.domain.order.OrderItem;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.product.Product;
import com.tallerel.packhub.domain.product.ProductImage;
import com.tallerel.packhub.domain.product.ProductImageFetchException;
import com.tallerel.packhub.domain.product.ProductImageFetcher;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.ExecutionException;

import org.springframework.stereotype.Service;

@Service
public class GetProductImageHandler {

    /**
     * Upper bound on the sum of entry weights: 30 * 1024 * 1024 = 31,457,280 bytes of image data
     * in total.
     */
    static final long MAX_CACHE_BYTES = 30L * 1024 * 1024;
    /**
     * An entry is dropped one hour after it was last read or written.
     */
    static final Duration CACHE_EXPIRE_AFTER_ACCESS = Duration.ofHours(1);

    private final OrderRepository orderRepository;
    private final ProductImageFetcher productImageFetcher;

    // Entries are weighed by image size in bytes
    private final Cache<String, ProductImage> cache = CacheBuilder.newBuilder()
            .maximumWeight(MAX_CACHE_BYTES)
            .weigher((String url, ProductImage image) -> image.data().length)
            .expireAfterAccess(CACHE_EXPIRE_AFTER_ACCESS)
            .build();

    public GetProductImageHandler(OrderRepository orderRepository, ProductImageFetcher productImageFetcher) {
        this.orderRepository = orderRepository;
        this.productImageFetcher = productImageFetcher;
    }

    public Optional<ProductImage> handle(GetProductImageQuery query) throws ProductImageFetchException {
        checkNotNull(query);
        checkNotNull(query.orderId());
        checkNotNull(query.itemId());

        // Empty results come from a missing order, no matching item, a null image URL (map turns
        // it into empty) or a blank one such as "  ".
        Optional<String> imageUrl = orderRepository.getOrderById(query.orderId())
                .flatMap(order -> order.getItems().stream()
                        .map(OrderItem::getProduct)
                        .filter(product -> query.itemId().equals(product.getId()))
                        .findFirst())
                .map(Product::getImageUrl)
                .filter(url -> !url.isBlank());

        if (imageUrl.isEmpty()) {
            return Optional.empty();
        }

        String url = imageUrl.get();
        try {
            // Guava runs the loader only on a miss; concurrent callers asking for the same URL
            // wait for that single load instead of fetching again.
            return Optional.of(cache.get(url, () -> productImageFetcher.fetch(url)));
        } catch (ExecutionException | UncheckedExecutionException | ExecutionError e) {
            // The loader's checked exception arrives wrapped in ExecutionException. Unwrapping it
            // lets callers see the fetcher's own error, while any other cause, such as a runtime
            // exception or an Error, is wrapped in a new ProductImageFetchException.
            if (e.getCause() instanceof ProductImageFetchException fetchException) {
                throw fetchException;
            }
            throw new ProductImageFetchException("Failed to fetch product image", e.getCause());
        }
    }
}
