/*
 * Plugs the address policy into Reactor Netty's name resolution: each event executor gets a
 * resolver that looks a host up with the JDK, keeps only the addresses the policy allows and fails
 * the lookup when none remain. Because the check runs on resolved addresses, it covers every host
 * name the client connects to, the first request and each redirect alike.
 */
package com.tallerel.packhub.infrastructure.product;

import io.netty.resolver.AddressResolver;
import io.netty.resolver.AddressResolverGroup;
import io.netty.resolver.InetNameResolver;
import io.netty.resolver.InetSocketAddressResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Promise;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * A netty {@link AddressResolverGroup} that drops resolved addresses failing the {@link
 * ProductImageAddressPolicy}, so non-public hosts are never connected to, including redirect
 * targets given by host name.
 */
class PolicyAddressResolverGroup extends AddressResolverGroup<InetSocketAddress> {
  private final ProductImageAddressPolicy policy;

  PolicyAddressResolverGroup(ProductImageAddressPolicy policy) {
    this.policy = policy;
  }

  @Override
  protected AddressResolver<InetSocketAddress> newResolver(EventExecutor executor) {
    return new InetSocketAddressResolver(executor, new PolicyNameResolver(executor, policy));
  }

  private static final class PolicyNameResolver extends InetNameResolver {
    private final ProductImageAddressPolicy policy;

    PolicyNameResolver(EventExecutor executor, ProductImageAddressPolicy policy) {
      super(executor);
      this.policy = policy;
    }

    @Override
    protected void doResolve(String inetHost, Promise<InetAddress> promise) {
      try {
        // A single lookup takes the first allowed address; allowedAddresses never returns an empty
        // list, so get(0) cannot fail.
        promise.setSuccess(allowedAddresses(inetHost).get(0));
      } catch (UnknownHostException e) {
        promise.setFailure(e);
      }
    }

    @Override
    protected void doResolveAll(String inetHost, Promise<List<InetAddress>> promise) {
      try {
        promise.setSuccess(allowedAddresses(inetHost));
      } catch (UnknownHostException e) {
        promise.setFailure(e);
      }
    }

    private List<InetAddress> allowedAddresses(String inetHost) throws UnknownHostException {
      // For a host whose lookup gives one loopback and one public address, only the public one is
      // kept.
      List<InetAddress> allowed =
          Arrays.stream(InetAddress.getAllByName(inetHost)).filter(policy::isAllowed).toList();
      if (allowed.isEmpty()) {
        throw new UnknownHostException("Host resolves to a non-public address: " + inetHost);
      }
      return allowed;
    }
  }
}
