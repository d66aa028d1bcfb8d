/*
 * Describes the failure state of one shipping confirmation step as two independent flag and
 * message pairs, one for pickup and one for the confirmation itself. Each flag is a nullable
 * Boolean, so it has three states: true, false, or absent. The class only stores these values and
 * does not check that a message accompanies a true flag or that a message is cleared when a flag
 * is false. Jackson maps the four keys through the annotated accessors in the order listed below.
 * The fluent methods allow building one by chaining calls on the same instance.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * Serialized order keeps each flag directly before its message: pickupError, pickupErrorMessage,
 * then the confirmation pair.
 */
@JsonPropertyOrder({
  RestShippingConfirmationsErrorDTO.JSON_PROPERTY_PICKUP_ERROR,
  RestShippingConfirmationsErrorDTO.JSON_PROPERTY_PICKUP_ERROR_MESSAGE,
  RestShippingConfirmationsErrorDTO.JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR,
  RestShippingConfirmationsErrorDTO.JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR_MESSAGE
})
public class RestShippingConfirmationsErrorDTO {
  public static final String JSON_PROPERTY_PICKUP_ERROR = "pickupError";
  // A Boolean rather than boolean, so a missing key stays null; callers testing it with if
  // (getPickupError()) get a NullPointerException on unboxing when it is null.
  @Nullable private Boolean pickupError;

  public static final String JSON_PROPERTY_PICKUP_ERROR_MESSAGE = "pickupErrorMessage";
  // Independent of pickupError: nothing here clears it when the flag is false or sets it when the
  // flag is true.
  @Nullable private String pickupErrorMessage;

  public static final String JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR =
      "shippingConfirmationError";
  // Same three-state rule as pickupError; use Boolean.TRUE.equals(...) to treat null as no error.
  @Nullable private Boolean shippingConfirmationError;

  public static final String JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR_MESSAGE =
      "shippingConfirmationErrorMessage";
  @Nullable private String shippingConfirmationErrorMessage;

  public RestShippingConfirmationsErrorDTO() {}

  // Returns this so a caller can chain the flag and message, e.g. new
  // RestShippingConfirmationsErrorDTO().pickupError(true).pickupErrorMessage(text).
  public RestShippingConfirmationsErrorDTO pickupError(@Nullable Boolean pickupError) {

    this.pickupError = pickupError;
    return this;
  }

  /**
   * Pole informuje, czy w ramach odbioru wystąpił błąd. Wartość true, oznacza, że wystąpił błąd
   *
   * @return pickupError
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_PICKUP_ERROR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getPickupError() {
    return pickupError;
  }

  // With USE_DEFAULTS a null here is written or skipped according to the mapper's global inclusion
  // setting, not a rule fixed on this property.
  @JsonProperty(JSON_PROPERTY_PICKUP_ERROR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPickupError(@Nullable Boolean pickupError) {
    this.pickupError = pickupError;
  }

  public RestShippingConfirmationsErrorDTO pickupErrorMessage(
      @Nullable String pickupErrorMessage) {

    this.pickupErrorMessage = pickupErrorMessage;
    return this;
  }

  /**
   * W przypadku wystąpienia wcześniej błędu, w polu będzie wskazana wiadomość z opisem.
   *
   * @return pickupErrorMessage
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_PICKUP_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPickupErrorMessage() {
    return pickupErrorMessage;
  }

  @JsonProperty(JSON_PROPERTY_PICKUP_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPickupErrorMessage(@Nullable String pickupErrorMessage) {
    this.pickupErrorMessage = pickupErrorMessage;
  }

  // Like the other fluent methods, this overwrites any earlier value rather than combining with
  // it.
  public RestShippingConfirmationsErrorDTO shippingConfirmationError(
      @Nullable Boolean shippingConfirmationError) {

    this.shippingConfirmationError = shippingConfirmationError;
    return this;
  }

  /**
   * Pole informuje, czy podczas potwierdzania przesyłki wystąpił błąd. Wartość true oznacza, że
   * wystąpił błąd.
   *
   * @return shippingConfirmationError
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getShippingConfirmationError() {
    return shippingConfirmationError;
  }

  @JsonProperty(JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setShippingConfirmationError(@Nullable Boolean shippingConfirmationError) {
    this.shippingConfirmationError = shippingConfirmationError;
  }

  public RestShippingConfirmationsErrorDTO shippingConfirmationErrorMessage(
      @Nullable String shippingConfirmationErrorMessage) {

    this.shippingConfirmationErrorMessage = shippingConfirmationErrorMessage;
    return this;
  }

  /**
   * W przypadku wystąpienia wcześniej błędu, w polu będzie wskazana wiadomość z opisem
   *
   * @return shippingConfirmationErrorMessage
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getShippingConfirmationErrorMessage() {
    return shippingConfirmationErrorMessage;
  }

  @JsonProperty(JSON_PROPERTY_SHIPPING_CONFIRMATION_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setShippingConfirmationErrorMessage(@Nullable String shippingConfirmationErrorMessage) {
    this.shippingConfirmationErrorMessage = shippingConfirmationErrorMessage;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof keeps equality symmetric, but it also means a proxy or
    // subclass instance never equals a plain instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestShippingConfirmationsErrorDTO restShippingConfirmationsErrorDTO =
        (RestShippingConfirmationsErrorDTO) o;
    // Two instances are equal only when all four values match; a null flag does not equal false,
    // so an absent flag and an explicit false compare unequal.
    return Objects.equals(this.pickupError, restShippingConfirmationsErrorDTO.pickupError)
        && Objects.equals(
            this.pickupErrorMessage, restShippingConfirmationsErrorDTO.pickupErrorMessage)
        && Objects.equals(
            this.shippingConfirmationError,
            restShippingConfirmationsErrorDTO.shippingConfirmationError)
        && Objects.equals(
            this.shippingConfirmationErrorMessage,
            restShippingConfirmationsErrorDTO.shippingConfirmationErrorMessage);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects hash alike; a null field adds 0 to
    // Objects.hash.
    return Objects.hash(
        pickupError,
        pickupErrorMessage,
        shippingConfirmationError,
        shippingConfirmationErrorMessage);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RestShippingConfirmationsErrorDTO {\n");
    // Prints each value even when null, as the word null, so a missing flag is visible in logs.
    sb.append("    pickupError: ").append(toIndentedString(pickupError)).append("\n");
    sb.append("    pickupErrorMessage: ").append(toIndentedString(pickupErrorMessage)).append("\n");
    sb.append("    shippingConfirmationError: ")
        .append(toIndentedString(shippingConfirmationError))
        .append("\n");
    sb.append("    shippingConfirmationErrorMessage: ")
        .append(toIndentedString(shippingConfirmationErrorMessage))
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
    // Flag and message values rarely span lines, but an error message containing a newline is
    // indented so it stays inside the braces.
    return o.toString().replace("\n", "\n    ");
  }
}
