/*
 * Holds the same eight order-document properties as RestOrderDocumentDTO plus a numeric id and a
 * creation timestamp, all nullable, for reading and writing through Jackson. It is a separate
 * class, not a subclass, so every accessor, equals, hashCode and toString is repeated here with
 * ten fields instead of eight. Each property has a JSON_PROPERTY constant, a field, a chaining
 * method that sets it and returns this, and an annotated getter and setter that Jackson uses.
 * Because the two classes are unrelated, equals never matches a RestOrderDocumentDTO even when the
 * shared fields agree.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * order document with id and creation date
 */
@JsonPropertyOrder({
  // Puts id first and createdAt last, with the shared properties in between in the same order as
  // in RestOrderDocumentDTO.
  RestOrderDocumentDTO2.JSON_PROPERTY_ID,
  RestOrderDocumentDTO2.JSON_PROPERTY_ID_EXTERNAL,
  RestOrderDocumentDTO2.JSON_PROPERTY_NUMBER,
  RestOrderDocumentDTO2.JSON_PROPERTY_PRICE_WITH_TAX,
  RestOrderDocumentDTO2.JSON_PROPERTY_PRICE_WITHOUT_TAX,
  RestOrderDocumentDTO2.JSON_PROPERTY_CURRENCY,
  RestOrderDocumentDTO2.JSON_PROPERTY_CURRENCY_VALUE,
  RestOrderDocumentDTO2.JSON_PROPERTY_TYPE,
  RestOrderDocumentDTO2.JSON_PROPERTY_MEDIA,
  RestOrderDocumentDTO2.JSON_PROPERTY_CREATED_AT
})
public class RestOrderDocumentDTO2 {

  public static final String JSON_PROPERTY_ID = "id";
  // Nullable so a document without an id can be built or read; equals treats two documents with a
  // null id and otherwise equal fields as equal.
  private @Nullable Integer id;

  public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
  private @Nullable String idExternal;

  public static final String JSON_PROPERTY_NUMBER = "number";
  private @Nullable String number;

  public static final String JSON_PROPERTY_PRICE_WITH_TAX = "priceWithTax";
  private @Nullable String priceWithTax;

  public static final String JSON_PROPERTY_PRICE_WITHOUT_TAX = "priceWithoutTax";
  private @Nullable String priceWithoutTax;

  public static final String JSON_PROPERTY_CURRENCY = "currency";
  private @Nullable String currency;

  public static final String JSON_PROPERTY_CURRENCY_VALUE = "currencyValue";
  private @Nullable String currencyValue;

  public static final String JSON_PROPERTY_TYPE = "type";
  private @Nullable Integer type;

  public static final String JSON_PROPERTY_MEDIA = "media";
  private @Nullable String media;

  public static final String JSON_PROPERTY_CREATED_AT = "createdAt";
  // OffsetDateTime keeps the offset from the payload, so two times naming the same instant with
  // different offsets are unequal under OffsetDateTime.equals, and so are the documents holding
  // them; Jackson needs java.time support registered on its mapper to bind this type.
  private @Nullable OffsetDateTime createdAt;

  // Leaves every field null, including id and createdAt, until a setter or fluent method assigns
  // them.
  public RestOrderDocumentDTO2() {
  }

  // Like the other fluent methods, it changes this object instead of making a copy, so every
  // holder of a shared instance sees the new id.
  public RestOrderDocumentDTO2 id(@Nullable Integer id) {
    this.id = id;
    return this;
  }

   /**
   * document id
   * @return id
  **/
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable Integer getId() {
    return id;
  }
  
  // Jackson uses this annotated setter when reading JSON; a payload without an id key leaves the
  // field at its default null.
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable Integer id) {
    this.id = id;
  }

  public RestOrderDocumentDTO2 idExternal(@Nullable String idExternal) {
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
  
  // As in RestOrderDocumentDTO, idExternal is written even when null because of the ALWAYS
  // inclusion.
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setIdExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
  }

  public RestOrderDocumentDTO2 number(@Nullable String number) {
    this.number = number;
    return this;
  }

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

  public RestOrderDocumentDTO2 priceWithTax(@Nullable String priceWithTax) {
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

  public RestOrderDocumentDTO2 priceWithoutTax(@Nullable String priceWithoutTax) {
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

  public RestOrderDocumentDTO2 currency(@Nullable String currency) {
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

  public RestOrderDocumentDTO2 currencyValue(@Nullable String currencyValue) {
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
  
  // Held as text, so a rate such as 4.3125 keeps all its digits, and equality compares the exact
  // string.
  @JsonProperty(value = JSON_PROPERTY_CURRENCY_VALUE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrencyValue(@Nullable String currencyValue) {
    this.currencyValue = currencyValue;
  }

  public RestOrderDocumentDTO2 type(@Nullable Integer type) {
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
  
  // type keeps ALWAYS inclusion on both accessors, so the key appears even when no code was set.
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setType(@Nullable Integer type) {
    this.type = type;
  }

  public RestOrderDocumentDTO2 media(@Nullable String media) {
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

  // Passing null clears the timestamp; toString then prints createdAt: null.
  public RestOrderDocumentDTO2 createdAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
    return this;
  }

   /**
   * document creation date and time
   * @return createdAt
  **/
  @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public @Nullable OffsetDateTime getCreatedAt() {
    return createdAt;
  }
  
  @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCreatedAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class, so a RestOrderDocumentDTO holding the same shared values never
    // equals this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderDocumentDTO2 restOrderDocumentDTO2 = (RestOrderDocumentDTO2) o;
    // Compares all ten fields null-safely, starting with id; createdAt goes through
    // OffsetDateTime.equals, which also compares the offset.
    return Objects.equals(this.id, restOrderDocumentDTO2.id) &&
        Objects.equals(this.idExternal, restOrderDocumentDTO2.idExternal) &&
        Objects.equals(this.number, restOrderDocumentDTO2.number) &&
        Objects.equals(this.priceWithTax, restOrderDocumentDTO2.priceWithTax) &&
        Objects.equals(this.priceWithoutTax, restOrderDocumentDTO2.priceWithoutTax) &&
        Objects.equals(this.currency, restOrderDocumentDTO2.currency) &&
        Objects.equals(this.currencyValue, restOrderDocumentDTO2.currencyValue) &&
        Objects.equals(this.type, restOrderDocumentDTO2.type) &&
        Objects.equals(this.media, restOrderDocumentDTO2.media) &&
        Objects.equals(this.createdAt, restOrderDocumentDTO2.createdAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal documents share a hash code;
    // changing the field set in one method and not the other would break hash-based collections.
    return Objects.hash(id, idExternal, number, priceWithTax, priceWithoutTax, currency, currencyValue, type, media, createdAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Lists every field on its own line; createdAt prints through OffsetDateTime.toString in
    // ISO-8601 form with its offset.
    sb.append("class RestOrderDocumentDTO2 {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
    sb.append("    number: ").append(toIndentedString(number)).append("\n");
    sb.append("    priceWithTax: ").append(toIndentedString(priceWithTax)).append("\n");
    sb.append("    priceWithoutTax: ").append(toIndentedString(priceWithoutTax)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    currencyValue: ").append(toIndentedString(currencyValue)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    media: ").append(toIndentedString(media)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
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
    // Applies to every field, though only multi-line values change; a value printing as a, line
    // break, b comes out as a, line break, four spaces, b.
    return o.toString().replace("\n", "\n    ");
  }

}
