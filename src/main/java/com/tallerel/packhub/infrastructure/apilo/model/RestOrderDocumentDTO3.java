/*
 * Holds one sales document as a mutable JSON bean with nine optional fields: two identifiers, a
 * document number, gross and net amounts and currency data held as strings, an integer type and a
 * creation timestamp. Fluent methods set a field and return the same instance so a document can be
 * built in one chained expression. Jackson reads and writes the plain getters and setters under
 * the names in the constant fields, in the order listed in @JsonPropertyOrder. equals, hashCode
 * and toString all cover the same nine fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Dokument sprzedaży
 */
@JsonPropertyOrder({
  // Each name constant is used both here and in the @JsonProperty annotations, so changing a
  // constant's value renames the property on input and output and keeps its place in the order.
  RestOrderDocumentDTO3.JSON_PROPERTY_ID,
  RestOrderDocumentDTO3.JSON_PROPERTY_ID_EXTERNAL,
  RestOrderDocumentDTO3.JSON_PROPERTY_NUMBER,
  RestOrderDocumentDTO3.JSON_PROPERTY_PRICE_WITH_TAX,
  RestOrderDocumentDTO3.JSON_PROPERTY_PRICE_WITHOUT_TAX,
  RestOrderDocumentDTO3.JSON_PROPERTY_CURRENCY,
  RestOrderDocumentDTO3.JSON_PROPERTY_CURRENCY_VALUE,
  RestOrderDocumentDTO3.JSON_PROPERTY_TYPE,
  RestOrderDocumentDTO3.JSON_PROPERTY_CREATED_AT
})
public class RestOrderDocumentDTO3 {
  public static final String JSON_PROPERTY_ID = "id";
  // Every field starts as null and no method validates input, so any combination of set and unset
  // fields is a valid state.
  private @Nullable Integer id;

  public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
  private @Nullable String idExternal;

  public static final String JSON_PROPERTY_NUMBER = "number";
  private @Nullable String number;

  public static final String JSON_PROPERTY_PRICE_WITH_TAX = "priceWithTax";
  // Amounts are kept as text with no parsing or rounding here, so a caller that needs arithmetic
  // must convert the string itself.
  private @Nullable String priceWithTax;

  public static final String JSON_PROPERTY_PRICE_WITHOUT_TAX = "priceWithoutTax";
  private @Nullable String priceWithoutTax;

  public static final String JSON_PROPERTY_CURRENCY = "currency";
  private @Nullable String currency;

  public static final String JSON_PROPERTY_CURRENCY_VALUE = "currencyValue";
  private @Nullable String currencyValue;

  public static final String JSON_PROPERTY_TYPE = "type";
  private @Nullable Integer type;

  public static final String JSON_PROPERTY_CREATED_AT = "createdAt";
  private @Nullable OffsetDateTime createdAt;

  // Assigns the field and returns this, so new RestOrderDocumentDTO3().id(5).number("A1") yields
  // one instance with both fields set and the other seven still null.
  public RestOrderDocumentDTO3 id(@Nullable Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Id dokumentu
   * @return id
  */
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable Integer getId() {
    return id;
  }


  // Jackson calls this setter during deserialization. The annotation matches the getter's, so the
  // same property name applies on input and output.
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setId(@Nullable Integer id) {
    this.id = id;
  }

  public RestOrderDocumentDTO3 idExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
    return this;
  }

