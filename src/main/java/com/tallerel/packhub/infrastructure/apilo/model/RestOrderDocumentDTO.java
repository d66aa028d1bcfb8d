/*
 * Models one document attached to an order: an external id, number, tax-inclusive and
 * tax-exclusive totals, currency code, conversion value, numeric type and media, all nullable.
 * Jackson writes them in the order given by the JsonPropertyOrder list and uses the JSON_PROPERTY
 * constants as keys on both getter and setter. Amounts and the currency value are held as strings,
 * so no arithmetic or rounding happens in this class. Two properties, idExternal and type, are
 * written even when null, while the rest follow the mapper defaults.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * order document
 */
@JsonPropertyOrder({
  // Serialization order of the eight properties; a new field needs its constant added here to get
  // a fixed position, otherwise Jackson writes it after the listed ones.
  RestOrderDocumentDTO.JSON_PROPERTY_ID_EXTERNAL,
  RestOrderDocumentDTO.JSON_PROPERTY_NUMBER,
  RestOrderDocumentDTO.JSON_PROPERTY_PRICE_WITH_TAX,
  RestOrderDocumentDTO.JSON_PROPERTY_PRICE_WITHOUT_TAX,
  RestOrderDocumentDTO.JSON_PROPERTY_CURRENCY,
  RestOrderDocumentDTO.JSON_PROPERTY_CURRENCY_VALUE,
  RestOrderDocumentDTO.JSON_PROPERTY_TYPE,
  RestOrderDocumentDTO.JSON_PROPERTY_MEDIA
})
public class RestOrderDocumentDTO {

  public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
  // Null means not supplied; because of the ALWAYS inclusion below, that null is still written out
  // as an explicit JSON null.
  private @Nullable String idExternal;

  public static final String JSON_PROPERTY_NUMBER = "number";
  private @Nullable String number;

  public static final String JSON_PROPERTY_PRICE_WITH_TAX = "priceWithTax";
  // Kept as text, so a value such as 123.45 passes through unchanged without floating-point
  // rounding; equals compares these strings, so 10.0 and 10.00 count as different.
  private @Nullable String priceWithTax;

  public static final String JSON_PROPERTY_PRICE_WITHOUT_TAX = "priceWithoutTax";
  private @Nullable String priceWithoutTax;

  public static final String JSON_PROPERTY_CURRENCY = "currency";
  private @Nullable String currency;

  public static final String JSON_PROPERTY_CURRENCY_VALUE = "currencyValue";
  private @Nullable String currencyValue;

  public static final String JSON_PROPERTY_TYPE = "type";
  // Plain Integer code rather than an enum, so any number in the payload is accepted as is.
  private @Nullable Integer type;

  public static final String JSON_PROPERTY_MEDIA = "media";
  private @Nullable String media;

  // Leaves every field null; Jackson can create an instance with it before calling the setters.
  public RestOrderDocumentDTO() {
  }

