/*
 * Holds one page of carrier-document results as a mutable bean that Jackson fills through the
 * no-argument constructor and the annotated setters, and writes through the annotated getters.
 * Code can instead chain the fluent methods, each of which assigns one field and returns this same
 * instance. The document list starts empty but can be replaced by null, so readers must handle
 * both. equals, hashCode and toString all use the same four fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** RestShipmentCarrierDocumentsListingResponse */
@JsonPropertyOrder({
    // Fixes the order of the keys in serialized output; on input the keys may come in any order.
    RestShipmentCarrierDocumentsListingResponse.JSON_PROPERTY_DOCUMENTS,
    RestShipmentCarrierDocumentsListingResponse.JSON_PROPERTY_TOTAL_COUNT,
    RestShipmentCarrierDocumentsListingResponse.JSON_PROPERTY_CURRENT_OFFSET,
    RestShipmentCarrierDocumentsListingResponse.JSON_PROPERTY_PAGE_RESULT_COUNT
})
public class RestShipmentCarrierDocumentsListingResponse {
  public static final String JSON_PROPERTY_DOCUMENTS = "documents";

  // Starts as an empty list so a fresh instance can take addDocumentsItem at once;
  // documents(null), setDocuments(null) or an explicit JSON null replace it with null.
  @Nullable private List<RestShipmentCarrierDocumentDTO> documents = new ArrayList<>();

  public static final String JSON_PROPERTY_TOTAL_COUNT = "totalCount";

  // totalCount, currentOffset and pageResultCount are stored as given; nothing here checks them
  // against each other or against the size of documents.
  @Nullable private Integer totalCount;

  public static final String JSON_PROPERTY_CURRENT_OFFSET = "currentOffset";

  @Nullable private Integer currentOffset;

  public static final String JSON_PROPERTY_PAGE_RESULT_COUNT = "pageResultCount";

  @Nullable private Integer pageResultCount;

  public RestShipmentCarrierDocumentsListingResponse() {}

  public RestShipmentCarrierDocumentsListingResponse documents(
      @Nullable List<RestShipmentCarrierDocumentDTO> documents) {

    // Keeps the caller's list itself rather than a copy, so if that list cannot be modified, a
    // later addDocumentsItem throws UnsupportedOperationException.
    this.documents = documents;
    return this;
  }

  public RestShipmentCarrierDocumentsListingResponse addDocumentsItem(
      RestShipmentCarrierDocumentDTO documentsItem) {
    // After documents(null), this creates a new list, so the add gives a one-element list instead
    // of a NullPointerException.
    if (this.documents == null) {
      this.documents = new ArrayList<>();
    }
    this.documents.add(documentsItem);
    return this;
  }

  /**
   * Get documents
   *
   * @return documents
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_DOCUMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestShipmentCarrierDocumentDTO> getDocuments() {
    // Returns the live list, so changes made through it alter this object's equals and hashCode
    // results.
    return documents;
  }

  @JsonProperty(value = JSON_PROPERTY_DOCUMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDocuments(@Nullable List<RestShipmentCarrierDocumentDTO> documents) {
    this.documents = documents;
  }

  public RestShipmentCarrierDocumentsListingResponse totalCount(@Nullable Integer totalCount) {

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

  public RestShipmentCarrierDocumentsListingResponse currentOffset(
      @Nullable Integer currentOffset) {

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

  public RestShipmentCarrierDocumentsListingResponse pageResultCount(
      @Nullable Integer pageResultCount) {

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
    // Checking the exact class means an instance of a subclass never equals an instance of this
    // class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShipmentCarrierDocumentsListingResponse restShipmentCarrierDocumentsListingResponse =
        (RestShipmentCarrierDocumentsListingResponse) o;
    // List.equals is order-sensitive, and an empty list never equals null, so a fresh instance
    // differs from one whose documents were set to null.
    return Objects.equals(this.documents, restShipmentCarrierDocumentsListingResponse.documents)
        && Objects.equals(this.totalCount, restShipmentCarrierDocumentsListingResponse.totalCount)
        && Objects.equals(
            this.currentOffset, restShipmentCarrierDocumentsListingResponse.currentOffset)
        && Objects.equals(
            this.pageResultCount, restShipmentCarrierDocumentsListingResponse.pageResultCount);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal instances hash alike; null fields
    // are accepted.
    return Objects.hash(documents, totalCount, currentOffset, pageResultCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShipmentCarrierDocumentsListingResponse {\n");
    sb.append("    documents: ").append(toIndentedString(documents)).append("\n");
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
    // Adds four spaces after each line break, so nested output "a\nb" becomes "a\n    b" and lines
    // up under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