   /**
   * Identyfikator zewnętrzny
   * @return idExternal
  */
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)@JsonInclude(value = JsonInclude.Include.ALWAYS)
  public @Nullable String getIdExternal() {
    return idExternal;
  }


  // Include.ALWAYS makes idExternal appear in output even when null, as "idExternal": null. Fields
  // under USE_DEFAULTS follow the mapper's or class's inclusion setting instead and may be left
  // out when null.
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)@JsonInclude(value = JsonInclude.Include.ALWAYS) public void setIdExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
  }

  public RestOrderDocumentDTO3 number(@Nullable String number) {
    this.number = number;
    return this;
  }

   /**
   * Numer dokumentu
   * @return number
  */
  @JsonProperty(value = JSON_PROPERTY_NUMBER, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable String getNumber() {
    return number;
  }


  @JsonProperty(value = JSON_PROPERTY_NUMBER, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setNumber(@Nullable String number) {
    this.number = number;
  }

  public RestOrderDocumentDTO3 priceWithTax(@Nullable String priceWithTax) {
    this.priceWithTax = priceWithTax;
    return this;
  }

   /**
   * Kwota brutto
   * @return priceWithTax
  */
  @JsonProperty(value = JSON_PROPERTY_PRICE_WITH_TAX, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable String getPriceWithTax() {
    return priceWithTax;
  }


  @JsonProperty(value = JSON_PROPERTY_PRICE_WITH_TAX, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setPriceWithTax(@Nullable String priceWithTax) {
    this.priceWithTax = priceWithTax;
  }

  public RestOrderDocumentDTO3 priceWithoutTax(@Nullable String priceWithoutTax) {
    this.priceWithoutTax = priceWithoutTax;
    return this;
  }

   /**
   * Kwota netto
   * @return priceWithoutTax
  */
  @JsonProperty(value = JSON_PROPERTY_PRICE_WITHOUT_TAX, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable String getPriceWithoutTax() {
    return priceWithoutTax;
  }


  @JsonProperty(value = JSON_PROPERTY_PRICE_WITHOUT_TAX, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setPriceWithoutTax(@Nullable String priceWithoutTax) {
    this.priceWithoutTax = priceWithoutTax;
  }

  public RestOrderDocumentDTO3 currency(@Nullable String currency) {
    this.currency = currency;
    return this;
  }

   /**
   * Symbol waluty
   * @return currency
  */
  @JsonProperty(value = JSON_PROPERTY_CURRENCY, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable String getCurrency() {
    return currency;
  }


  @JsonProperty(value = JSON_PROPERTY_CURRENCY, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setCurrency(@Nullable String currency) {
    this.currency = currency;
  }

  public RestOrderDocumentDTO3 currencyValue(@Nullable String currencyValue) {
    this.currencyValue = currencyValue;
    return this;
  }

   /**
   * Wartość waluty
   * @return currencyValue
  */
  @JsonProperty(value = JSON_PROPERTY_CURRENCY_VALUE, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable String getCurrencyValue() {
    return currencyValue;
  }


  @JsonProperty(value = JSON_PROPERTY_CURRENCY_VALUE, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setCurrencyValue(@Nullable String currencyValue) {
    this.currencyValue = currencyValue;
  }

  // The type is a bare Integer with no range check, so any number, or null, is accepted.
  public RestOrderDocumentDTO3 type(@Nullable Integer type) {
    this.type = type;
    return this;
  }

   /**
   * Typ dokumentu
   * @return type
  */
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)@JsonInclude(value = JsonInclude.Include.ALWAYS)
  public @Nullable Integer getType() {
    return type;
  }


  // Like idExternal, type uses Include.ALWAYS and is written even when null.
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)@JsonInclude(value = JsonInclude.Include.ALWAYS) public void setType(@Nullable Integer type) {
    this.type = type;
  }

  // Reading or writing an OffsetDateTime needs a mapper with java.time support, such as Jackson's
  // JSR-310 module.
  public RestOrderDocumentDTO3 createdAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
    return this;
  }

   /**
   * Data utworzenia
   * @return createdAt
  */
  @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public @Nullable OffsetDateTime getCreatedAt() {
    return createdAt;
  }


  @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS) public void setCreatedAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
  }

  @Override
  public boolean equals(Object o) {
    // Same reference short-circuits before any field is compared.
    if (this == o) {
      return true;
    }
    // getClass comparison rather than instanceof means an instance of a subclass never equals a
    // base instance, even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderDocumentDTO3 restOrderDocumentDTO3 = (RestOrderDocumentDTO3) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed DTOs with no fields set
    // compare equal.
    return Objects.equals(this.id, restOrderDocumentDTO3.id) &&
        Objects.equals(this.idExternal, restOrderDocumentDTO3.idExternal) &&
        Objects.equals(this.number, restOrderDocumentDTO3.number) &&
        Objects.equals(this.priceWithTax, restOrderDocumentDTO3.priceWithTax) &&
        Objects.equals(this.priceWithoutTax, restOrderDocumentDTO3.priceWithoutTax) &&
        Objects.equals(this.currency, restOrderDocumentDTO3.currency) &&
        Objects.equals(this.currencyValue, restOrderDocumentDTO3.currencyValue) &&
        Objects.equals(this.type, restOrderDocumentDTO3.type) &&
        Objects.equals(this.createdAt, restOrderDocumentDTO3.createdAt);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, so equal objects get equal hash codes.
    // Changing a field after the object is put in a HashSet or used as a HashMap key changes its
    // hash.
    return Objects.hash(id, idExternal, number, priceWithTax, priceWithoutTax, currency, currencyValue, type, createdAt);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, indented four spaces,
    // between a class header and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class RestOrderDocumentDTO3 {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
    sb.append("    number: ").append(toIndentedString(number)).append("\n");
    sb.append("    priceWithTax: ").append(toIndentedString(priceWithTax)).append("\n");
    sb.append("    priceWithoutTax: ").append(toIndentedString(priceWithoutTax)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    currencyValue: ").append(toIndentedString(currencyValue)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // A null value prints as the text "null". In a non-null value each newline is followed by four
  // spaces, so nested multi-line output lines up under its field: "a\nb" becomes "a\n    b".
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
