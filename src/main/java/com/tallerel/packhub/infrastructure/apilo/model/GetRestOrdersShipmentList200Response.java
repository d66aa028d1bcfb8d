/*
 * Models a JSON response body with three optional Integer counters and a list of
 * RestOrderShipmentDTO entries, which Jackson maps through the annotated getters and setters.
 * Jackson creates it with the no-argument constructor and fills it through the setters.
 * Hand-written code can chain the fluent methods, which return this. Nothing checks the counters
 * against each other or against the list size. equals, hashCode and toString cover all four
 * fields.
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
 * Writes totalCount, currentOffset and pageResultCount before list in serialized JSON.
 */
@JsonPropertyOrder({
  GetRestOrdersShipmentList200Response.JSON_PROPERTY_TOTAL_COUNT,
  GetRestOrdersShipmentList200Response.JSON_PROPERTY_CURRENT_OFFSET,
  GetRestOrdersShipmentList200Response.JSON_PROPERTY_PAGE_RESULT_COUNT,
  GetRestOrdersShipmentList200Response.JSON_PROPERTY_LIST
})
@JsonTypeName("get_rest_orders_shipment_list_200_response")
public class GetRestOrdersShipmentList200Response {
  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  @jakarta.annotation.Nullable
  private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  @jakarta.annotation.Nullable
  private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  @jakarta.annotation.Nullable
  private Integer pageResultCount;

  public static final String JSON_PROPERTY_LIST = "list";
  // The JSON key is list, while the field is _list and the accessors are getList and setList. Only
  // the annotations tie the JSON key to them, so changing the constant changes the JSON format.
  // The field starts empty, so a missing list key yields an empty list, but an explicit null
  // stores null.
  @jakarta.annotation.Nullable
  private List<RestOrderShipmentDTO> _list = new ArrayList<>();

  public GetRestOrdersShipmentList200Response() {
  }

  public GetRestOrdersShipmentList200Response totalCount(@jakarta.annotation.Nullable Integer totalCount) {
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


  public GetRestOrdersShipmentList200Response currentOffset(@jakarta.annotation.Nullable Integer currentOffset) {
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


  public GetRestOrdersShipmentList200Response pageResultCount(@jakarta.annotation.Nullable Integer pageResultCount) {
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


  // Jackson's default detection skips this method because it has no get or set prefix. It stores
  // the given list by reference, and a later addListItem fails if that list is immutable.
  public GetRestOrdersShipmentList200Response _list(@jakarta.annotation.Nullable List<RestOrderShipmentDTO> _list) {
    this._list = _list;
    return this;
  }

  public GetRestOrdersShipmentList200Response addListItem(RestOrderShipmentDTO _listItem) {
    // Restores a list after _list(null) or setList(null), so appending cannot throw a
    // NullPointerException.
    if (this._list == null) {
      this._list = new ArrayList<>();
    }
    this._list.add(_listItem);
    return this;
  }

  /**
   * Get _list
   * @return _list
   */
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_LIST, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<RestOrderShipmentDTO> getList() {
    // Returns the stored list itself, so edits made through it alter this object's equality and
    // hash code.
    return _list;
  }


  @JsonProperty(value = JSON_PROPERTY_LIST, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setList(@jakarta.annotation.Nullable List<RestOrderShipmentDTO> _list) {
    this._list = _list;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the check compares exact classes, a subclass instance never matches, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetRestOrdersShipmentList200Response getRestOrdersShipmentList200Response = (GetRestOrdersShipmentList200Response) o;
    // Null fields match each other through Objects.equals, so two new instances are equal, but a
    // null list differs from an empty one.
    return Objects.equals(this.totalCount, getRestOrdersShipmentList200Response.totalCount) &&
        Objects.equals(this.currentOffset, getRestOrdersShipmentList200Response.currentOffset) &&
        Objects.equals(this.pageResultCount, getRestOrdersShipmentList200Response.pageResultCount) &&
        Objects.equals(this._list, getRestOrdersShipmentList200Response._list);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects hash alike.
    return Objects.hash(totalCount, currentOffset, pageResultCount, _list);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetRestOrdersShipmentList200Response {\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    pageResultCount: ").append(toIndentedString(pageResultCount)).append("\n");
    // Labels the value with the Java field name _list, not the JSON key list.
    sb.append("    _list: ").append(toIndentedString(_list)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text null for absent values so toString never throws on an unset field.
    if (o == null) {
      return "null";
    }
    // Shifts each continuation line right by four spaces. A nested value printing two lines, x and
    // y, appears as x, then y preceded by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
