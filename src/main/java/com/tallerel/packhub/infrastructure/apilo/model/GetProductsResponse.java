/*
 * Carries one page of the product search: the products of that page and totalCount, the number of
 * matches over all pages. For example, with limit 500 and totalCount 1200 the products come in
 * three pages, at offsets 0, 500 and 1000.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of warehouse products with the total count of the search.
 */
@JsonPropertyOrder({
        GetProductsResponse.JSON_PROPERTY_PRODUCTS,
        GetProductsResponse.JSON_PROPERTY_TOTAL_COUNT
})
public class GetProductsResponse {
    public static final String JSON_PROPERTY_PRODUCTS = "products";
    // Starts as an empty list, so an answer without products leaves it empty, but an explicit JSON
    // null replaces it with null through the setter.
    @Nullable
    private List<ProductModel> products = new ArrayList<>();

    public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
    // Null when the answer omits it.
    @Nullable
    private Integer totalCount;

    public GetProductsResponse() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PRODUCTS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<ProductModel> getProducts() {
        return products;
    }

    @JsonProperty(value = JSON_PROPERTY_PRODUCTS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setProducts(@Nullable List<ProductModel> products) {
        this.products = products;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getTotalCount() {
        return totalCount;
    }

    @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setTotalCount(@Nullable Integer totalCount) {
        this.totalCount = totalCount;
    }
}
