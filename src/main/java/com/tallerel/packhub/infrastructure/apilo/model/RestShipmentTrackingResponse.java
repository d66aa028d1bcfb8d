/*
 * Holds one page of shipment tracking data as a mutable Jackson bean: a list of tracking entries
 * plus three nullable counters. Jackson reads and writes it through the annotated getters and
 * setters. Code that builds it by hand can chain the fluent methods instead, each of which changes
 * and returns this same instance. equals, hashCode and toString all cover the same four fields.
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
 * Fixes the key order when serialized: shipments first, then the three counters, whatever order
 * Jackson would pick on its own.
 */
@JsonPropertyOrder({
  RestShipmentTrackingResponse.JSON_PROPERTY_SHIPMENTS,
  RestShipmentTrackingResponse.JSON_PROPERTY_TOTAL_COUNT,
  RestShipmentTrackingResponse.JSON_PROPERTY_CURRENT_OFFSET,
  RestShipmentTrackingResponse.JSON_PROPERTY_PAGE_RESULT_COUNT
})
public class RestShipmentTrackingResponse {
  public static final String JSON_PROPERTY_SHIPMENTS = "shipments";
  // Starts as an empty list, so a new instance serializes shipments as an empty array rather than
  // null until null is stored here.
  @Nullable private List<RestShipmentTrackingDTO> shipments = new ArrayList<>();

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  // Boxed so that an absent value stays null and is not confused with 0; nothing in this class
  // ties the counters to each other or to the list size.
  @Nullable private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  @Nullable private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  @Nullable private Integer pageResultCount;

  public RestShipmentTrackingResponse() {}

  public RestShipmentTrackingResponse shipments(
      @Nullable List<RestShipmentTrackingDTO> shipments) {

    // Keeps the caller's list itself, not a copy, so later changes to that list show up here and
    // addShipmentsItem writes into it.
    this.shipments = shipments;
    return this;
  }

  public RestShipmentTrackingResponse addShipmentsItem(RestShipmentTrackingDTO shipmentsItem) {
    // Rebuilds the list after shipments(null) or setShipments(null). If the stored list is
    // unmodifiable, such as one from List.of, the add below throws UnsupportedOperationException.
    if (this.shipments == null) {
      this.shipments = new ArrayList<>();
    }
    this.shipments.add(shipmentsItem);
    return this;
  }

  /**
   * Zawiera informacje o paczkach opublikowanych z poziomu aplikacji.
   *
   * @return shipments
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_SHIPMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestShipmentTrackingDTO> getShipments() {
    return shipments;
  }

  // USE_DEFAULTS leaves null handling to the mapper's configured inclusion rule, so whether a null
  // field is written depends on that setting.
  @JsonProperty(JSON_PROPERTY_SHIPMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setShipments(@Nullable List<RestShipmentTrackingDTO> shipments) {
    this.shipments = shipments;
  }

  public RestShipmentTrackingResponse totalCount(@Nullable Integer totalCount) {

    this.totalCount = totalCount;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_TOTAL_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotalCount() {
    return totalCount;
  }

  @JsonProperty(JSON_PROPERTY_TOTAL_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTotalCount(@Nullable Integer totalCount) {
    this.totalCount = totalCount;
  }

  public RestShipmentTrackingResponse currentOffset(@Nullable Integer currentOffset) {

    this.currentOffset = currentOffset;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_CURRENT_OFFSET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getCurrentOffset() {
    return currentOffset;
  }

  @JsonProperty(JSON_PROPERTY_CURRENT_OFFSET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrentOffset(@Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
  }

  public RestShipmentTrackingResponse pageResultCount(@Nullable Integer pageResultCount) {

    this.pageResultCount = pageResultCount;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PAGE_RESULT_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getPageResultCount() {
    return pageResultCount;
  }

  @JsonProperty(JSON_PROPERTY_PAGE_RESULT_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPageResultCount(@Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same runtime class, so a subclass instance never equals a plain one;
    // lists match only with equal elements in the same order.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShipmentTrackingResponse restShipmentTrackingResponse = (RestShipmentTrackingResponse) o;
    return Objects.equals(this.shipments, restShipmentTrackingResponse.shipments)
        && Objects.equals(this.totalCount, restShipmentTrackingResponse.totalCount)
        && Objects.equals(this.currentOffset, restShipmentTrackingResponse.currentOffset)
        && Objects.equals(this.pageResultCount, restShipmentTrackingResponse.pageResultCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares; since all are mutable, changing one after using the
    // object as a hash key makes it unfindable.
    return Objects.hash(shipments, totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShipmentTrackingResponse {\n");
    sb.append("    shipments: ").append(toIndentedString(shipments)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    pageResultCount: ").append(toIndentedString(pageResultCount)).append("\n");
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
    // Indents continuation lines of nested output, e.g. "a\nb" becomes "a\n    b", so list
    // elements line up under their field.
    return o.toString().replace("\n", "\n    ");
  }
}
