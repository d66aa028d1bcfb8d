/*
 * Bulk-loads product weights from Apilo into ProductRepository one page at a time, using a page
 * size from ApiloClientProperties. It stops on an empty page, once the fetched count reaches the
 * total Apilo reports, or after MAX_PAGES pages. Connection and authorization failures end the run
 * with a warning, and weights saved before the failure stay stored. Weights it misses can still be
 * loaded one by one through GetProductWeightHandler.
 */
package com.tallerel.packhub.application.product;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.domain.product.ProductRepository;
import com.tallerel.packhub.domain.product.ProductWeight;
import com.tallerel.packhub.domain.search.SearchResult;
import com.tallerel.packhub.infrastructure.config.apilo.ApiloClientProperties;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PrefetchProductWeightsHandler {

    /**
     * Hard stop on remote calls per run; with a page size of 100 this reads at most 20,000
     * products.
     */
    private static final int MAX_PAGES = 200;

    private final ApiloClient apiloClient;
    private final ProductRepository productRepository;
    private final ApiloClientProperties apiloClientProperties;

    public PrefetchProductWeightsHandler(ApiloClient apiloClient,
                                         ProductRepository productRepository,
                                         ApiloClientProperties apiloClientProperties) {
        this.apiloClient = apiloClient;
        this.productRepository = productRepository;
        this.apiloClientProperties = apiloClientProperties;
    }

    public void handle() {
        int pageSize = apiloClientProperties.getProductPrefetchPageSize();
        int offset = 0;
        int fetched = 0;
        int saved = 0;
        // Stays null until the first page arrives; after that it holds the total from the latest
        // page.
        Integer totalCount = null;
        try {
            for (int page = 0; page < MAX_PAGES; page++) {
                SearchResult<ProductWeight> result = apiloClient.getProductWeights(offset, pageSize);
                totalCount = result.getTotalCount();

                if (result.getData().isEmpty()) {
                    break;
                }
                for (ProductWeight productWeight : result.getData()) {
                    productRepository.saveProductWeight(productWeight.sku(), productWeight.weight());
                    saved++;
                }

                fetched += result.getData().size();
                // Offset grows by the requested page size, not by how many items came back.
                offset += pageSize;
                // Example: total 250 with page size 100 gives pages of 100, 100 and 50, so fetched
                // reaches 250 after the third call and the loop ends.
                if (fetched >= totalCount) {
                    break;
                }
            }
            log.info("Product weight prefetch finished: saved {} weights (out of {} products in Apilo)", saved, totalCount);
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            log.warn("Failed to bulk-fetch product weights from Apilo (saved {} before the error) - missing weights will be fetched individually as needed", saved, e);
        }
    }
}
