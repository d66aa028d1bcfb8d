/*
 * Wraps the list of shipping confirmation listing entries as the single key of a Jackson-mapped
 * response body. The list starts empty and can be replaced by the setter or fluent method, or
 * grown one entry at a time. Equality and hashing go down into each entry and its nested error
 * object, and toString prints the whole tree with growing indentation.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Only one key exists, so this order annotation has no visible effect today; new keys would follow
 * it in the listed order.
 */
@JsonPropertyOrder({RestShippingConfirmationsListingResponseDTO.JSON_PROPERTY_SHIPPING_CONFIRMATIONS})
public class RestShippingConfirmationsListingResponseDTO {
  public static final String JSON_PROPERTY_SHIPPING_CONFIRMATIONS = "shippingConfirmations";
  // Nullable, unlike the list in RestShippingConfirmationsDTO; with USE_DEFAULTS whether a null
  // list is written depends on the mapper setting.
  @Nullable
  private List<RestShippingConfirmationsListingItemDTO> shippingConfirmations = new ArrayList<>();

  public RestShippingConfirmationsListingResponseDTO() {}

  public RestShippingConfirmationsListingResponseDTO shippingConfirmations(
      @Nullable List<RestShippingConfirmationsListingItemDTO> shippingConfirmations) {

    // Stores the list reference as is; a null here is kept until addShippingConfirmationsItem
    // rebuilds the list.
    this.shippingConfirmations = shippingConfirmations;
    return this;
  }

  public RestShippingConfirmationsListingResponseDTO addShippingConfirmationsItem(
      RestShippingConfirmationsListingItemDTO shippingConfirmationsItem) {
    // Rebuilds the list when null was stored, so chained adds never throw on a null list, though
    // an unmodifiable list still throws on add.
    if (this.shippingConfirmations == null) {
      this.shippingConfirmations = new ArrayList<>();
    }
    this.shippingConfirmations.add(shippingConfirmationsItem);
    return this;
  }

  /**
   * Zawiera informacje o paczkach opublikowanych z poziomu aplikacji
   *
   * @return shippingConfirmations
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_SHIPPING_CONFIRMATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestShippingConfirmationsListingItemDTO> getShippingConfirmations() {
    return shippingConfirmations;
  }

  @JsonProperty(JSON_PROPERTY_SHIPPING_CONFIRMATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setShippingConfirmations(
      @Nullable List<RestShippingConfirmationsListingItemDTO> shippingConfirmations) {
    this.shippingConfirmations = shippingConfirmations;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShippingConfirmationsListingResponseDTO restShippingConfirmationsListingResponseDTO =
        (RestShippingConfirmationsListingResponseDTO) o;
    // Equal only when both lists hold equal entries in the same order, which in turn compares each
    // entry's nested error.
    return Objects.equals(
        this.shippingConfirmations,
        restShippingConfirmationsListingResponseDTO.shippingConfirmations);
  }

  @Override
  public int hashCode() {
    return Objects.hash(shippingConfirmations);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShippingConfirmationsListingResponseDTO {\n");
    // Each entry prints its own multi-line block, and toIndentedString pushes those blocks one
    // level deeper inside the braces.
    sb.append("    shippingConfirmations: ")
        .append(toIndentedString(shippingConfirmations))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Applied once per level, so an error inside an entry inside this list ends up indented twice,
    // eight spaces deeper than its opening line.
    return o.toString().replace("\n", "\n    ");
  }
}
