/*
 * Carries a JSON response body made of three optional Integer counters and a list of
 * RestCategoryDTO entries, serialized and deserialized by Jackson through the annotated getter and
 * setter pairs. Jackson needs the public no-argument constructor, after which it calls the setters
 * for the keys present. Callers building objects by hand can chain the fluent methods, which set
 * one field and return this. The class stores values as given and computes nothing from them.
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
 * Puts categories last when serializing, after the three counters in the listed order.
 */
@JsonPropertyOrder({
  GetRestWarehouseCategoryIndex200Response.JSON_PROPERTY_TOTAL_COUNT,
  GetRestWarehouseCategoryIndex200Response.JSON_PROPERTY_CURRENT_OFFSET,
  GetRestWarehouseCategoryIndex200Response.JSON_PROPERTY_PAGE_RESULT_COUNT,
  GetRestWarehouseCategoryIndex200Response.JSON_PROPERTY_CATEGORIES
})
@JsonTypeName("get_rest_warehouse_category_index_200_response")
public class GetRestWarehouseCategoryIndex200Response {
  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  // Nullable wrapper type, so an absent totalCount key stays null rather than becoming zero.
  @jakarta.annotation.Nullable
  private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  @jakarta.annotation.Nullable
  private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  @jakarta.annotation.Nullable
  private Integer pageResultCount;

  public static final String JSON_PROPERTY_CATEGORIES = "categories";
  // Initialized to an empty mutable list, so getCategories returns an empty list when the JSON
  // omits categories. An explicit JSON null, or passing null to categories or setCategories,
  // replaces it with null.
  @jakarta.annotation.Nullable
  private List<RestCategoryDTO> categories = new ArrayList<>();

  public GetRestWarehouseCategoryIndex200Response() {
  }

  // No range check is made, so negative or null values are stored unchanged.
  public GetRestWarehouseCategoryIndex200Response totalCount(@jakarta.annotation.Nullable Integer totalCount) {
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


  public GetRestWarehouseCategoryIndex200Response currentOffset(@jakarta.annotation.Nullable Integer currentOffset) {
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


  public GetRestWarehouseCategoryIndex200Response pageResultCount(@jakarta.annotation.Nullable Integer pageResultCount) {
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


  // Stores the caller's list reference rather than a copy. If that list is unmodifiable, a later
  // addCategoriesItem throws UnsupportedOperationException.
  public GetRestWarehouseCategoryIndex200Response categories(@jakarta.annotation.Nullable List<RestCategoryDTO> categories) {
    this.categories = categories;
    return this;
  }

  public GetRestWarehouseCategoryIndex200Response addCategoriesItem(RestCategoryDTO categoriesItem) {
    // Creates a fresh list when a null was set earlier, so adding works after categories(null).
    if (this.categories == null) {
      this.categories = new ArrayList<>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

  /**
   * Get categories
   * @return categories
   */
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_CATEGORIES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<RestCategoryDTO> getCategories() {
    // Returns the internal list, so any change made through it alters equals and hashCode for this
    // object.
    return categories;
  }


  @JsonProperty(value = JSON_PROPERTY_CATEGORIES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCategories(@jakarta.annotation.Nullable List<RestCategoryDTO> categories) {
    this.categories = categories;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison means instances of subclasses are never equal to this class's
    // instances.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetRestWarehouseCategoryIndex200Response getRestWarehouseCategoryIndex200Response = (GetRestWarehouseCategoryIndex200Response) o;
    // Every field goes through Objects.equals, which accepts nulls. Two fresh objects are equal,
    // but one with an empty categories list differs from one whose list was set to null.
    return Objects.equals(this.totalCount, getRestWarehouseCategoryIndex200Response.totalCount) &&
        Objects.equals(this.currentOffset, getRestWarehouseCategoryIndex200Response.currentOffset) &&
        Objects.equals(this.pageResultCount, getRestWarehouseCategoryIndex200Response.pageResultCount) &&
        Objects.equals(this.categories, getRestWarehouseCategoryIndex200Response.categories);
  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals checks, keeping equal objects at equal hash codes.
    return Objects.hash(totalCount, currentOffset, pageResultCount, categories);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetRestWarehouseCategoryIndex200Response {\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    pageResultCount: ").append(toIndentedString(pageResultCount)).append("\n");
    // Nested RestCategoryDTO output is routed through toIndentedString so multi-line entries stay
    // indented under this label.
    sb.append("    categories: ").append(toIndentedString(categories)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Absent fields print as null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Only the first line stays unindented, since the caller places it after the label. For
    // example, a value printing p, newline, q becomes p, newline, four spaces, q.
    return o.toString().replace("\n", "\n    ");
  }

}
