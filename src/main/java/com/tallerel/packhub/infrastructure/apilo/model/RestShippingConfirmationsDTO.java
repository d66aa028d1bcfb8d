/*
 * Wraps the list of shipping confirmations that Jackson writes or reads under a single required
 * key. Unlike the sibling list wrappers, the list is declared non-null and is always written, even
 * when empty. The fluent methods and the setter store into the same field, and equals, hashCode
 * and toString look only at that list.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({RestShippingConfirmationsDTO.JSON_PROPERTY_SHIPPING_CONFIRMATIONS})
public class RestShippingConfirmationsDTO {
  public static final String JSON_PROPERTY_SHIPPING_CONFIRMATIONS = "shippingConfirmations";
  // Initialised to an empty list so that a new instance satisfies the non-null annotation and
  // serializes as an empty array.
  @Nonnull private List<RestShippingConfirmationDTO> shippingConfirmations = new ArrayList<>();

  public RestShippingConfirmationsDTO() {}

  public RestShippingConfirmationsDTO shippingConfirmations(
      @Nonnull List<RestShippingConfirmationDTO> shippingConfirmations) {

    // Stores the given list reference without copying; callers that keep mutating their list
    // change this object too.
    this.shippingConfirmations = shippingConfirmations;
    return this;
  }

  public RestShippingConfirmationsDTO addShippingConfirmationsItem(
      RestShippingConfirmationDTO shippingConfirmationsItem) {
    // The annotation is not checked at runtime, so this guard still rebuilds the list if a null
    // was stored through the setter.
    if (this.shippingConfirmations == null) {
      this.shippingConfirmations = new ArrayList<>();
    }
    this.shippingConfirmations.add(shippingConfirmationsItem);
    return this;
  }

  /**
   * Zawiera informacje o paczkach opublikowanych z poziomu aplikacji
   *
   * @return shippingConfirmations
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_SHIPPING_CONFIRMATIONS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<RestShippingConfirmationDTO> getShippingConfirmations() {
    return shippingConfirmations;
  }

  // ALWAYS writes the key even when its value is empty or null, regardless of the mapper's default
  // inclusion; required = true marks the key as required in Jackson's property metadata.
  @JsonProperty(value = JSON_PROPERTY_SHIPPING_CONFIRMATIONS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setShippingConfirmations(
      @Nonnull List<RestShippingConfirmationDTO> shippingConfirmations) {
    this.shippingConfirmations = shippingConfirmations;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShippingConfirmationsDTO restShippingConfirmationsDTO = (RestShippingConfirmationsDTO) o;
    // Compares element by element in order through List.equals, so two wrappers with the same
    // items in a different order are unequal.
    return Objects.equals(
        this.shippingConfirmations, restShippingConfirmationsDTO.shippingConfirmations);
  }

  @Override
  public int hashCode() {
    return Objects.hash(shippingConfirmations);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShippingConfirmationsDTO {\n");
    sb.append("    shippingConfirmations: ")
        .append(toIndentedString(shippingConfirmations))
        .append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
