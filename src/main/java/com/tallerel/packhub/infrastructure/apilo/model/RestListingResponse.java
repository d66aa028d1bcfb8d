/*
 * Carries the paging counters of a listing response as three nullable integers that Jackson reads
 * and writes through the annotated getters and setters. Callers fill it either through the setters
 * or by chaining the fluent methods, each of which assigns one field and returns the same
 * instance. Equality, hashing and the text form all cover the same three fields, so two responses
 * with identical counters compare and hash alike.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * generic listing response model
 */
@JsonPropertyOrder({
  // Fixes the order in which the three properties are written when serialized; the constants keep
  // each JSON key in one place for both the order list and the accessor annotations.
  RestListingResponse.JSON_PROPERTY_TOTAL_COUNT,
  RestListingResponse.JSON_PROPERTY_CURRENT_OFFSET,
  RestListingResponse.JSON_PROPERTY_PAGE_RESULT_COUNT
})
public class RestListingResponse {

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  // Null means the counter was absent from the payload or never set; the wrapper type keeps that
  // distinct from zero.
  private @Nullable Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  private @Nullable Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  private @Nullable Integer pageResultCount;

  // Leaves all three counters null; Jackson can create an instance with it before calling the
  // setters.
  public RestListingResponse() {
  }

  // Assigns and returns this, so calls chain, e.g. new
  // RestListingResponse().totalCount(120).currentOffset(40).pageResultCount(20).
  public RestListingResponse totalCount(@Nullable Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }

   /**
   * total number of records
   * @return totalCount
  **/
  @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable Integer getTotalCount() {
    return totalCount;
  }
  
  // Annotated on the setter as well as the getter so that reading JSON maps the same key to this
  // field; USE_DEFAULTS leaves null inclusion to the mapper or class defaults.
  @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTotalCount(@Nullable Integer totalCount) {
    this.totalCount = totalCount;
  }

  public RestListingResponse currentOffset(@Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
    return this;
  }

   /**
   * offset of the returned result set
   * @return currentOffset
  **/
  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable Integer getCurrentOffset() {
    return currentOffset;
  }
  
  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrentOffset(@Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
  }

  public RestListingResponse pageResultCount(@Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
    return this;
  }

   /**
   * number of records in the current page
   * @return pageResultCount
  **/
  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable Integer getPageResultCount() {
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
    // Compares with getClass rather than instanceof, so a subclass instance never equals a
    // RestListingResponse even with the same counters.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestListingResponse restListingResponse = (RestListingResponse) o;
    return Objects.equals(this.totalCount, restListingResponse.totalCount) &&
        Objects.equals(this.currentOffset, restListingResponse.currentOffset) &&
        Objects.equals(this.pageResultCount, restListingResponse.pageResultCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestListingResponse {\n");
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
    // A null field prints as the word null instead of throwing; for a non-null value each line
    // break gains four spaces, so a two-line value has its second line indented under the field
    // label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
