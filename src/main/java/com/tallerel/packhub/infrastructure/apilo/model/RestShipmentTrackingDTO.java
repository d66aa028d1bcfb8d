/*
 * Carries one shipment's tracking record: two identifiers, a status text with its description,
 * three timestamps with offsets and a day count. Jackson builds it with the no-argument
 * constructor and fills it through the annotated setters. It writes the record back through the
 * getters in the key order set on the class. The fluent methods assign one field and return the
 * same instance, so calls can be chained in any order. No field depends on another, every field
 * may be null, and all eight take part in equals, hashCode and toString.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/** RestShipmentTrackingDTO */
@JsonPropertyOrder({
  // Serialization writes the eight keys in this order; deserialization does not depend on it.
  RestShipmentTrackingDTO.JSON_PROPERTY_ID,
  RestShipmentTrackingDTO.JSON_PROPERTY_EXTERNAL_ID,
  RestShipmentTrackingDTO.JSON_PROPERTY_STATUS,
  RestShipmentTrackingDTO.JSON_PROPERTY_STATUS_DATE,
  RestShipmentTrackingDTO.JSON_PROPERTY_STATUS_DESCRIPTION,
  RestShipmentTrackingDTO.JSON_PROPERTY_STATUS_CHECK_TIMESTAMP,
  RestShipmentTrackingDTO.JSON_PROPERTY_RECEIVED_DATE,
  RestShipmentTrackingDTO.JSON_PROPERTY_RECEIVED_DAYS
})
public class RestShipmentTrackingDTO {
  public static final String JSON_PROPERTY_ID = "id";

  // The Integer wrapper keeps null, meaning absent, separate from zero.
  @Nullable private Integer id;

  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";

  @Nullable private String externalId;

  public static final String JSON_PROPERTY_STATUS = "status";

  // status is free text: no value here is checked against a fixed set, and an empty string is kept
  // as given.
  @Nullable private String status;

  public static final String JSON_PROPERTY_STATUS_DATE = "statusDate";

  // Jackson can read and write OffsetDateTime only when the java.time module is registered on the
  // mapper, because the type is not supported by Jackson's core binding.
  @Nullable private OffsetDateTime statusDate;

  public static final String JSON_PROPERTY_STATUS_DESCRIPTION = "statusDescription";

  @Nullable private String statusDescription;

  public static final String JSON_PROPERTY_STATUS_CHECK_TIMESTAMP = "statusCheckTimestamp";

  // statusCheckTimestamp is stored independently of statusDate; nothing here orders or compares
  // the two.
  @Nullable private OffsetDateTime statusCheckTimestamp;

  public static final String JSON_PROPERTY_RECEIVED_DATE = "receivedDate";

  @Nullable private OffsetDateTime receivedDate;

  public static final String JSON_PROPERTY_RECEIVED_DAYS = "receivedDays";

  // receivedDays is not computed from receivedDate or any other field, so the two can disagree;
  // each holds whatever was last set.
  @Nullable private Integer receivedDays;

  // Leaves every field null; Jackson fills only the keys present in the input.
  public RestShipmentTrackingDTO() {}

  public RestShipmentTrackingDTO id(@Nullable Integer id) {

    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getId() {
    return id;
  }

  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable Integer id) {
    this.id = id;
  }

  public RestShipmentTrackingDTO externalId(@Nullable String externalId) {

    this.externalId = externalId;
    return this;
  }

