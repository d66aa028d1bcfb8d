/*
 * Looks up a product weight, reading the local ProductRepository first and falling back to
 * ApiloClient. A remote value is stored locally, so the next call for the same SKU is answered
 * without a remote call. Any failure is logged and reported as empty.
 */
package com.tallerel.packhub.application.product;

import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.domain.product.ProductRepository;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class GetProductWeightHandler {

    private final ProductRepository productRepository;
    private final ApiloClient apiloClient;

    public GetProductWeightHandler(ProductRepository productRepository, ApiloClient apiloClient) {
        this.productRepository = productRepository;
        this.apiloClient = apiloClient;
    }

    public Optional<Double> handle(GetProductWeightQuery query) {
        checkNotNull(query);
        checkNotNull(query.sku());

        // A local hit returns at once, skipping the remote call.
        Optional<Double> weight = productRepository.getProductWeight(query.sku());
        if (weight.isPresent()) {
            return weight;
        }

        try {
            Optional<String> weightFromApilo = apiloClient.getProductWeight(query.sku());
            if (weightFromApilo.isEmpty()) {
                return Optional.empty();
            }
            // A value like "1.25" becomes 1.25 and is saved; text like "abc" throws
            // NumberFormatException before the save, so nothing is stored.
            Double w = Double.parseDouble(weightFromApilo.get());
            productRepository.saveProductWeight(query.sku(), w);
            return Optional.of(w);
        } catch (Exception e) {
            log.error("Error during getProductWeight", e);
            return Optional.empty();
        }
    }
}
