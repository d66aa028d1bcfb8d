/*
 * Holds one document record for JSON exchange through Jackson, with amounts kept as text,
 * timestamps as OffsetDateTime, nested receiver and issuer records, a list of items and a document
 * type restricted to an enum. Each property has a name constant, and the same constant is used by
 * the class-level order annotation and by the getter and setter annotations, so a key is spelled
 * in one place. Callers build an instance either with the chained methods that return this or with
 * the plain setters that Jackson also uses. equals and hashCode cover the same sixteen fields, and
 * toString prints them as an indented multi-line block, indenting nested objects through
 * toIndentedString.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Jackson writes the properties in this order rather than in field or method order. Changing the
 * value of a constant renames the JSON key everywhere that constant is used.
 */
@JsonPropertyOrder({
  RestDocumentDTO.JSON_PROPERTY_ID,
  RestDocumentDTO.JSON_PROPERTY_DOCUMENT_NUMBER,
  RestDocumentDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX,
  RestDocumentDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX,
  RestDocumentDTO.JSON_PROPERTY_ORIGINAL_CURRENCY_EXCHANGE_VALUE,
  RestDocumentDTO.JSON_PROPERTY_ORIGINAL_CURRENCY,
  RestDocumentDTO.JSON_PROPERTY_CURRENCY,
  RestDocumentDTO.JSON_PROPERTY_CREATED_AT,
  RestDocumentDTO.JSON_PROPERTY_INVOICED_AT,
  RestDocumentDTO.JSON_PROPERTY_SOLD_AT,
  RestDocumentDTO.JSON_PROPERTY_TYPE,
  RestDocumentDTO.JSON_PROPERTY_DOCUMENT_RECEIVER,
  RestDocumentDTO.JSON_PROPERTY_DOCUMENT_ISSUER,
  RestDocumentDTO.JSON_PROPERTY_DOCUMENT_ITEMS,
  RestDocumentDTO.JSON_PROPERTY_PAYMENT_TYPE,
  RestDocumentDTO.JSON_PROPERTY_ORDER_ID
})
public class RestDocumentDTO {
  // A boxed Integer, so an absent id stays null instead of defaulting to 0.
  public static final String JSON_PROPERTY_ID = "id";
  @Nullable
  private Integer id;

  public static final String JSON_PROPERTY_DOCUMENT_NUMBER = "documentNumber";
  @Nullable
  private String documentNumber;

  // The amount is kept as a String and is never parsed here, so the text received is passed
  // through unchanged. Any arithmetic or comparison must first parse it, for example into
  // BigDecimal.
  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX = "originalAmountTotalWithTax";
  @Nullable
  private String originalAmountTotalWithTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX = "originalAmountTotalWithoutTax";
  @Nullable
  private String originalAmountTotalWithoutTax;

  // The exchange value is also text, so the same parsing rule applies before it is used in a
  // calculation.
  public static final String JSON_PROPERTY_ORIGINAL_CURRENCY_EXCHANGE_VALUE = "originalCurrencyExchangeValue";
  @Nullable
  private String originalCurrencyExchangeValue;

  public static final String JSON_PROPERTY_ORIGINAL_CURRENCY = "originalCurrency";
  @Nullable
  private String originalCurrency;

  public static final String JSON_PROPERTY_CURRENCY = "currency";
  @Nullable
  private String currency;

  // OffsetDateTime keeps the zone offset of the timestamp. Jackson can read and write it only when
  // Java time support is registered on the mapper.
  public static final String JSON_PROPERTY_CREATED_AT = "createdAt";
  @Nullable
  private OffsetDateTime createdAt;

  public static final String JSON_PROPERTY_INVOICED_AT = "invoicedAt";
  @Nullable
  private OffsetDateTime invoicedAt;

  public static final String JSON_PROPERTY_SOLD_AT = "soldAt";
  @Nullable
  private OffsetDateTime soldAt;

  /**
   * Typ dokumentu
   */
  public enum TypeEnum {
    /**
     * Java identifiers cannot start with a digit, so each constant name has a leading underscore.
     * Only the quoted string is used in JSON.
     */
    _1(String.valueOf("1")),
    
    _10(String.valueOf("10")),
    
    _5(String.valueOf("5")),
    
    _2(String.valueOf("2"));

