/*
 * A data holder for one page of documents returned by a listing call, mapped to and from JSON by
 * Jackson. It carries the documents of the page plus three counters that describe the page. The
 * counters are stored exactly as received, and nothing relates them to the size of the list.
 * Callers can build instances with the chained fluent methods and addDocumentsItem, or read them
 * through the getters.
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
 * Fixes the order of keys on serialization, with the list first.
 */
@JsonPropertyOrder({
  RestDocumentsIndexResponse.JSON_PROPERTY_DOCUMENTS,
  RestDocumentsIndexResponse.JSON_PROPERTY_TOTAL_COUNT,
  RestDocumentsIndexResponse.JSON_PROPERTY_CURRENT_OFFSET,
  RestDocumentsIndexResponse.JSON_PROPERTY_PAGE_RESULT_COUNT
})
public class RestDocumentsIndexResponse {
  public static final String JSON_PROPERTY_DOCUMENTS = "documents";
  // Starts as an empty list, so a new instance has no documents but is not null. It becomes null
  // only through documents(null), setDocuments(null), or a JSON null passed to the setter.
  private @Nullable List<RestDocumentDTO> documents = new ArrayList<>();

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  // These three counters are nullable Integers. A missing key leaves them null, not zero.
  private @Nullable Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  private @Nullable Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  private @Nullable Integer pageResultCount;

  public RestDocumentsIndexResponse() {
  }

  // Stores the caller's list reference without copying it. A later addDocumentsItem call therefore
  // adds to that same list, and throws UnsupportedOperationException if it was an immutable list
  // such as one from List.of.
  public RestDocumentsIndexResponse documents(@Nullable List<RestDocumentDTO> documents) {

    this.documents = documents;
    return this;
  }

  public RestDocumentsIndexResponse addDocumentsItem(RestDocumentDTO documentsItem) {
    // Recreates the list if it was set to null, so adding after documents(null) still works.
    if (this.documents == null) {
      this.documents = new ArrayList<>();
    }
    this.documents.add(documentsItem);
    return this;
  }

   /**
   * Get documents
   * @return documents
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_DOCUMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestDocumentDTO> getDocuments() {
    return documents;
  }

  @JsonProperty(value = JSON_PROPERTY_DOCUMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDocuments(@Nullable List<RestDocumentDTO> documents) {
    this.documents = documents;
  }


  public RestDocumentsIndexResponse totalCount(@Nullable Integer totalCount) {

    this.totalCount = totalCount;
    return this;
  }

   /**
   * Get totalCount
   * @return totalCount
  **/
  @jakarta.annotation.Nullable 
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


  public RestDocumentsIndexResponse currentOffset(@Nullable Integer currentOffset) {

    this.currentOffset = currentOffset;
    return this;
  }

   /**
   * Get currentOffset
   * @return currentOffset
  **/
  @jakarta.annotation.Nullable 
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


  public RestDocumentsIndexResponse pageResultCount(@Nullable Integer pageResultCount) {

    this.pageResultCount = pageResultCount;
    return this;
  }

   /**
   * Get pageResultCount
   * @return pageResultCount
  **/
  @jakarta.annotation.Nullable 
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


  // Compares the lists with List.equals, which is element-wise and order-sensitive and depends on
  // the documents' own equals. The same documents in a different order make two responses unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestDocumentsIndexResponse restDocumentsIndexResponse = (RestDocumentsIndexResponse) o;
    return Objects.equals(this.documents, restDocumentsIndexResponse.documents) &&
        Objects.equals(this.totalCount, restDocumentsIndexResponse.totalCount) &&
        Objects.equals(this.currentOffset, restDocumentsIndexResponse.currentOffset) &&
        Objects.equals(this.pageResultCount, restDocumentsIndexResponse.pageResultCount);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, so equal responses hash alike.
    return Objects.hash(documents, totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestDocumentsIndexResponse {\n");
    // The list's toString includes each document's own text. Any newlines in it are indented by
    // toIndentedString.
    sb.append("    documents: ").append(toIndentedString(documents)).append("\n");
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
    if (o == null) {
      return "null";
    }
    // Example: "x\ny" becomes "x\n    y", which keeps nested output indented under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
