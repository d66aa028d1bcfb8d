/*
 * Models one entry in a listing of shipping confirmations: a numeric id, a media string, the ids
 * of the shipments it covers, and an optional nested error object. Jackson reads and writes it
 * through the annotated accessors, and the error field holds a RestShippingConfirmationsErrorDTO.
 * Equality, hashing and printing go through the nested error and list elements, so their own
 * equals, hashCode and toString shape the result here. All state is in the instance's own fields
 * and can be changed at any time through the fluent or bean setters.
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
  RestShippingConfirmationsListingItemDTO.JSON_PROPERTY_ID,
  RestShippingConfirmationsListingItemDTO.JSON_PROPERTY_MEDIA,
  RestShippingConfirmationsListingItemDTO.JSON_PROPERTY_SHIPMENTS,
  RestShippingConfirmationsListingItemDTO.JSON_PROPERTY_ERROR
})
public class RestShippingConfirmationsListingItemDTO {
  public static final String JSON_PROPERTY_ID = "id";
  // Boxed Integer, so an entry without an id keeps null instead of 0.
  @Nullable private Integer id;

  public static final String JSON_PROPERTY_MEDIA = "media";
  @Nullable private String media;

  public static final String JSON_PROPERTY_SHIPMENTS = "shipments";
  // Starts as an empty list so a new entry serializes an empty shipments array, not null, until
  // null is set.
  @Nullable private List<RestShipmentIdDTO> shipments = new ArrayList<>();

  public static final String JSON_PROPERTY_ERROR = "error";
  // Null when no error object was set or received; a non-null object may still have both of its
  // flags false or null.
  @Nullable private RestShippingConfirmationsErrorDTO error;

  public RestShippingConfirmationsListingItemDTO() {}

  public RestShippingConfirmationsListingItemDTO id(@Nullable Integer id) {

    this.id = id;
    return this;
  }

  /**
   * Identyfikator elementu listy (sesji dodawania listow przewozowych)
   *
   * @return id
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getId() {
    return id;
  }

  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable Integer id) {
    this.id = id;
  }

  public RestShippingConfirmationsListingItemDTO media(@Nullable String media) {

    this.media = media;
    return this;
  }

  /**
   * Zawiera url do pliku listow przewozowych, jezeli zostal utworzony za pomoca akcji dostawcy.
   *
   * @return media
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_MEDIA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getMedia() {
    return media;
  }

  @JsonProperty(JSON_PROPERTY_MEDIA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMedia(@Nullable String media) {
    this.media = media;
  }

  public RestShippingConfirmationsListingItemDTO shipments(
      @Nullable List<RestShipmentIdDTO> shipments) {

    // Keeps the caller's list reference; adding items later through addShipmentsItem also changes
    // that list.
    this.shipments = shipments;
    return this;
  }

  public RestShippingConfirmationsListingItemDTO addShipmentsItem(RestShipmentIdDTO shipmentsItem) {
    // Recovers from an earlier null stored through shipments(null) or setShipments(null) by
    // starting a fresh list before adding.
    if (this.shipments == null) {
      this.shipments = new ArrayList<>();
    }
    this.shipments.add(shipmentsItem);
    return this;
  }

  /**
   * Zawiera informacje o paczkach opublikowanych z poziomu aplikacji.
   *
   * @return shipments
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_SHIPMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestShipmentIdDTO> getShipments() {
    return shipments;
  }

  @JsonProperty(JSON_PROPERTY_SHIPMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setShipments(@Nullable List<RestShipmentIdDTO> shipments) {
    this.shipments = shipments;
  }

  // Stores the nested object by reference, so changes made later through that error object also
  // change this entry's equals and hashCode results.
  public RestShippingConfirmationsListingItemDTO error(@Nullable RestShippingConfirmationsErrorDTO error) {

    this.error = error;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ERROR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestShippingConfirmationsErrorDTO getError() {
    return error;
  }

  @JsonProperty(JSON_PROPERTY_ERROR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setError(@Nullable RestShippingConfirmationsErrorDTO error) {
    this.error = error;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShippingConfirmationsListingItemDTO restShippingConfirmationsListingItemDTO =
        (RestShippingConfirmationsListingItemDTO) o;
    // Delegates to List.equals for shipments and to the error object's equals, so two entries are
    // equal only if their nested errors match field by field.
    return Objects.equals(this.id, restShippingConfirmationsListingItemDTO.id)
        && Objects.equals(this.media, restShippingConfirmationsListingItemDTO.media)
        && Objects.equals(this.shipments, restShippingConfirmationsListingItemDTO.shipments)
        && Objects.equals(this.error, restShippingConfirmationsListingItemDTO.error);
  }

  @Override
  public int hashCode() {
    // Combines the id, media, shipment list and nested error hashes; mutating any of them,
    // including the nested error, changes this value.
    return Objects.hash(id, media, shipments, error);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShippingConfirmationsListingItemDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    media: ").append(toIndentedString(media)).append("\n");
    sb.append("    shipments: ").append(toIndentedString(shipments)).append("\n");
    // The nested error prints over several lines; toIndentedString shifts them, e.g. "
    // pickupError: true" inside it becomes "        pickupError: true".
    sb.append("    error: ").append(toIndentedString(error)).append("\n");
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
    // Adds four spaces after every newline of the nested text, so each level of nesting is
    // indented one step further.
    return o.toString().replace("\n", "\n    ");
  }
}
