/*
 * Holds one order's full detail as a mutable bean that Jackson reads and writes. It covers the
 * scalar order fields, a payment status enum, nested preference and address objects, and lists of
 * items, payments and notes. Jackson goes through the annotated getters and setters and uses the
 * JSON_PROPERTY_* constants as key names, so the ordering annotation, the accessors and the
 * constants share one set of strings. The fluent methods and add*Item helpers set the same fields
 * for code that builds an instance by hand, and each returns this for chaining. equals, hashCode
 * and toString each cover all 29 fields, calls may come in any order, and nothing synchronizes
 * access to the fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fixes the order in which Jackson writes keys when serializing, so output starts with id and ends
 * with platformAccountId whatever the declaration order of fields or methods. It has no effect on
 * reading, where keys may arrive in any order. A property left out of this list is still written,
 * but after all the listed ones.
 */
@JsonPropertyOrder({
  RestOrderDetailDTO.JSON_PROPERTY_ID,
  RestOrderDetailDTO.JSON_PROPERTY_STATUS,
  RestOrderDetailDTO.JSON_PROPERTY_ID_EXTERNAL,
  RestOrderDetailDTO.JSON_PROPERTY_IS_INVOICE,
  RestOrderDetailDTO.JSON_PROPERTY_CUSTOMER_LOGIN,
  RestOrderDetailDTO.JSON_PROPERTY_PAYMENT_STATUS,
  RestOrderDetailDTO.JSON_PROPERTY_PAYMENT_TYPE,
  RestOrderDetailDTO.JSON_PROPERTY_ORIGINAL_CURRENCY,
  RestOrderDetailDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX,
  RestOrderDetailDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX,
  RestOrderDetailDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_PAID,
  RestOrderDetailDTO.JSON_PROPERTY_SEND_DATE_MIN,
  RestOrderDetailDTO.JSON_PROPERTY_SEND_DATE_MAX,
  RestOrderDetailDTO.JSON_PROPERTY_IS_ENCRYPTED,
  RestOrderDetailDTO.JSON_PROPERTY_PREFERENCES,
  RestOrderDetailDTO.JSON_PROPERTY_CREATED_AT,
  RestOrderDetailDTO.JSON_PROPERTY_UPDATED_AT,
  RestOrderDetailDTO.JSON_PROPERTY_ORDER_ITEMS,
  RestOrderDetailDTO.JSON_PROPERTY_ORDER_PAYMENTS,
  RestOrderDetailDTO.JSON_PROPERTY_ADDRESS_CUSTOMER,
  RestOrderDetailDTO.JSON_PROPERTY_ADDRESS_DELIVERY,
  RestOrderDetailDTO.JSON_PROPERTY_ADDRESS_INVOICE,
  RestOrderDetailDTO.JSON_PROPERTY_CARRIER_ACCOUNT,
  RestOrderDetailDTO.JSON_PROPERTY_ORDER_NOTES,
  RestOrderDetailDTO.JSON_PROPERTY_ORDERED_AT,
  RestOrderDetailDTO.JSON_PROPERTY_PLATFORM_ID,
  RestOrderDetailDTO.JSON_PROPERTY_IS_CANCELED_BY_BUYER,
  RestOrderDetailDTO.JSON_PROPERTY_CARRIER_ID,
  RestOrderDetailDTO.JSON_PROPERTY_PLATFORM_ACCOUNT_ID
})
public class RestOrderDetailDTO {
  // Each JSON_PROPERTY_* constant is the JSON key for the field below it and is used by
  // @JsonPropertyOrder and by both accessors, so changing a key's text means changing only the
  // constant.
  public static final String JSON_PROPERTY_ID = "id";
  // Optional: its accessors use required = false with USE_DEFAULTS, and no class-level
  // @JsonInclude is present, so whether a null id is written depends on the ObjectMapper's default
  // inclusion setting.
  private @Nullable String id;

  public static final String JSON_PROPERTY_STATUS = "status";
  // Jackson enforces required = true only for creator parameters, and this class has only a
  // no-argument constructor, so a missing status key leaves this null instead of failing. @Nonnull
  // is not checked either, because the setters store whatever they are given. With Include.ALWAYS,
  // an unset status is written as "status": null rather than left out.
  private @Nonnull Integer status;

  public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
  private @Nullable String idExternal;

