/*
 * Stores and reads product weights keyed by SKU; the lookup returns an Optional.
 */
package com.tallerel.packhub.domain.product;

import java.util.Optional;

public interface ProductRepository {

    Optional<Double> getProductWeight(String sku);

    void saveProductWeight(String sku, Double weight);
}
