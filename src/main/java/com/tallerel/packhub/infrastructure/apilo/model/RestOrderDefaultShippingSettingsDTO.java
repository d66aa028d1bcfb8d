/*
 * Wraps one optional mapped-delivery object as the default shipping settings of an order,
 * serialized by Jackson under the single key held in JSON_PROPERTY_MAPPED_DELIVERY. The fluent
 * method and the setter both store the given reference directly. Equality and hashing delegate to
 * the nested object's own equals and hashCode.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * order default shipping settings
 */
@JsonPropertyOrder({
  RestOrderDefaultShippingSettingsDTO.JSON_PROPERTY_MAPPED_DELIVERY
})
public class RestOrderDefaultShippingSettingsDTO {

  public static final String JSON_PROPERTY_MAPPED_DELIVERY = "mappedDelivery";
  // Null when the settings carry no mapped delivery; equals, hashCode and toString all accept that
  // case.
  private @Nullable RestOrderMappedDeliveryDTO mappedDelivery;

  public RestOrderDefaultShippingSettingsDTO() {
  }

  public RestOrderDefaultShippingSettingsDTO mappedDelivery(@Nullable RestOrderMappedDeliveryDTO mappedDelivery) {
    this.mappedDelivery = mappedDelivery;
    return this;
  }

  @JsonProperty(value = JSON_PROPERTY_MAPPED_DELIVERY, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable RestOrderMappedDeliveryDTO getMappedDelivery() {
    return mappedDelivery;
  }
  
  @JsonProperty(value = JSON_PROPERTY_MAPPED_DELIVERY, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMappedDelivery(@Nullable RestOrderMappedDeliveryDTO mappedDelivery) {
    this.mappedDelivery = mappedDelivery;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderDefaultShippingSettingsDTO restOrderDefaultShippingSettingsDTO = (RestOrderDefaultShippingSettingsDTO) o;
    // Objects.equals treats two null references as equal and otherwise calls
    // RestOrderMappedDeliveryDTO.equals, so equality here goes only as deep as that class defines
    // it.
    return Objects.equals(this.mappedDelivery, restOrderDefaultShippingSettingsDTO.mappedDelivery);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mappedDelivery);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestOrderDefaultShippingSettingsDTO {\n");
    sb.append("    mappedDelivery: ").append(toIndentedString(mappedDelivery)).append("\n");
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
    // Indents every line after the first of the nested object's text by four spaces, so its own
    // field lines sit one level deeper than mappedDelivery inside this class's block.
    return o.toString().replace("\n", "\n    ");
  }

}
