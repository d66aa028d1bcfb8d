/*
 * Maps a JSON response body with three optional Integer counters and a list of RestPriceDTO
 * entries, using Jackson annotations on the getters and setters. Jackson instantiates it through
 * the no-argument constructor and then applies a setter per key found. The fluent methods return
 * this so calls can be chained when building one in code. No field is validated, and none depends
 * on another.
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
 * Controls serialized key order: the three counters first, then list.
 */
@JsonPropertyOrder({
  GetRestWarehousePriceIndex200Response.JSON_PROPERTY_TOTAL_COUNT,
  GetRestWarehousePriceIndex200Response.JSON_PROPERTY_CURRENT_OFFSET,
  GetRestWarehousePriceIndex200Response.JSON_PROPERTY_PAGE_RESULT_COUNT,
  GetRestWarehousePriceIndex200Response.JSON_PROPERTY_LIST
})
@JsonTypeName("get_rest_warehouse_price_index_200_response")
public class GetRestWarehousePriceIndex200Response {
  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  @jakarta.annotation.Nullable
  private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  @jakarta.annotation.Nullable
  private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  // Integer rather than int, so a missing key is told apart from zero by staying null.
  @jakarta.annotation.Nullable
  private Integer pageResultCount;

  public static final String JSON_PROPERTY_LIST = "list";
  // The JSON key is list, but the field is _list and the accessors are getList and setList; the
  // JSON_PROPERTY_LIST constant in the annotations links them. The field starts as an empty
  // mutable list, so omitting the key gives an empty list, while an explicit null sets it to null.
  @jakarta.annotation.Nullable
  private List<RestPriceDTO> _list = new ArrayList<>();

  public GetRestWarehousePriceIndex200Response() {
  }

  public GetRestWarehousePriceIndex200Response totalCount(@jakarta.annotation.Nullable Integer totalCount) {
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


  public GetRestWarehousePriceIndex200Response currentOffset(@jakarta.annotation.Nullable Integer currentOffset) {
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


  public GetRestWarehousePriceIndex200Response pageResultCount(@jakarta.annotation.Nullable Integer pageResultCount) {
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


  // Jackson's default detection does not treat this method as a property accessor. It keeps the
  // caller's list by reference, so an immutable list makes a later addListItem throw.
  public GetRestWarehousePriceIndex200Response _list(@jakarta.annotation.Nullable List<RestPriceDTO> _list) {
    this._list = _list;
    return this;
  }

  public GetRestWarehousePriceIndex200Response addListItem(RestPriceDTO _listItem) {
    // Replaces a null list with a new one before appending, so addListItem also works after
    // _list(null).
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

  public List<RestPriceDTO> getList() {
    // Exposes the stored list directly, so modifications through it change this object's equality
    // and hash code.
    return _list;
  }


  @JsonProperty(value = JSON_PROPERTY_LIST, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setList(@jakarta.annotation.Nullable List<RestPriceDTO> _list) {
    this._list = _list;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass equality rejects subclasses, so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetRestWarehousePriceIndex200Response getRestWarehousePriceIndex200Response = (GetRestWarehousePriceIndex200Response) o;
    // Objects.equals matches null with null, so fresh instances compare equal, while a null _list
    // and an empty one do not.
    return Objects.equals(this.totalCount, getRestWarehousePriceIndex200Response.totalCount) &&
        Objects.equals(this.currentOffset, getRestWarehousePriceIndex200Response.currentOffset) &&
        Objects.equals(this.pageResultCount, getRestWarehousePriceIndex200Response.pageResultCount) &&
        Objects.equals(this._list, getRestWarehousePriceIndex200Response._list);
  }

  @Override
  public int hashCode() {
    // Hashes the fields equals compares, so equal objects always produce the same value.
    return Objects.hash(totalCount, currentOffset, pageResultCount, _list);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetRestWarehousePriceIndex200Response {\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    pageResultCount: ").append(toIndentedString(pageResultCount)).append("\n");
    // Prints the Java name _list, not the JSON key list.
    sb.append("    _list: ").append(toIndentedString(_list)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Writes null for unset fields so toString works on a partly filled object.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline. A value printing m, newline, n becomes m, newline, four
    // spaces, n.
    return o.toString().replace("\n", "\n    ");
  }

}
