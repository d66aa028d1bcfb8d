/*
 * Downloads a product image over HTTP or HTTPS and returns its bytes with a content type, limiting
 * where the request may go and how much it may read. fetch parses the URL, checks an IP-literal
 * host against the address policy, then runs a blocking WebClient GET whose Netty client resolves
 * names through the policy resolver and follows only redirects whose target passes the same host
 * check. The response must be 2xx, of an image or octet-stream type when a type is given, and no
 * larger than MAX_IMAGE_BYTES; failures end as ProductImageFetchException, timeouts as
 * ProductImageTimeoutException.
 */
package com.tallerel.packhub.infrastructure.product;

import com.tallerel.packhub.domain.product.ProductImage;
import com.tallerel.packhub.domain.product.ProductImageFetchException;
import com.tallerel.packhub.domain.product.ProductImageFetcher;
import com.tallerel.packhub.domain.product.ProductImageTimeoutException;

import io.netty.channel.ChannelOption;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.buffer.DataBuffer;
import org.springframework.core.io.buffer.DataBufferUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.reactive.ReactorClientHttpConnector;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.Exceptions;
import reactor.core.publisher.Mono;
import reactor.netty.http.client.HttpClient;

@Slf4j
@Component
public class ProductImageFetcherImpl implements ProductImageFetcher {
  /**
   * 2 MiB, i.e. 2,097,152 bytes, the cap both for a declared Content-Length and for the body
   * actually joined.
   */
  static final int MAX_IMAGE_BYTES = 2 * 1024 * 1024;
  /**
   * Whole-request timeout applied to the reactive pipeline, separate from the 3-second connect
   * timeout.
   */
  static final Duration TIMEOUT = Duration.ofSeconds(10);
  private static final int CONNECT_TIMEOUT_MILLIS = 3_000;
  /**
   * Only these statuses are followed; any other 3xx is not redirected and then fails the 2xx check
   * in fetch.
   */
  private static final Set<Integer> REDIRECT_STATUSES = Set.of(301, 302, 303, 307, 308);

  private final ProductImageAddressPolicy addressPolicy;
  private final WebClient webClient;
  private final Duration timeout;

  /**
   * The Spring constructor uses the public-only policy and the 10-second timeout; the
   * package-private one lets another policy and timeout be supplied.
   */
  @Autowired
  public ProductImageFetcherImpl() {
    this(ProductImageAddressPolicy.PUBLIC_ONLY, TIMEOUT);
  }

  ProductImageFetcherImpl(ProductImageAddressPolicy addressPolicy, Duration timeout) {
    this.addressPolicy = addressPolicy;
    this.webClient = createWebClient(addressPolicy);
    this.timeout = timeout;
  }

  private static WebClient createWebClient(ProductImageAddressPolicy addressPolicy) {
    HttpClient httpClient =
        HttpClient.create()
            .resolver(new PolicyAddressResolverGroup(addressPolicy))
            .followRedirect(
                (request, response) ->
                    REDIRECT_STATUSES.contains(response.status().code())
                        && isAllowedRedirect(
                            addressPolicy,
                            request.resourceUrl(),
                            response.responseHeaders().get(HttpHeaders.LOCATION)))
            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MILLIS);
    return WebClient.builder()
        .clientConnector(new ReactorClientHttpConnector(httpClient))
        .defaultHeader(HttpHeaders.USER_AGENT, "Tallerel PackHub")
        .build();
  }

  private static boolean isAllowedRedirect(
      ProductImageAddressPolicy addressPolicy, String requestUrl, String location) {
    if (location == null) {
      return false;
    }
    try {
      URI target = URI.create(requestUrl).resolve(location.trim());
      boolean allowed = addressPolicy.isAllowedHost(target.getHost());
      if (!allowed) {
        log.warn("Blocked product image redirect to non-public address {}", target.getHost());
      }
      return allowed;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  @Override
  public ProductImage fetch(String url) throws ProductImageFetchException {
    URI uri = parseHttpUri(url);
    if (!addressPolicy.isAllowedHost(uri.getHost())) {
      log.warn("Blocked product image from non-public address {}", uri.getHost());
      throw new ProductImageFetchException("Product image URL points to a non-public address");
    }
    ProductImage image;
    try {
      image =
          webClient
              .get()
              .uri(uri)
              .exchangeToMono(
                  response -> {
                    if (!response.statusCode().is2xxSuccessful()) {
                      return Mono.error(
                          new IOException("Unexpected HTTP status: " + response.statusCode()));
                    }
                    Optional<MediaType> contentType = response.headers().contentType();
                    if (contentType.isPresent() && !isAcceptedContentType(contentType.get())) {
                      return Mono.error(
                          new IOException("Unexpected content type: " + contentType.get()));
                    }
                    // A missing Content-Length counts as 0 and passes this check.
                    if (response.headers().contentLength().orElse(0) > MAX_IMAGE_BYTES) {
                      return Mono.error(
                          new IOException(
                              "Image too large: "
                                  + response.headers().contentLength().getAsLong()));
                    }
                    String responseContentType =
                        contentType
                            .filter(type -> type.getType().equals("image"))
                            .map(MediaType::toString)
                            .orElse(MediaType.APPLICATION_OCTET_STREAM_VALUE);
                    // join fails once the body exceeds MAX_IMAGE_BYTES, bounding responses without a length
                    return DataBufferUtils.join(response.bodyToFlux(DataBuffer.class), MAX_IMAGE_BYTES)
                        .map(buffer -> new ProductImage(toBytes(buffer), responseContentType));
                  })
              .timeout(timeout)
              .block();
    } catch (RuntimeException e) {
      // Exceptions.unwrap recovers the checked cause that block wrapped, so a timeout from the
      // timeout operator is told apart from IOException and buffer-limit failures.
      Throwable cause = Exceptions.unwrap(e);
      if (cause instanceof TimeoutException) {
        log.warn("Timed out fetching product image from {}", uri.getHost());
        throw new ProductImageTimeoutException("Timed out fetching product image", cause);
      }
      log.warn("Failed to fetch product image from {}: {}", uri.getHost(), cause.toString());
      throw new ProductImageFetchException("Failed to fetch product image", cause);
    }
    // An empty result or a zero-length body is refused, so callers never get an image without
    // bytes.
    if (image == null || image.data().length == 0) {
      log.warn("Empty product image from {}", uri.getHost());
      throw new ProductImageFetchException("Empty product image");
    }
    log.debug("Fetched product image from {} ({} bytes)", uri.getHost(), image.data().length);
    return image;
  }

  private static URI parseHttpUri(String url) throws ProductImageFetchException {
    URI uri;
    try {
      uri = new URI(url.trim());
    } catch (URISyntaxException e) {
      throw new ProductImageFetchException("Invalid product image URL", e);
    }
    String scheme = uri.getScheme();
    if (uri.getHost() == null
        || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
      throw new ProductImageFetchException("Unsupported product image URL");
    }
    return uri;
  }

  private static boolean isAcceptedContentType(MediaType contentType) {
    return contentType.getType().equals("image")
        || contentType.isCompatibleWith(MediaType.APPLICATION_OCTET_STREAM);
  }

  private static byte[] toBytes(DataBuffer buffer) {
    try {
      byte[] bytes = new byte[buffer.readableByteCount()];
      buffer.read(bytes);
      return bytes;
    } finally {
      DataBufferUtils.release(buffer);
    }
  }
}