  public static final String JSON_PROPERTY_IS_INVOICE = "isInvoice";
  // Boolean rather than boolean keeps three states here and in the other flag fields: true, false,
  // and null when the key is absent or explicitly null.
  private @Nullable Boolean isInvoice;

  public static final String JSON_PROPERTY_CUSTOMER_LOGIN = "customerLogin";
  private @Nullable String customerLogin;

  // Limits paymentStatus to four codes that travel as the JSON strings "0" through "3"; what each
  // code means is not defined here. A new code needs a constant whose value string matches the
  // incoming text exactly, since fromValue matches on that string and not on the constant name.
  public enum PaymentStatusEnum {
    /**
     * Each constant name is its value with a leading underscore, because a Java identifier cannot
     * start with a digit; only the value string takes part in JSON.
     */
    _0(String.valueOf("0")),
    
    _1(String.valueOf("1")),
    
    _2(String.valueOf("2")),
    
    _3(String.valueOf("3"));

    /**
     * Set once by the constructor and read by getValue, toString and fromValue.
     */
    private String value;

    PaymentStatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the same text as getValue, so logging or string concatenation shows "1" rather
      // than the constant name _1.
      return String.valueOf(value);
    }

    @JsonCreator
    public static PaymentStatusEnum fromValue(String value) {
      // Scans the four constants in declaration order and returns the first whose string equals
      // the input exactly. Matching is case- and whitespace-sensitive, so " 1" or "01" finds
      // nothing. Because b.value is the receiver of equals, a null input fails every comparison
      // instead of throwing a NullPointerException.
      for (PaymentStatusEnum b : PaymentStatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any input not among the four strings: fromValue("4") throws with the message
      // Unexpected value '4', and fromValue(null) with 'null'. During deserialization Jackson
      // reports this as a mapping failure, so one unknown code rejects the whole order.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_PAYMENT_STATUS = "paymentStatus";
  // Required like status, but a value outside "0" to "3" fails inside fromValue before it reaches
  // this field, rather than being stored.
  private @Nonnull PaymentStatusEnum paymentStatus;

  public static final String JSON_PROPERTY_PAYMENT_TYPE = "paymentType";
  // Unlike paymentStatus, this is a plain Integer, so any integer the JSON holds is accepted
  // without a range check.
  private @Nonnull Integer paymentType;

  public static final String JSON_PROPERTY_ORIGINAL_CURRENCY = "originalCurrency";
  // Stored as given, with no check on format or length of the currency text.
  private @Nonnull String originalCurrency;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX = "originalAmountTotalWithoutTax";
  // The three original amount fields hold money as text, so they keep the exact digits received
  // with no binary floating-point rounding. Callers must parse them, for example with BigDecimal,
  // before any arithmetic. Although optional, their accessors use Include.ALWAYS, so an unset
  // amount is still written as null.
  private @Nullable String originalAmountTotalWithoutTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX = "originalAmountTotalWithTax";
  // equals compares these amounts as text, so "10.0" and "10.00" make two otherwise identical
  // orders unequal even though the sums match.
  private @Nullable String originalAmountTotalWithTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_PAID = "originalAmountTotalPaid";
  private @Nullable String originalAmountTotalPaid;

  public static final String JSON_PROPERTY_SEND_DATE_MIN = "sendDateMin";
  // Reading or writing OffsetDateTime needs java.time support registered on the ObjectMapper, as
  // Jackson's JSR-310 module provides. sendDateMin and sendDateMax are set independently, and
  // nothing here checks how one relates to the other.
  private @Nullable OffsetDateTime sendDateMin;

  public static final String JSON_PROPERTY_SEND_DATE_MAX = "sendDateMax";
  private @Nullable OffsetDateTime sendDateMax;

  public static final String JSON_PROPERTY_IS_ENCRYPTED = "isEncrypted";
  private @Nullable Boolean isEncrypted;

  public static final String JSON_PROPERTY_PREFERENCES = "preferences";
  // Nested object whose own equals, hashCode and toString are used by this class's methods of the
  // same names.
  private @Nullable RestOrderWriteDTOPreferences preferences;

  public static final String JSON_PROPERTY_CREATED_AT = "createdAt";
  private @Nullable OffsetDateTime createdAt;

  public static final String JSON_PROPERTY_UPDATED_AT = "updatedAt";
  private @Nullable OffsetDateTime updatedAt;

  public static final String JSON_PROPERTY_ORDER_ITEMS = "orderItems";
  // Starts as an empty ArrayList, so addOrderItemsItem works on a fresh instance and an order with
  // no items serializes as [] rather than null. Being required with Include.ALWAYS, it is still
  // written as null if set to null.
  private @Nonnull List<RestOrderItemsDTO2> orderItems = new ArrayList<>();

  public static final String JSON_PROPERTY_ORDER_PAYMENTS = "orderPayments";
  // Starts empty even though optional; with USE_DEFAULTS the mapper's inclusion rule decides, so
  // an empty list is written as [] under the default ALWAYS setting and dropped under NON_EMPTY.
  private @Nullable List<RestOrderPaymentDTO2> orderPayments = new ArrayList<>();

  public static final String JSON_PROPERTY_ADDRESS_CUSTOMER = "addressCustomer";
  // Customer, delivery and invoice addresses use three distinct types, so an address object cannot
  // be moved from one of these fields to another without converting it.
  private @Nonnull RestOrderAddressDTO4 addressCustomer;

  public static final String JSON_PROPERTY_ADDRESS_DELIVERY = "addressDelivery";
  private @Nonnull RestOrderAddressDTO5 addressDelivery;

  public static final String JSON_PROPERTY_ADDRESS_INVOICE = "addressInvoice";
  private @Nullable RestOrderAddressDTO6 addressInvoice;

  public static final String JSON_PROPERTY_CARRIER_ACCOUNT = "carrierAccount";
  // Required, and kept apart from the optional carrierId below; the two are set and compared
  // independently and nothing here keeps them consistent.
  private @Nonnull Integer carrierAccount;

  public static final String JSON_PROPERTY_ORDER_NOTES = "orderNotes";
  private @Nullable List<RestOrderNoteDTO3> orderNotes = new ArrayList<>();

  public static final String JSON_PROPERTY_ORDERED_AT = "orderedAt";
  // Optional, yet its accessors use Include.ALWAYS, so an unset order time is written as
  // "orderedAt": null instead of being left out.
  private @Nullable OffsetDateTime orderedAt;

  public static final String JSON_PROPERTY_PLATFORM_ID = "platformId";
  private @Nonnull Integer platformId;

  public static final String JSON_PROPERTY_IS_CANCELED_BY_BUYER = "isCanceledByBuyer";
  private @Nullable Boolean isCanceledByBuyer;

  public static final String JSON_PROPERTY_CARRIER_ID = "carrierId";
  // Optional Integer, so an absent key and an explicit JSON null both leave it null, and the two
  // cases cannot be told apart after reading.
  private @Nullable Integer carrierId;

  public static final String JSON_PROPERTY_PLATFORM_ACCOUNT_ID = "platformAccountId";
  private @Nullable Integer platformAccountId;

  // The only constructor takes no arguments, so Jackson creates an empty instance and fills it
  // through the setters; until then every field except the three lists is null, the required ones
  // included.
  public RestOrderDetailDTO() { 
  }

  // Fluent counterpart of setId: assigns the same field and returns this, so new
  // RestOrderDetailDTO().id("A1").status(1) ends with both fields set. Each fluent method below
  // follows this pattern; Jackson ignores them because they carry no @JsonProperty and are not
  // named as setters.
  public RestOrderDetailDTO id(@Nullable String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    // Jackson serializes id through this getter; its annotations match the setter's, so reading
    // and writing agree on key name and inclusion.
    return id;
  }


  // Jackson deserializes the id key through this setter. It assigns without any check, so an
  // explicit JSON null overwrites any value set earlier.
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable String id) {
    this.id = id;
  }


  public RestOrderDetailDTO status(@Nonnull Integer status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getStatus() {
    // Returns the boxed value as stored, possibly null; unboxing it into an int while unset throws
    // NullPointerException.
    return status;
  }


  @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setStatus(@Nonnull Integer status) {
    this.status = status;
  }


  public RestOrderDetailDTO idExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
    return this;
  }

  /**
   * Get idExternal
   * @return idExternal
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIdExternal() {
    return idExternal;
  }


  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIdExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
  }


  public RestOrderDetailDTO isInvoice(@Nullable Boolean isInvoice) {
    this.isInvoice = isInvoice;
    return this;
  }

  /**
   * Get isInvoice
   * @return isInvoice
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_IS_INVOICE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsInvoice() {
    return isInvoice;
  }


  @JsonProperty(value = JSON_PROPERTY_IS_INVOICE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIsInvoice(@Nullable Boolean isInvoice) {
    this.isInvoice = isInvoice;
  }


  public RestOrderDetailDTO customerLogin(@Nullable String customerLogin) {
    this.customerLogin = customerLogin;
    return this;
  }

  /**
   * Get customerLogin
   * @return customerLogin
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_CUSTOMER_LOGIN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCustomerLogin() {
    return customerLogin;
  }


  @JsonProperty(value = JSON_PROPERTY_CUSTOMER_LOGIN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCustomerLogin(@Nullable String customerLogin) {
    this.customerLogin = customerLogin;
  }


  public RestOrderDetailDTO paymentStatus(@Nonnull PaymentStatusEnum paymentStatus) {
    this.paymentStatus = paymentStatus;
    return this;
  }

  /**
   * Get paymentStatus
   * @return paymentStatus
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_PAYMENT_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public PaymentStatusEnum getPaymentStatus() {
    // Jackson writes the enum through its @JsonValue string, so this serializes as, for example,
    // "paymentStatus": "1".
    return paymentStatus;
  }


  @JsonProperty(value = JSON_PROPERTY_PAYMENT_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setPaymentStatus(@Nonnull PaymentStatusEnum paymentStatus) {
    // Jackson converts the incoming string through PaymentStatusEnum.fromValue before calling this
    // setter, so an unknown code fails there and this setter is never reached.
    this.paymentStatus = paymentStatus;
  }


  public RestOrderDetailDTO paymentType(@Nonnull Integer paymentType) {
    this.paymentType = paymentType;
    return this;
  }

  /**
   * Get paymentType
   * @return paymentType
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_PAYMENT_TYPE, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getPaymentType() {
    return paymentType;
  }


  @JsonProperty(value = JSON_PROPERTY_PAYMENT_TYPE, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setPaymentType(@Nonnull Integer paymentType) {
    this.paymentType = paymentType;
  }


  public RestOrderDetailDTO originalCurrency(@Nonnull String originalCurrency) {
    this.originalCurrency = originalCurrency;
    return this;
  }

  /**
   * Get originalCurrency
   * @return originalCurrency
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_CURRENCY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalCurrency() {
    return originalCurrency;
  }


  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_CURRENCY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalCurrency(@Nonnull String originalCurrency) {
    this.originalCurrency = originalCurrency;
  }


  public RestOrderDetailDTO originalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {
    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
    return this;
  }

  /**
   * Get originalAmountTotalWithoutTax
   * @return originalAmountTotalWithoutTax
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalAmountTotalWithoutTax() {
    // Include.ALWAYS here overrides the mapper's default, so this key is written even when null,
    // though the property is not required.
    return originalAmountTotalWithoutTax;
  }


  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {
    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
  }


  public RestOrderDetailDTO originalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {
    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
    return this;
  }

  /**
   * Get originalAmountTotalWithTax
   * @return originalAmountTotalWithTax
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalAmountTotalWithTax() {
    return originalAmountTotalWithTax;
  }


  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {
    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
  }


  public RestOrderDetailDTO originalAmountTotalPaid(@Nullable String originalAmountTotalPaid) {
    this.originalAmountTotalPaid = originalAmountTotalPaid;
    return this;
  }

  /**
   * Get originalAmountTotalPaid
   * @return originalAmountTotalPaid
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_PAID, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalAmountTotalPaid() {
    return originalAmountTotalPaid;
  }


  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_PAID, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalAmountTotalPaid(@Nullable String originalAmountTotalPaid) {
    this.originalAmountTotalPaid = originalAmountTotalPaid;
  }


  public RestOrderDetailDTO sendDateMin(@Nullable OffsetDateTime sendDateMin) {
    this.sendDateMin = sendDateMin;
    return this;
  }

  /**
   * Get sendDateMin
   * @return sendDateMin
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_SEND_DATE_MIN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getSendDateMin() {
    return sendDateMin;
  }


  @JsonProperty(value = JSON_PROPERTY_SEND_DATE_MIN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSendDateMin(@Nullable OffsetDateTime sendDateMin) {
    this.sendDateMin = sendDateMin;
  }


  public RestOrderDetailDTO sendDateMax(@Nullable OffsetDateTime sendDateMax) {
    this.sendDateMax = sendDateMax;
    return this;
  }

  /**
   * Get sendDateMax
   * @return sendDateMax
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_SEND_DATE_MAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getSendDateMax() {
    return sendDateMax;
  }


  @JsonProperty(value = JSON_PROPERTY_SEND_DATE_MAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSendDateMax(@Nullable OffsetDateTime sendDateMax) {
    this.sendDateMax = sendDateMax;
  }


  public RestOrderDetailDTO isEncrypted(@Nullable Boolean isEncrypted) {
    this.isEncrypted = isEncrypted;
    return this;
  }

  /**
   * Get isEncrypted
   * @return isEncrypted
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_IS_ENCRYPTED, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsEncrypted() {
    return isEncrypted;
  }


  @JsonProperty(value = JSON_PROPERTY_IS_ENCRYPTED, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIsEncrypted(@Nullable Boolean isEncrypted) {
    this.isEncrypted = isEncrypted;
  }


  public RestOrderDetailDTO preferences(@Nullable RestOrderWriteDTOPreferences preferences) {
    this.preferences = preferences;
    return this;
  }

  /**
   * Get preferences
   * @return preferences
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_PREFERENCES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestOrderWriteDTOPreferences getPreferences() {
    return preferences;
  }


  @JsonProperty(value = JSON_PROPERTY_PREFERENCES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPreferences(@Nullable RestOrderWriteDTOPreferences preferences) {
    this.preferences = preferences;
  }


  public RestOrderDetailDTO createdAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  /**
   * Get createdAt
   * @return createdAt
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }


  @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCreatedAt(@Nullable OffsetDateTime createdAt) {
    this.createdAt = createdAt;
  }


  public RestOrderDetailDTO updatedAt(@Nullable OffsetDateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  /**
   * Get updatedAt
   * @return updatedAt
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_UPDATED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getUpdatedAt() {
    return updatedAt;
  }


  @JsonProperty(value = JSON_PROPERTY_UPDATED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setUpdatedAt(@Nullable OffsetDateTime updatedAt) {
    this.updatedAt = updatedAt;
  }


  public RestOrderDetailDTO orderItems(@Nonnull List<RestOrderItemsDTO2> orderItems) {
    // Stores the caller's list itself, not a copy, so later changes to that list show up in this
    // order and addOrderItemsItem then appends to the caller's list. If that list is unmodifiable,
    // as one from List.of is, the add throws UnsupportedOperationException.
    this.orderItems = orderItems;
    return this;
  }

  public RestOrderDetailDTO addOrderItemsItem(RestOrderItemsDTO2 orderItemsItem) {
    // Recreates the list only when it was set to null; otherwise the item is appended to the list
    // already held, keeping earlier items. Duplicates and null items are appended as given.
    if (this.orderItems == null) {
      this.orderItems = new ArrayList<>();
    }
    this.orderItems.add(orderItemsItem);
    return this;
  }

  /**
   * Get orderItems
   * @return orderItems
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_ORDER_ITEMS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<RestOrderItemsDTO2> getOrderItems() {
    // Returns the live list, not a copy, so a caller that modifies it modifies this order and
    // changes its equals and hashCode results.
    return orderItems;
  }


  @JsonProperty(value = JSON_PROPERTY_ORDER_ITEMS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOrderItems(@Nonnull List<RestOrderItemsDTO2> orderItems) {
    // During deserialization Jackson builds a new list from the JSON array and passes it here,
    // replacing the initial empty list.
    this.orderItems = orderItems;
  }


  public RestOrderDetailDTO orderPayments(@Nullable List<RestOrderPaymentDTO2> orderPayments) {
    this.orderPayments = orderPayments;
    return this;
  }

  public RestOrderDetailDTO addOrderPaymentsItem(RestOrderPaymentDTO2 orderPaymentsItem) {
    // Needed because setOrderPayments accepts null, for example from a JSON null, which replaces
    // the initial empty list.
    if (this.orderPayments == null) {
      this.orderPayments = new ArrayList<>();
    }
    this.orderPayments.add(orderPaymentsItem);
    return this;
  }

  /**
   * Get orderPayments
   * @return orderPayments
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORDER_PAYMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestOrderPaymentDTO2> getOrderPayments() {
    return orderPayments;
  }


  @JsonProperty(value = JSON_PROPERTY_ORDER_PAYMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOrderPayments(@Nullable List<RestOrderPaymentDTO2> orderPayments) {
    this.orderPayments = orderPayments;
  }


  public RestOrderDetailDTO addressCustomer(@Nonnull RestOrderAddressDTO4 addressCustomer) {
    this.addressCustomer = addressCustomer;
    return this;
  }

  /**
   * Get addressCustomer
   * @return addressCustomer
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_ADDRESS_CUSTOMER, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public RestOrderAddressDTO4 getAddressCustomer() {
    return addressCustomer;
  }


  @JsonProperty(value = JSON_PROPERTY_ADDRESS_CUSTOMER, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setAddressCustomer(@Nonnull RestOrderAddressDTO4 addressCustomer) {
    this.addressCustomer = addressCustomer;
  }


  public RestOrderDetailDTO addressDelivery(@Nonnull RestOrderAddressDTO5 addressDelivery) {
    this.addressDelivery = addressDelivery;
    return this;
  }

  /**
   * Get addressDelivery
   * @return addressDelivery
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_ADDRESS_DELIVERY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public RestOrderAddressDTO5 getAddressDelivery() {
    return addressDelivery;
  }


  @JsonProperty(value = JSON_PROPERTY_ADDRESS_DELIVERY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setAddressDelivery(@Nonnull RestOrderAddressDTO5 addressDelivery) {
    this.addressDelivery = addressDelivery;
  }


  public RestOrderDetailDTO addressInvoice(@Nullable RestOrderAddressDTO6 addressInvoice) {
    this.addressInvoice = addressInvoice;
    return this;
  }

  /**
   * Get addressInvoice
   * @return addressInvoice
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ADDRESS_INVOICE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestOrderAddressDTO6 getAddressInvoice() {
    return addressInvoice;
  }


  @JsonProperty(value = JSON_PROPERTY_ADDRESS_INVOICE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setAddressInvoice(@Nullable RestOrderAddressDTO6 addressInvoice) {
    this.addressInvoice = addressInvoice;
  }


  public RestOrderDetailDTO carrierAccount(@Nonnull Integer carrierAccount) {
    this.carrierAccount = carrierAccount;
    return this;
  }

  /**
   * Get carrierAccount
   * @return carrierAccount
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_CARRIER_ACCOUNT, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getCarrierAccount() {
    return carrierAccount;
  }


  @JsonProperty(value = JSON_PROPERTY_CARRIER_ACCOUNT, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setCarrierAccount(@Nonnull Integer carrierAccount) {
    this.carrierAccount = carrierAccount;
  }


  public RestOrderDetailDTO orderNotes(@Nullable List<RestOrderNoteDTO3> orderNotes) {
    this.orderNotes = orderNotes;
    return this;
  }

  public RestOrderDetailDTO addOrderNotesItem(RestOrderNoteDTO3 orderNotesItem) {
    // Same lazy re-creation as the other add helpers: after orderNotes(null), one
    // addOrderNotesItem call leaves a new one-element list.
    if (this.orderNotes == null) {
      this.orderNotes = new ArrayList<>();
    }
    this.orderNotes.add(orderNotesItem);
    return this;
  }

  /**
   * Get orderNotes
   * @return orderNotes
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORDER_NOTES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestOrderNoteDTO3> getOrderNotes() {
    return orderNotes;
  }


  @JsonProperty(value = JSON_PROPERTY_ORDER_NOTES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOrderNotes(@Nullable List<RestOrderNoteDTO3> orderNotes) {
    this.orderNotes = orderNotes;
  }


  public RestOrderDetailDTO orderedAt(@Nullable OffsetDateTime orderedAt) {
    this.orderedAt = orderedAt;
    return this;
  }

  /**
   * Get orderedAt
   * @return orderedAt
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORDERED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public OffsetDateTime getOrderedAt() {
    return orderedAt;
  }


  @JsonProperty(value = JSON_PROPERTY_ORDERED_AT, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOrderedAt(@Nullable OffsetDateTime orderedAt) {
    this.orderedAt = orderedAt;
  }


  public RestOrderDetailDTO platformId(@Nonnull Integer platformId) {
    this.platformId = platformId;
    return this;
  }

  /**
   * Get platformId
   * @return platformId
   */
  @jakarta.annotation.Nonnull 
  @JsonProperty(value = JSON_PROPERTY_PLATFORM_ID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getPlatformId() {
    return platformId;
  }


  @JsonProperty(value = JSON_PROPERTY_PLATFORM_ID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setPlatformId(@Nonnull Integer platformId) {
    this.platformId = platformId;
  }


  public RestOrderDetailDTO isCanceledByBuyer(@Nullable Boolean isCanceledByBuyer) {
    this.isCanceledByBuyer = isCanceledByBuyer;
    return this;
  }

  /**
   * Get isCanceledByBuyer
   * @return isCanceledByBuyer
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_IS_CANCELED_BY_BUYER, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsCanceledByBuyer() {
    return isCanceledByBuyer;
  }


  @JsonProperty(value = JSON_PROPERTY_IS_CANCELED_BY_BUYER, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIsCanceledByBuyer(@Nullable Boolean isCanceledByBuyer) {
    this.isCanceledByBuyer = isCanceledByBuyer;
  }


  public RestOrderDetailDTO carrierId(@Nullable Integer carrierId) {
    this.carrierId = carrierId;
    return this;
  }

  /**
   * Get carrierId
   * @return carrierId
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_CARRIER_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getCarrierId() {
    return carrierId;
  }


  @JsonProperty(value = JSON_PROPERTY_CARRIER_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCarrierId(@Nullable Integer carrierId) {
    this.carrierId = carrierId;
  }


  public RestOrderDetailDTO platformAccountId(@Nullable Integer platformAccountId) {
    this.platformAccountId = platformAccountId;
    return this;
  }

  /**
   * Get platformAccountId
   * @return platformAccountId
   */
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_PLATFORM_ACCOUNT_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getPlatformAccountId() {
    return platformAccountId;
  }


  @JsonProperty(value = JSON_PROPERTY_PLATFORM_ACCOUNT_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPlatformAccountId(@Nullable Integer platformAccountId) {
    this.platformAccountId = platformAccountId;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an instance equals itself without comparing its 29 fields.
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means a subclass instance never equals a
    // RestOrderDetailDTO even with the same field values, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderDetailDTO restOrderDetailDTO = (RestOrderDetailDTO) o;
    // Compares all 29 fields with null-safe Objects.equals, so two nulls match. Lists compare
    // element by element in order, so the same items in another order make the orders unequal.
    // OffsetDateTime equality also compares the offset, so 10:00+02:00 and 08:00Z, the same
    // instant, count as different.
    return Objects.equals(this.id, restOrderDetailDTO.id) &&
        Objects.equals(this.status, restOrderDetailDTO.status) &&
        Objects.equals(this.idExternal, restOrderDetailDTO.idExternal) &&
        Objects.equals(this.isInvoice, restOrderDetailDTO.isInvoice) &&
        Objects.equals(this.customerLogin, restOrderDetailDTO.customerLogin) &&
        Objects.equals(this.paymentStatus, restOrderDetailDTO.paymentStatus) &&
        Objects.equals(this.paymentType, restOrderDetailDTO.paymentType) &&
        Objects.equals(this.originalCurrency, restOrderDetailDTO.originalCurrency) &&
        Objects.equals(this.originalAmountTotalWithoutTax, restOrderDetailDTO.originalAmountTotalWithoutTax) &&
        Objects.equals(this.originalAmountTotalWithTax, restOrderDetailDTO.originalAmountTotalWithTax) &&
        Objects.equals(this.originalAmountTotalPaid, restOrderDetailDTO.originalAmountTotalPaid) &&
        Objects.equals(this.sendDateMin, restOrderDetailDTO.sendDateMin) &&
        Objects.equals(this.sendDateMax, restOrderDetailDTO.sendDateMax) &&
        Objects.equals(this.isEncrypted, restOrderDetailDTO.isEncrypted) &&
        Objects.equals(this.preferences, restOrderDetailDTO.preferences) &&
        Objects.equals(this.createdAt, restOrderDetailDTO.createdAt) &&
        Objects.equals(this.updatedAt, restOrderDetailDTO.updatedAt) &&
        Objects.equals(this.orderItems, restOrderDetailDTO.orderItems) &&
        Objects.equals(this.orderPayments, restOrderDetailDTO.orderPayments) &&
        Objects.equals(this.addressCustomer, restOrderDetailDTO.addressCustomer) &&
        Objects.equals(this.addressDelivery, restOrderDetailDTO.addressDelivery) &&
        Objects.equals(this.addressInvoice, restOrderDetailDTO.addressInvoice) &&
        Objects.equals(this.carrierAccount, restOrderDetailDTO.carrierAccount) &&
        Objects.equals(this.orderNotes, restOrderDetailDTO.orderNotes) &&
        Objects.equals(this.orderedAt, restOrderDetailDTO.orderedAt) &&
        Objects.equals(this.platformId, restOrderDetailDTO.platformId) &&
        Objects.equals(this.isCanceledByBuyer, restOrderDetailDTO.isCanceledByBuyer) &&
        Objects.equals(this.carrierId, restOrderDetailDTO.carrierId) &&
        Objects.equals(this.platformAccountId, restOrderDetailDTO.platformAccountId);
  }

  @Override
  public int hashCode() {
    // Hashes the same 29 fields that equals compares, which keeps equal instances at equal hash
    // codes. Because every field is mutable, changing one after the instance goes into a HashSet
    // or becomes a HashMap key leaves it filed under its old hash, where lookups no longer find
    // it.
    return Objects.hash(id, status, idExternal, isInvoice, customerLogin, paymentStatus, paymentType, originalCurrency, originalAmountTotalWithoutTax, originalAmountTotalWithTax, originalAmountTotalPaid, sendDateMin, sendDateMax, isEncrypted, preferences, createdAt, updatedAt, orderItems, orderPayments, addressCustomer, addressDelivery, addressInvoice, carrierAccount, orderNotes, orderedAt, platformId, isCanceledByBuyer, carrierId, platformAccountId);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump, one line per field, in the same order as @JsonPropertyOrder; each
    // value passes through toIndentedString so nested objects sit one level deeper.
    StringBuilder sb = new StringBuilder();
    sb.append("class RestOrderDetailDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
    sb.append("    isInvoice: ").append(toIndentedString(isInvoice)).append("\n");
    sb.append("    customerLogin: ").append(toIndentedString(customerLogin)).append("\n");
    sb.append("    paymentStatus: ").append(toIndentedString(paymentStatus)).append("\n");
    sb.append("    paymentType: ").append(toIndentedString(paymentType)).append("\n");
    sb.append("    originalCurrency: ").append(toIndentedString(originalCurrency)).append("\n");
    sb.append("    originalAmountTotalWithoutTax: ").append(toIndentedString(originalAmountTotalWithoutTax)).append("\n");
    sb.append("    originalAmountTotalWithTax: ").append(toIndentedString(originalAmountTotalWithTax)).append("\n");
    sb.append("    originalAmountTotalPaid: ").append(toIndentedString(originalAmountTotalPaid)).append("\n");
    sb.append("    sendDateMin: ").append(toIndentedString(sendDateMin)).append("\n");
    sb.append("    sendDateMax: ").append(toIndentedString(sendDateMax)).append("\n");
    sb.append("    isEncrypted: ").append(toIndentedString(isEncrypted)).append("\n");
    sb.append("    preferences: ").append(toIndentedString(preferences)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    // A list prints through its own toString as bracketed, comma-separated elements, and any
    // newlines inside element text get the same four-space indent.
    sb.append("    orderItems: ").append(toIndentedString(orderItems)).append("\n");
    sb.append("    orderPayments: ").append(toIndentedString(orderPayments)).append("\n");
    sb.append("    addressCustomer: ").append(toIndentedString(addressCustomer)).append("\n");
    sb.append("    addressDelivery: ").append(toIndentedString(addressDelivery)).append("\n");
    sb.append("    addressInvoice: ").append(toIndentedString(addressInvoice)).append("\n");
    sb.append("    carrierAccount: ").append(toIndentedString(carrierAccount)).append("\n");
    sb.append("    orderNotes: ").append(toIndentedString(orderNotes)).append("\n");
    sb.append("    orderedAt: ").append(toIndentedString(orderedAt)).append("\n");
    sb.append("    platformId: ").append(toIndentedString(platformId)).append("\n");
    sb.append("    isCanceledByBuyer: ").append(toIndentedString(isCanceledByBuyer)).append("\n");
    sb.append("    carrierId: ").append(toIndentedString(carrierId)).append("\n");
    sb.append("    platformAccountId: ").append(toIndentedString(platformAccountId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null rather than throwing, since calling toString on null
    // would fail.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline and leaves the first line alone. For example, nested
    // text "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", so after the "
    // addressCustomer: " prefix its closing brace lines up with that key.
    return o.toString().replace("\n", "\n    ");
  }

}