  // Assigns the field and returns this instance, so a document can be built in one chained
  // expression such as new RestOrderDocumentDTO().number("INV-1").currency("EUR").
  public RestOrderDocumentDTO idExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
    return this;
  }

   /**
   * document identifier in an external system
   * @return idExternal
  **/
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public @Nullable String getIdExternal() {
    return idExternal;
  }
  
  // ALWAYS on the setter mirrors the getter; on output a null idExternal appears as "idExternal":
  // null instead of the key being dropped.
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setIdExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
  }

  public RestOrderDocumentDTO number(@Nullable String number) {
    this.number = number;
    return this;
  }

  // USE_DEFAULTS leaves null handling for number to the mapper's or class's configured inclusion,
  // unlike idExternal and type.
  @JsonProperty(value = JSON_PROPERTY_NUMBER, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable String getNumber() {
    return number;
  }
  
  @JsonProperty(value = JSON_PROPERTY_NUMBER, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setNumber(@Nullable String number) {
    this.number = number;
  }

  public RestOrderDocumentDTO priceWithTax(@Nullable String priceWithTax) {
    this.priceWithTax = priceWithTax;
    return this;
  }

   /**
   * total price with tax, based on currency field
   * @return priceWithTax
  **/
  @JsonProperty(value = JSON_PROPERTY_PRICE_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable String getPriceWithTax() {
    return priceWithTax;
  }
  
  @JsonProperty(value = JSON_PROPERTY_PRICE_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPriceWithTax(@Nullable String priceWithTax) {
    this.priceWithTax = priceWithTax;
  }

  public RestOrderDocumentDTO priceWithoutTax(@Nullable String priceWithoutTax) {
    this.priceWithoutTax = priceWithoutTax;
    return this;
  }

   /**
   * total price without tax, based on currency field
   * @return priceWithoutTax
  **/
  @JsonProperty(value = JSON_PROPERTY_PRICE_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable String getPriceWithoutTax() {
    return priceWithoutTax;
  }
  
  @JsonProperty(value = JSON_PROPERTY_PRICE_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPriceWithoutTax(@Nullable String priceWithoutTax) {
    this.priceWithoutTax = priceWithoutTax;
  }

  public RestOrderDocumentDTO currency(@Nullable String currency) {
    this.currency = currency;
    return this;
  }

   /**
   * currency code
   * @return currency
  **/
  @JsonProperty(value = JSON_PROPERTY_CURRENCY, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable String getCurrency() {
    return currency;
  }
  
  @JsonProperty(value = JSON_PROPERTY_CURRENCY, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrency(@Nullable String currency) {
    this.currency = currency;
  }

  public RestOrderDocumentDTO currencyValue(@Nullable String currencyValue) {
    this.currencyValue = currencyValue;
    return this;
  }

   /**
   * currency to base currency value
   * @return currencyValue
  **/
  @JsonProperty(value = JSON_PROPERTY_CURRENCY_VALUE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable String getCurrencyValue() {
    return currencyValue;
  }
  
  @JsonProperty(value = JSON_PROPERTY_CURRENCY_VALUE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrencyValue(@Nullable String currencyValue) {
    this.currencyValue = currencyValue;
  }

  public RestOrderDocumentDTO type(@Nullable Integer type) {
    this.type = type;
    return this;
  }

   /**
   * document type code
   * @return type
  **/
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public @Nullable Integer getType() {
    return type;
  }
  
  // Like idExternal, type uses ALWAYS, so a document with no type code still emits the key with a
  // null value.
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setType(@Nullable Integer type) {
    this.type = type;
  }

  public RestOrderDocumentDTO media(@Nullable String media) {
    this.media = media;
    return this;
  }

  @JsonProperty(value = JSON_PROPERTY_MEDIA, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable String getMedia() {
    return media;
  }
  
  @JsonProperty(value = JSON_PROPERTY_MEDIA, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMedia(@Nullable String media) {
    this.media = media;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so even a subclass with identical fields is unequal, which
    // keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderDocumentDTO restOrderDocumentDTO = (RestOrderDocumentDTO) o;
    // All eight fields must match, each compared null-safely; hashCode below hashes the same
    // eight, keeping equal objects on equal hash codes.
    return Objects.equals(this.idExternal, restOrderDocumentDTO.idExternal) &&
        Objects.equals(this.number, restOrderDocumentDTO.number) &&
        Objects.equals(this.priceWithTax, restOrderDocumentDTO.priceWithTax) &&
        Objects.equals(this.priceWithoutTax, restOrderDocumentDTO.priceWithoutTax) &&
        Objects.equals(this.currency, restOrderDocumentDTO.currency) &&
        Objects.equals(this.currencyValue, restOrderDocumentDTO.currencyValue) &&
        Objects.equals(this.type, restOrderDocumentDTO.type) &&
        Objects.equals(this.media, restOrderDocumentDTO.media);
  }

  @Override
  public int hashCode() {
    // Objects.hash puts the eight values in an array and combines them with 31-based hashing,
    // where a null contributes 0; a field added to equals must be added here too.
    return Objects.hash(idExternal, number, priceWithTax, priceWithoutTax, currency, currencyValue, type, media);
  }

  @Override
  public String toString() {
    // Builds a multi-line debug text with one field per line, indented four spaces, and nulls
    // shown as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class RestOrderDocumentDTO {\n");
    sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
    sb.append("    number: ").append(toIndentedString(number)).append("\n");
    sb.append("    priceWithTax: ").append(toIndentedString(priceWithTax)).append("\n");
    sb.append("    priceWithoutTax: ").append(toIndentedString(priceWithoutTax)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    currencyValue: ").append(toIndentedString(currencyValue)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    media: ").append(toIndentedString(media)).append("\n");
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
    // Only line breaks inside a value are rewritten; a single-line value such as EUR comes back
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