    /**
     * The wire value of the constant. Each constant has a distinct value, which fromValue relies
     * on.
     */
    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Serializes the constant as its string value, so _10 is written as "10" and not as "_10".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this factory to turn a JSON string into a constant.
     */
    @JsonCreator
    public static TypeEnum fromValue(String value) {
      // This is a linear search over the four constants. For "5" the loop skips _1 and _10 and
      // returns _5, and declaration order does not change the result because the values are
      // unique.
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any unknown string such as "3", and also for null, because equals(null) is
      // false for every constant. During deserialization this exception makes reading the document
      // fail.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_TYPE = "type";
  @Nullable
  private TypeEnum type;

  public static final String JSON_PROPERTY_DOCUMENT_RECEIVER = "documentReceiver";
  @Nullable
  private RestDocumentPersonalInfoDTO documentReceiver;

  public static final String JSON_PROPERTY_DOCUMENT_ISSUER = "documentIssuer";
  @Nullable
  private RestDocumentPersonalInfoDTO documentIssuer;

  public static final String JSON_PROPERTY_DOCUMENT_ITEMS = "documentItems";
  // Starts as an empty list, so a freshly built object serializes items as [] rather than null.
  // The setters can still replace it with null.
  @Nullable
  private List<RestDocumentItemDTO> documentItems = new ArrayList<>();

  public static final String JSON_PROPERTY_PAYMENT_TYPE = "paymentType";
  // The payment type is a plain Integer code. Unlike type, it is not checked against a fixed set
  // of values.
  @Nullable
  private Integer paymentType;

  public static final String JSON_PROPERTY_ORDER_ID = "orderId";
  @Nullable
  private String orderId;


  // The chained form returns this, so calls can be strung together, as in new
  // RestDocumentDTO().id(7).documentNumber("A/1"). These methods lack the set prefix and the JSON
  // annotations, so Jackson reads and writes through the get and set methods instead.
  public RestDocumentDTO id(@Nullable Integer id) {
    
    this.id = id;
    return this;
  }

  /**
   * Identyfikator dokumentu
   * @return id
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getId() {
    return id;
  }

  // The annotation on the setter maps the "id" key onto this method during deserialization.
  // USE_DEFAULTS means that whether a null is omitted on output is decided by the mapper's
  // inclusion setting, since the class sets none.
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable Integer id) {
    this.id = id;
  }

  public RestDocumentDTO documentNumber(@Nullable String documentNumber) {
    
    this.documentNumber = documentNumber;
    return this;
  }

  /**
   * Numer dokumentu
   * @return documentNumber
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_DOCUMENT_NUMBER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDocumentNumber() {
    return documentNumber;
  }

  @JsonProperty(JSON_PROPERTY_DOCUMENT_NUMBER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDocumentNumber(@Nullable String documentNumber) {
    this.documentNumber = documentNumber;
  }

  public RestDocumentDTO originalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {
    
    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
    return this;
  }

  /**
   * Wartość całkowita brutto dokumentu
   * @return originalAmountTotalWithTax
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalAmountTotalWithTax() {
    return originalAmountTotalWithTax;
  }

  @JsonProperty(JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {
    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
  }

  public RestDocumentDTO originalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {
    
    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
    return this;
  }

  /**
   * Wartość całkowita netto dokumentu
   * @return originalAmountTotalWithoutTax
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalAmountTotalWithoutTax() {
    return originalAmountTotalWithoutTax;
  }

  @JsonProperty(JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {
    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
  }

  public RestDocumentDTO originalCurrencyExchangeValue(@Nullable String originalCurrencyExchangeValue) {
    
    this.originalCurrencyExchangeValue = originalCurrencyExchangeValue;
    return this;
  }

  /**
   * Wartość przeliczenia dewizy na walutę
   * @return originalCurrencyExchangeValue
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ORIGINAL_CURRENCY_EXCHANGE_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalCurrencyExchangeValue() {
    return originalCurrencyExchangeValue;
  }

  @JsonProperty(JSON_PROPERTY_ORIGINAL_CURRENCY_EXCHANGE_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalCurrencyExchangeValue(@Nullable String originalCurrencyExchangeValue) {
    this.originalCurrencyExchangeValue = originalCurrencyExchangeValue;
  }

  public RestDocumentDTO originalCurrency(@Nullable String originalCurrency) {
    
    this.originalCurrency = originalCurrency;
    return this;
  }

  /**
   * Waluta dokumentu
   * @return originalCurrency
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ORIGINAL_CURRENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalCurrency() {
    return originalCurrency;
  }

  @JsonProperty(JSON_PROPERTY_ORIGINAL_CURRENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalCurrency(@Nullable String originalCurrency) {
    this.originalCurrency = originalCurrency;
  }

  public RestDocumentDTO currency(@Nullable String currency) {
    
    this.currency = currency;
    return this;
  }

  /**
   * Waluta dokumentu
   * @return currency
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_CURRENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCurrency() {
    return currency;
  }

  @JsonProperty(JSON_PROPERTY_CURRENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrency(@Nullable String currency) {
    this.currency = currency;
  }

  public RestDocumentDTO createdAt(@Nullable OffsetDateTime createdAt) {
    
    this.createdAt = createdAt;
    return this;
  }

  /**
   * Data utworzenia dokumentu
   * @return createdAt
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_CREATED_AT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }

  @JsonProperty(JSON_PROPERTY_CREATED_AT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCreatedAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
  }

  public RestDocumentDTO invoicedAt(@Nullable OffsetDateTime invoicedAt) {
    
    this.invoicedAt = invoicedAt;
    return this;
  }

  /**
   * Data wystawienia dokumentu
   * @return invoicedAt
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_INVOICED_AT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public OffsetDateTime getInvoicedAt() {
    // The getter is marked ALWAYS, so a null here is written as "invoicedAt": null even when the
    // mapper is set to leave out nulls.
    return invoicedAt;
  }

  // The setter carries the same ALWAYS setting as the getter, so both accessors agree. Incoming
  // JSON null simply stores null.
  @JsonProperty(JSON_PROPERTY_INVOICED_AT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setInvoicedAt(@Nullable OffsetDateTime invoicedAt) {
    this.invoicedAt = invoicedAt;
  }

  public RestDocumentDTO soldAt(@Nullable OffsetDateTime soldAt) {
    
    this.soldAt = soldAt;
    return this;
  }

  /**
   * Data sprzedaży
   * @return soldAt
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_SOLD_AT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getSoldAt() {
    return soldAt;
  }

  @JsonProperty(JSON_PROPERTY_SOLD_AT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSoldAt(@Nullable OffsetDateTime soldAt) {
    this.soldAt = soldAt;
  }

  // Takes a constant rather than a string, so only the four declared types can be set from Java
  // code.
  public RestDocumentDTO type(@Nullable TypeEnum type) {
    
    this.type = type;
    return this;
  }

  /**
   * Typ dokumentu
   * @return type
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TypeEnum getType() {
    return type;
  }

  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setType(@Nullable TypeEnum type) {
    this.type = type;
  }

  // Stores the nested object reference as given. Later changes to that object are seen here and in
  // equals, hashCode and toString.
  public RestDocumentDTO documentReceiver(@Nullable RestDocumentPersonalInfoDTO documentReceiver) {
    
    this.documentReceiver = documentReceiver;
    return this;
  }

  /**
   * Get documentReceiver
   * @return documentReceiver
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_DOCUMENT_RECEIVER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestDocumentPersonalInfoDTO getDocumentReceiver() {
    return documentReceiver;
  }

  @JsonProperty(JSON_PROPERTY_DOCUMENT_RECEIVER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDocumentReceiver(@Nullable RestDocumentPersonalInfoDTO documentReceiver) {
    this.documentReceiver = documentReceiver;
  }

  public RestDocumentDTO documentIssuer(@Nullable RestDocumentPersonalInfoDTO documentIssuer) {
    
    this.documentIssuer = documentIssuer;
    return this;
  }

  /**
   * Get documentIssuer
   * @return documentIssuer
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_DOCUMENT_ISSUER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestDocumentPersonalInfoDTO getDocumentIssuer() {
    return documentIssuer;
  }

  @JsonProperty(JSON_PROPERTY_DOCUMENT_ISSUER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDocumentIssuer(@Nullable RestDocumentPersonalInfoDTO documentIssuer) {
    this.documentIssuer = documentIssuer;
  }

  // Stores the caller's list itself without copying, so the caller's later additions or removals
  // show up in this object. Passing null leaves the items unset.
  public RestDocumentDTO documentItems(@Nullable List<RestDocumentItemDTO> documentItems) {
    
    this.documentItems = documentItems;
    return this;
  }

  // Adds one item while keeping any items already present.
  public RestDocumentDTO addDocumentItemsItem(RestDocumentItemDTO documentItemsItem) {
    // Creates a fresh list if items were set to null, so adding works after documentItems(null) or
    // setDocumentItems(null).
    if (this.documentItems == null) {
      this.documentItems = new ArrayList<>();
    }
    // The item goes into whatever list is currently stored. If a caller stored an unmodifiable
    // list such as List.of(...), this add throws UnsupportedOperationException.
    this.documentItems.add(documentItemsItem);
    return this;
  }

  /**
   * Elementy dokumentu
   * @return documentItems
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_DOCUMENT_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestDocumentItemDTO> getDocumentItems() {
    // Returns the stored list itself, so a caller that modifies it changes this object directly.
    return documentItems;
  }

  @JsonProperty(JSON_PROPERTY_DOCUMENT_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDocumentItems(@Nullable List<RestDocumentItemDTO> documentItems) {
    // Jackson calls this with the list it built from the JSON array, replacing the default empty
    // list. An explicit JSON null stores null here.
    this.documentItems = documentItems;
  }

  public RestDocumentDTO paymentType(@Nullable Integer paymentType) {
    
    this.paymentType = paymentType;
    return this;
  }

  /**
   * Identyfikator typu płatności
   * @return paymentType
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_PAYMENT_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getPaymentType() {
    return paymentType;
  }

  @JsonProperty(JSON_PROPERTY_PAYMENT_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setPaymentType(@Nullable Integer paymentType) {
    this.paymentType = paymentType;
  }

  public RestDocumentDTO orderId(@Nullable String orderId) {
    
    this.orderId = orderId;
    return this;
  }

  /**
   * ID zamówienia
   * @return orderId
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_ORDER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOrderId() {
    return orderId;
  }

  @JsonProperty(JSON_PROPERTY_ORDER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOrderId(@Nullable String orderId) {
    this.orderId = orderId;
  }

  /**
   * Return true if this RestDocumentDTO object is equal to o.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference means equal, which skips all sixteen comparisons.
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
    // RestDocumentDTO, and the relation stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestDocumentDTO restDocumentDTO = (RestDocumentDTO) o;
    // Every field is compared null-safely, so two nulls count as equal. Items are compared by
    // List.equals, so the same items in a different order make the documents unequal. Nested
    // receiver and issuer compare by their own equals.
    return Objects.equals(this.id, restDocumentDTO.id) &&
        Objects.equals(this.documentNumber, restDocumentDTO.documentNumber) &&
        Objects.equals(this.originalAmountTotalWithTax, restDocumentDTO.originalAmountTotalWithTax) &&
        Objects.equals(this.originalAmountTotalWithoutTax, restDocumentDTO.originalAmountTotalWithoutTax) &&
        Objects.equals(this.originalCurrencyExchangeValue, restDocumentDTO.originalCurrencyExchangeValue) &&
        Objects.equals(this.originalCurrency, restDocumentDTO.originalCurrency) &&
        Objects.equals(this.currency, restDocumentDTO.currency) &&
        Objects.equals(this.createdAt, restDocumentDTO.createdAt) &&
        Objects.equals(this.invoicedAt, restDocumentDTO.invoicedAt) &&
        Objects.equals(this.soldAt, restDocumentDTO.soldAt) &&
        Objects.equals(this.type, restDocumentDTO.type) &&
        Objects.equals(this.documentReceiver, restDocumentDTO.documentReceiver) &&
        Objects.equals(this.documentIssuer, restDocumentDTO.documentIssuer) &&
        Objects.equals(this.documentItems, restDocumentDTO.documentItems) &&
        Objects.equals(this.paymentType, restDocumentDTO.paymentType) &&
        Objects.equals(this.orderId, restDocumentDTO.orderId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hashes. Because
    // every field is mutable, changing one after the object is put in a HashSet or used as a
    // HashMap key moves its hash and it will not be found again.
    return Objects.hash(id, documentNumber, originalAmountTotalWithTax, originalAmountTotalWithoutTax, originalCurrencyExchangeValue, originalCurrency, currency, createdAt, invoicedAt, soldAt, type, documentReceiver, documentIssuer, documentItems, paymentType, orderId);
  }

  @Override
  public String toString() {
    // Builds a block that starts with a header line, has one line per field indented by four
    // spaces, and ends with a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class RestDocumentDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    documentNumber: ").append(toIndentedString(documentNumber)).append("\n");
    sb.append("    originalAmountTotalWithTax: ").append(toIndentedString(originalAmountTotalWithTax)).append("\n");
    sb.append("    originalAmountTotalWithoutTax: ").append(toIndentedString(originalAmountTotalWithoutTax)).append("\n");
    sb.append("    originalCurrencyExchangeValue: ").append(toIndentedString(originalCurrencyExchangeValue)).append("\n");
    sb.append("    originalCurrency: ").append(toIndentedString(originalCurrency)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    invoicedAt: ").append(toIndentedString(invoicedAt)).append("\n");
    sb.append("    soldAt: ").append(toIndentedString(soldAt)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // A nested object prints its own multi-line block. toIndentedString shifts that block's inner
    // lines right, so they line up under this field.
    sb.append("    documentReceiver: ").append(toIndentedString(documentReceiver)).append("\n");
    sb.append("    documentIssuer: ").append(toIndentedString(documentIssuer)).append("\n");
    // The list prints in List.toString form. Element blocks inside it are indented by the same
    // rule.
    sb.append("    documentItems: ").append(toIndentedString(documentItems)).append("\n");
    sb.append("    paymentType: ").append(toIndentedString(paymentType)).append("\n");
    sb.append("    orderId: ").append(toIndentedString(orderId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing, which keeps toString usable on
    // partly filled objects.
    if (o == null) {
      return "null";
    }
    // The first line is left as is because it follows the field label. For example, "class A {\n
    // x: 1\n}" becomes "class A {\n        x: 1\n    }", so the nested lines sit four spaces
    // deeper than the parent's fields.
    return o.toString().replace("\n", "\n    ");
  }

}
