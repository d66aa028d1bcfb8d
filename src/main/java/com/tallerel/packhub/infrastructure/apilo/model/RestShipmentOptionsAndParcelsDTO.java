/*
 * Groups two values of the same definition type with an optional parcel limit, as a mutable bean
 * bound by Jackson through its annotated getters and setters. Fluent methods set one field each
 * and return this instance for chaining. Serialized keys follow the order fixed by the class
 * annotation. All three fields may be null, and equals, hashCode and toString each use all three.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

/** RestShipmentOptionsAndParcelsDTO */
@JsonPropertyOrder({
  // Output keys follow this order; on input Jackson accepts them in any order.
  RestShipmentOptionsAndParcelsDTO.JSON_PROPERTY_OPTIONS,
  RestShipmentOptionsAndParcelsDTO.JSON_PROPERTY_PARCELS,
  RestShipmentOptionsAndParcelsDTO.JSON_PROPERTY_MAX_PARCELS_COUNT
})
public class RestShipmentOptionsAndParcelsDTO {
  public static final String JSON_PROPERTY_OPTIONS = "options";

  // options and parcels share one type, but they are separate references with no link between
  // them; setting one never changes the other.
  @Nullable private RestShipmentOptionsDefinitionDTO options;

  public static final String JSON_PROPERTY_PARCELS = "parcels";

  @Nullable private RestShipmentOptionsDefinitionDTO parcels;

  public static final String JSON_PROPERTY_MAX_PARCELS_COUNT = "maxParcelsCount";

  // Kept as given: nothing here compares it with the contents of parcels or rejects null, zero or
  // negative values.
  @Nullable private Integer maxParcelsCount;

  public RestShipmentOptionsAndParcelsDTO() {}

  public RestShipmentOptionsAndParcelsDTO options(
      @Nullable RestShipmentOptionsDefinitionDTO options) {

    // The nested object is stored by reference, so later changes the caller makes to it are
    // visible here.
    this.options = options;
    return this;
  }

  /**
   * Get options
   *
   * @return options
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_OPTIONS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestShipmentOptionsDefinitionDTO getOptions() {
    return options;
  }

  @JsonProperty(value = JSON_PROPERTY_OPTIONS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOptions(@Nullable RestShipmentOptionsDefinitionDTO options) {
    this.options = options;
  }

  public RestShipmentOptionsAndParcelsDTO parcels(
      @Nullable RestShipmentOptionsDefinitionDTO parcels) {

    this.parcels = parcels;
    return this;
  }

  /**
   * Get parcels
   *
   * @return parcels
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_PARCELS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestShipmentOptionsDefinitionDTO getParcels() {
    return parcels;
  }

  @JsonProperty(value = JSON_PROPERTY_PARCELS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setParcels(@Nullable RestShipmentOptionsDefinitionDTO parcels) {
    this.parcels = parcels;
  }

  public RestShipmentOptionsAndParcelsDTO maxParcelsCount(@Nullable Integer maxParcelsCount) {

    this.maxParcelsCount = maxParcelsCount;
    return this;
  }

  /**
   * Get maxParcelsCount
   *
   * @return maxParcelsCount
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_MAX_PARCELS_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getMaxParcelsCount() {
    return maxParcelsCount;
  }

  @JsonProperty(value = JSON_PROPERTY_MAX_PARCELS_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMaxParcelsCount(@Nullable Integer maxParcelsCount) {
    this.maxParcelsCount = maxParcelsCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class test makes a subclass instance unequal to this class, even when its fields
    // match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShipmentOptionsAndParcelsDTO restShipmentOptionsAndParcelsDTO =
        (RestShipmentOptionsAndParcelsDTO) o;
    // The nested fields are compared with their own equals methods, so equality of this object
    // depends on how that type defines it.
    return Objects.equals(this.options, restShipmentOptionsAndParcelsDTO.options)
        && Objects.equals(this.parcels, restShipmentOptionsAndParcelsDTO.parcels)
        && Objects.equals(
            this.maxParcelsCount, restShipmentOptionsAndParcelsDTO.maxParcelsCount);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, so equal objects give equal hash codes.
    return Objects.hash(options, parcels, maxParcelsCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShipmentOptionsAndParcelsDTO {\n");
    // Nested objects can print on several lines; toIndentedString pushes their later lines four
    // spaces to the right, so they stay inside this block.
    sb.append("    options: ").append(toIndentedString(options)).append("\n");
    sb.append("    parcels: ").append(toIndentedString(parcels)).append("\n");
    sb.append("    maxParcelsCount: ").append(toIndentedString(maxParcelsCount)).append("\n");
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
    // For example "class Y {\n    k: v\n}" becomes "class Y {\n        k: v\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
