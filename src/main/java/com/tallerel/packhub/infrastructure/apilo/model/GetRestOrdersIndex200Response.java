/*
 * Represents one JSON response body that holds a list of RestOrderListDTO entries and three
 * optional Integer counters, which Jackson reads and writes through the annotated getters and
 * setters. Jackson builds it with the public no-argument constructor and then calls the setters.
 * Code can instead chain the fluent methods, each of which returns this. No value is checked or
 * derived from another, so the counters need not match the list size. equals, hashCode and
 * toString all use the same four fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Sets the key order when writing JSON to orders, totalCount, currentOffset and then
 * pageResultCount, independent of the order in which the fields are declared.
 */
@JsonPropertyOrder({
  GetRestOrdersIndex200Response.JSON_PROPERTY_ORDERS,
  GetRestOrdersIndex200Response.JSON_PROPERTY_TOTAL_COUNT,
  GetRestOrdersIndex200Response.JSON_PROPERTY_CURRENT_OFFSET,
  GetRestOrdersIndex200Response.JSON_PROPERTY_PAGE_RESULT_COUNT
})
@JsonTypeName("get_rest_orders_index_200_response")
public class GetRestOrdersIndex200Response {
  public static final String JSON_PROPERTY_ORDERS = "orders";
  // Starts as an empty mutable list, so a new object, or one read from JSON with no orders key,
  // reports an empty list rather than null. An explicit JSON null, or a null passed to orders or
  // setOrders, leaves it null.
  @jakarta.annotation.Nullable
  private List<RestOrderListDTO> orders = new ArrayList<>();

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  @jakarta.annotation.Nullable
  private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  @jakarta.annotation.Nullable
  private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  @jakarta.annotation.Nullable
  private Integer pageResultCount;

  public GetRestOrdersIndex200Response() {
  }

  // Keeps the caller's list itself, not a copy, so later changes to that list show up here. If
  // that list is immutable, a later addOrdersItem call fails with UnsupportedOperationException.
  public GetRestOrdersIndex200Response orders(@jakarta.annotation.Nullable List<RestOrderListDTO> orders) {
    this.orders = orders;
    return this;
  }

  public GetRestOrdersIndex200Response addOrdersItem(RestOrderListDTO ordersItem) {
    // Recreates the list after a null was set, so appending never hits a NullPointerException. A
    // null item is still added as given.
    if (this.orders == null) {
      this.orders = new ArrayList<>();
    }
    this.orders.add(ordersItem);
    return this;
  }

  /**
   * Get orders
   * @return orders
   */
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_ORDERS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<RestOrderListDTO> getOrders() {
    // Hands out the live list, so changing it changes this object's equals and hashCode results.
    return orders;
  }


  @JsonProperty(value = JSON_PROPERTY_ORDERS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOrders(@jakarta.annotation.Nullable List<RestOrderListDTO> orders) {
    this.orders = orders;
  }


  public GetRestOrdersIndex200Response totalCount(@jakarta.annotation.Nullable Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }

  /**
   * Get totalCount
   * @return totalCount
   */
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getTotalCount() {
    return totalCount;
  }


  @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTotalCount(@jakarta.annotation.Nullable Integer totalCount) {
    this.totalCount = totalCount;
  }


  public GetRestOrdersIndex200Response currentOffset(@jakarta.annotation.Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
    return this;
  }

  /**
   * Get currentOffset
   * @return currentOffset
   */
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getCurrentOffset() {
    return currentOffset;
  }


  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrentOffset(@jakarta.annotation.Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
  }


  public GetRestOrdersIndex200Response pageResultCount(@jakarta.annotation.Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
    return this;
  }

  /**
   * Get pageResultCount
   * @return pageResultCount
   */
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getPageResultCount() {
    return pageResultCount;
  }


  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPageResultCount(@jakarta.annotation.Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetRestOrdersIndex200Response getRestOrdersIndex200Response = (GetRestOrdersIndex200Response) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed objects compare equal.
    // An object holding an empty list and one holding a null list do not.
    return Objects.equals(this.orders, getRestOrdersIndex200Response.orders) &&
        Objects.equals(this.totalCount, getRestOrdersIndex200Response.totalCount) &&
        Objects.equals(this.currentOffset, getRestOrdersIndex200Response.currentOffset) &&
        Objects.equals(this.pageResultCount, getRestOrdersIndex200Response.pageResultCount);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always share a hash code.
    return Objects.hash(orders, totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetRestOrdersIndex200Response {\n");
    sb.append("    orders: ").append(toIndentedString(orders)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    pageResultCount: ").append(toIndentedString(pageResultCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints absent values as the text null instead of calling toString on null.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. A value printing as a, newline, b comes
    // out as a, newline, four spaces, b, so it lines up under the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
