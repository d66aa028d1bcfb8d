/*
 * Holds one page of sales documents: a list of RestOrderDocumentDTO3 plus three integer counters
 * named for paging. Fluent setters, an add method and Jackson-annotated getters and setters all
 * share the same fields. addDocumentsItem builds the list up one entry at a time. equals, hashCode
 * and toString cover all four fields, comparing the list element by element.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  RestOrderDocumentsIndexResponse.JSON_PROPERTY_DOCUMENTS,
  RestOrderDocumentsIndexResponse.JSON_PROPERTY_TOTAL_COUNT,
  RestOrderDocumentsIndexResponse.JSON_PROPERTY_CURRENT_OFFSET,
  RestOrderDocumentsIndexResponse.JSON_PROPERTY_PAGE_RESULT_COUNT
})
public class RestOrderDocumentsIndexResponse {
  public static final String JSON_PROPERTY_DOCUMENTS = "documents";
  // The list starts empty rather than null, but documents(null), setDocuments(null) or a JSON null
  // can make it null again, so readers of getDocuments must handle null.
  private @Nullable List<RestOrderDocumentDTO3> documents = new ArrayList<>();

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";
  private @Nullable Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";
  private @Nullable Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";
  private @Nullable Integer pageResultCount;

  // Stores the caller's list reference, not a copy, so later changes to that list show up here and
  // the reverse.
  public RestOrderDocumentsIndexResponse documents(@Nullable List<RestOrderDocumentDTO3> documents) {
    this.documents = documents;
    return this;
  }

  // Recreates the list if it is null, then appends. Duplicates are allowed. If the stored list
  // came from a caller as unmodifiable, add throws UnsupportedOperationException.
  public RestOrderDocumentsIndexResponse addDocumentsItem(RestOrderDocumentDTO3 documentsItem) {
    if (this.documents == null) {
      this.documents = new ArrayList<>();
    }
    this.documents.add(documentsItem);
    return this;
  }

  @JsonProperty(value = JSON_PROPERTY_DOCUMENTS, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable List<RestOrderDocumentDTO3> getDocuments() {
    return documents;
  }


  // If the JSON leaves out "documents", Jackson never calls this setter and the empty default
  // remains. An explicit null replaces it with null.
  @JsonProperty(value = JSON_PROPERTY_DOCUMENTS, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setDocuments(@Nullable List<RestOrderDocumentDTO3> documents) {
    this.documents = documents;
  }

  // Nothing checks the counters against each other or against the list size. For example, a
  // pageResultCount of 3 with an empty list is accepted.
  public RestOrderDocumentsIndexResponse totalCount(@Nullable Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }

  @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable Integer getTotalCount() {
    return totalCount;
  }


  @JsonProperty(value = JSON_PROPERTY_TOTAL_COUNT, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setTotalCount(@Nullable Integer totalCount) {
    this.totalCount = totalCount;
  }

  public RestOrderDocumentsIndexResponse currentOffset(@Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
    return this;
  }

  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable Integer getCurrentOffset() {
    return currentOffset;
  }


  @JsonProperty(value = JSON_PROPERTY_CURRENT_OFFSET, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setCurrentOffset(@Nullable Integer currentOffset) {
    this.currentOffset = currentOffset;
  }

  public RestOrderDocumentsIndexResponse pageResultCount(@Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
    return this;
  }

  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable Integer getPageResultCount() {
    return pageResultCount;
  }


  @JsonProperty(value = JSON_PROPERTY_PAGE_RESULT_COUNT, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setPageResultCount(@Nullable Integer pageResultCount) {
    this.pageResultCount = pageResultCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderDocumentsIndexResponse restOrderDocumentsIndexResponse = (RestOrderDocumentsIndexResponse) o;
    // List equality compares elements in order using RestOrderDocumentDTO3.equals. An empty list
    // and a null list are not equal.
    return Objects.equals(this.documents, restOrderDocumentsIndexResponse.documents) &&
        Objects.equals(this.totalCount, restOrderDocumentsIndexResponse.totalCount) &&
        Objects.equals(this.currentOffset, restOrderDocumentsIndexResponse.currentOffset) &&
        Objects.equals(this.pageResultCount, restOrderDocumentsIndexResponse.pageResultCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so the two stay consistent. The list's
    // hash depends on every document's hash, so changing a document changes it.
    return Objects.hash(documents, totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestOrderDocumentsIndexResponse {\n");
    // The list's toString joins each document's multi-line toString, and toIndentedString indents
    // those lines under the documents label.
    sb.append("    documents: ").append(toIndentedString(documents)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    pageResultCount: ").append(toIndentedString(pageResultCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // Returns "null" for a missing value. Otherwise it puts four spaces after each newline so nested
  // output indents one level.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
