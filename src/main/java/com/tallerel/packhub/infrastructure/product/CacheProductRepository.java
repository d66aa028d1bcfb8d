/*
 * Keeps product weights by SKU in an in-process Guava cache, so weights live only in memory and
 * are lost on restart; an entry expires once a day passes without it being read or written.
 */
package com.tallerel.packhub.infrastructure.product;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.tallerel.packhub.domain.product.ProductRepository;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Repository;

@Repository
public class CacheProductRepository implements ProductRepository {
  private final Cache<String, Double> productWeights =
      CacheBuilder.newBuilder().expireAfterAccess(1, TimeUnit.DAYS).build();

  @Override
  public Optional<Double> getProductWeight(String sku) {
    // getIfPresent gives null for an unknown or expired SKU, which becomes an empty Optional.
    return Optional.ofNullable(productWeights.getIfPresent(sku));
  }

  @Override
  public void saveProductWeight(String sku, Double weight) {
    productWeights.put(sku, weight);
  }
}