  /**
   * Get externalId
   *
   * @return externalId
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_EXTERNAL_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getExternalId() {
    return externalId;
  }

  @JsonProperty(value = JSON_PROPERTY_EXTERNAL_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setExternalId(@Nullable String externalId) {
    this.externalId = externalId;
  }

  public RestShipmentTrackingDTO status(@Nullable String status) {

    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_STATUS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getStatus() {
    return status;
  }

  @JsonProperty(value = JSON_PROPERTY_STATUS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setStatus(@Nullable String status) {
    this.status = status;
  }

  public RestShipmentTrackingDTO statusDate(@Nullable OffsetDateTime statusDate) {

    // Stores the value as given, keeping its own offset; nothing converts it to UTC or to another
    // zone.
    this.statusDate = statusDate;
    return this;
  }

  /**
   * Get statusDate
   *
   * @return statusDate
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_STATUS_DATE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getStatusDate() {
    return statusDate;
  }

  @JsonProperty(value = JSON_PROPERTY_STATUS_DATE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setStatusDate(@Nullable OffsetDateTime statusDate) {
    this.statusDate = statusDate;
  }

  public RestShipmentTrackingDTO statusDescription(@Nullable String statusDescription) {

    this.statusDescription = statusDescription;
    return this;
  }

  /**
   * Get statusDescription
   *
   * @return statusDescription
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_STATUS_DESCRIPTION, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getStatusDescription() {
    return statusDescription;
  }

  @JsonProperty(value = JSON_PROPERTY_STATUS_DESCRIPTION, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setStatusDescription(@Nullable String statusDescription) {
    this.statusDescription = statusDescription;
  }

  // Like the other fluent methods, this returns the same instance rather than a copy, so a chain
  // keeps changing one object.
  public RestShipmentTrackingDTO statusCheckTimestamp(@Nullable OffsetDateTime statusCheckTimestamp) {

    this.statusCheckTimestamp = statusCheckTimestamp;
    return this;
  }

  /**
   * Get statusCheckTimestamp
   *
   * @return statusCheckTimestamp
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_STATUS_CHECK_TIMESTAMP, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getStatusCheckTimestamp() {
    return statusCheckTimestamp;
  }

  @JsonProperty(value = JSON_PROPERTY_STATUS_CHECK_TIMESTAMP, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setStatusCheckTimestamp(@Nullable OffsetDateTime statusCheckTimestamp) {
    this.statusCheckTimestamp = statusCheckTimestamp;
  }

  public RestShipmentTrackingDTO receivedDate(@Nullable OffsetDateTime receivedDate) {

    this.receivedDate = receivedDate;
    return this;
  }

  /**
   * Get receivedDate
   *
   * @return receivedDate
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_RECEIVED_DATE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getReceivedDate() {
    return receivedDate;
  }

  @JsonProperty(value = JSON_PROPERTY_RECEIVED_DATE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setReceivedDate(@Nullable OffsetDateTime receivedDate) {
    this.receivedDate = receivedDate;
  }

  // Null and negative values are accepted without checks.
  public RestShipmentTrackingDTO receivedDays(@Nullable Integer receivedDays) {

    this.receivedDays = receivedDays;
    return this;
  }

  /**
   * Get receivedDays
   *
   * @return receivedDays
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_RECEIVED_DAYS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getReceivedDays() {
    return receivedDays;
  }

  @JsonProperty(value = JSON_PROPERTY_RECEIVED_DAYS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setReceivedDays(@Nullable Integer receivedDays) {
    this.receivedDays = receivedDays;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means that a subclass instance never equals a
    // RestShipmentTrackingDTO, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShipmentTrackingDTO restShipmentTrackingDTO = (RestShipmentTrackingDTO) o;
    return Objects.equals(this.id, restShipmentTrackingDTO.id)
        && Objects.equals(this.externalId, restShipmentTrackingDTO.externalId)
        && Objects.equals(this.status, restShipmentTrackingDTO.status)
        && Objects.equals(this.statusDate, restShipmentTrackingDTO.statusDate)
        && Objects.equals(this.statusDescription, restShipmentTrackingDTO.statusDescription)
        && Objects.equals(this.statusCheckTimestamp, restShipmentTrackingDTO.statusCheckTimestamp)
        && Objects.equals(this.receivedDate, restShipmentTrackingDTO.receivedDate)
        && Objects.equals(this.receivedDays, restShipmentTrackingDTO.receivedDays);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so instances that are equal hash alike;
    // null fields are allowed.
    return Objects.hash(id, externalId, status, statusDate, statusDescription, statusCheckTimestamp, receivedDate, receivedDays);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShipmentTrackingDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    // OffsetDateTime prints in ISO-8601 form on one line, so toIndentedString returns it
    // unchanged.
    sb.append("    statusDate: ").append(toIndentedString(statusDate)).append("\n");
    sb.append("    statusDescription: ").append(toIndentedString(statusDescription)).append("\n");
    // Split across three lines only for width; the output has the same "label: value" form as the
    // other fields.
    sb.append("    statusCheckTimestamp: ")
        .append(toIndentedString(statusCheckTimestamp))
        .append("\n");
    sb.append("    receivedDate: ").append(toIndentedString(receivedDate)).append("\n");
    sb.append("    receivedDays: ").append(toIndentedString(receivedDays)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Gives the text "null" for an unset field rather than calling toString on a null reference.
    if (o == null) {
      return "null";
    }
    // Puts four spaces after each line break, so "p\nq" becomes "p\n    q", keeping a nested
    // value's later lines inside this block.
    return o.toString().replace("\n", "\n    ");
  }
}
