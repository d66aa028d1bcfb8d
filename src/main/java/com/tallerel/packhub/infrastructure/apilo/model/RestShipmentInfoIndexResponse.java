/*
 * Holds one page of shipment records together with three Integer counters, as a mutable bean for
 * Jackson. Jackson builds an instance with the no-argument constructor and fills it through the
 * annotated setters. It serializes through the getters, in the key order fixed by the class
 * annotation. Fluent methods set a single field each and return the same object for chaining. The
 * shipment list is initialised empty but may become null.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** RestShipmentInfoIndexResponse */
@JsonPropertyOrder({
  // The serialized key order comes from this list, not from the order in which fields or methods
  // are declared.
  RestShipmentInfoIndexResponse.JSON_PROPERTY_SHIPMENTS,
  RestShipmentInfoIndexResponse.JSON_PROPERTY_TOTAL_COUNT,
  RestShipmentInfoIndexResponse.JSON_PROPERTY_CURRENT_OFFSET,
  RestShipmentInfoIndexResponse.JSON_PROPERTY_PAGE_RESULT_COUNT
})
public class RestShipmentInfoIndexResponse {
  public static final String JSON_PROPERTY_SHIPMENTS = "shipments";

  // An absent "shipments" key leaves this empty list in place, while an explicit JSON null goes
  // through setShipments and stores null.
  @Nullable private List<RestShipmentInfoDTO> shipments = new ArrayList<>();

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";

  // None of the three counters is validated or derived from shipments; any Integer, including null
  // or a negative value, is kept as given.
  @Nullable private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";

  @Nullable private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";

  @Nullable private Integer pageResultCount;

  public RestShipmentInfoIndexResponse() {}

  public RestShipmentInfoIndexResponse shipments(@Nullable List<RestShipmentInfoDTO> shipments) {

    // Stores the reference it is given, so the caller and this object share one list from then on.
    this.shipments = shipments;
    return this;
  }

  public RestShipmentInfoIndexResponse addShipmentsItem(RestShipmentInfoDTO shipmentsItem) {
    // This null check lets items be appended even after the list was cleared to null by
    // shipments(null) or setShipments(null).
    if (this.shipments == null) {
      this.shipments = new ArrayList<>();
    }
    // Appends without checking for null or repeated items, and keeps the order of the calls.
    this.shipments.add(shipmentsItem);
    return this;
  }

  /**
   * Get shipments
   *
   * @return shipments
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_SHIPMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestShipmentInfoDTO> getShipments() {
    // The caller receives the internal list itself, not a copy.
    return shipments;
  }

  @JsonProperty(value = JSON_PROPERTY_SHIPMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setShipments(@Nullable List<RestShipmentInfoDTO> shipments) {
    this.shipments = shipments;
  }

  public RestShipmentInfoIndexResponse totalCount(@Nullable Integer totalCount) {

    this.totalCount = totalCount;
    return this;
  }

  /**
   * Get totalCount
   *
   * @return totalCount
   */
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

  public RestShipmentInfoIndexResponse currentOffset(@Nullable Integer currentOffset) {

    this.currentOffset = currentOffset;
    return this;
  }

  /**
   * Get currentOffset
   *
   * @return currentOffset
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getCurrentOffset() {
    return currentOffset;
  }

  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrentOffset(@Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
  }

  public RestShipmentInfoIndexResponse pageResultCount(@Nullable Integer pageResultCount) {

    this.pageResultCount = pageResultCount;
    return this;
  }

  /**
   * Get pageResultCount
   *
   * @return pageResultCount
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getPageResultCount() {
    return pageResultCount;
  }

  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPageResultCount(@Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact-class check rather than instanceof, so subclasses are never equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShipmentInfoIndexResponse restShipmentInfoIndexResponse = (RestShipmentInfoIndexResponse) o;
    // A null shipments list and an empty one are not equal here, and two lists holding the same
    // items in a different order are not equal either.
    return Objects.equals(this.shipments, restShipmentInfoIndexResponse.shipments)
        && Objects.equals(this.totalCount, restShipmentInfoIndexResponse.totalCount)
        && Objects.equals(this.currentOffset, restShipmentInfoIndexResponse.currentOffset)
        && Objects.equals(this.pageResultCount, restShipmentInfoIndexResponse.pageResultCount);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so instances that are equal always hash alike.
    return Objects.hash(shipments, totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShipmentInfoIndexResponse {\n");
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
    // For example "x\ny" becomes "x\n    y", so nested multi-line output stays under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
