package com.tallerel.packhub.infrastructure.product;

import com.google.common.net.InetAddresses;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.function.Predicate;

/**
 * Controls which resolved addresses the image fetcher may connect to.
 *
 * <p>Only globally routable unicast addresses are allowed by default; loopback, any-local,
 * link-local, site-local, multicast, unique-local and CGNAT (RFC 6598 {@code 100.64.0.0/10})
 * addresses are blocked.
 */
public record ProductImageAddressPolicy(Predicate<InetAddress> allowed) {

  /** Default policy that allows only globally routable public addresses. */
  public static final ProductImageAddressPolicy PUBLIC_ONLY =
      new ProductImageAddressPolicy(ProductImageAddressPolicy::isPublic);

  /** Tells whether the concrete address may be connected to. */
  public boolean isAllowed(InetAddress address) {
    return allowed.test(address);
  }

  /**
   * Tells whether the given URI host may be fetched: IP literals are validated against the policy,
   * host names pass through and are validated upon DNS resolution by the fetcher's resolver.
   */
  public boolean isAllowedHost(String uriHost) {
    // A URI with no parsable host has nothing to check against, so it is refused.
    if (uriHost == null) {
      return false;
    }
    // isUriInetAddress also accepts bracketed IPv6 literals, such as "[::1]", as they appear in
    // URIs.
    if (InetAddresses.isUriInetAddress(uriHost)) {
      return isAllowed(InetAddresses.forUriString(uriHost));
    }
    return true; // host names are validated upon DNS resolution by the fetcher's resolver
  }

  static boolean isPublic(InetAddress address) {
    if (address.isAnyLocalAddress()
        || address.isLoopbackAddress()
        || address.isLinkLocalAddress()
        || address.isSiteLocalAddress()
        || address.isMulticastAddress()) {
      return false;
    }
    byte[] bytes = address.getAddress();
    if (address instanceof Inet6Address) {
      // The mask 0xFE keeps the top seven bits, so fc00::/7 covers first bytes 0xFC and 0xFD.
      return (bytes[0] & 0xFE) != 0xFC; // unique-local fc00::/7
    }
    return (bytes[0] & 0xFF) != 100 || (bytes[1] & 0xC0) != 64; // CGNAT 100.64.0.0/10
  }
}
