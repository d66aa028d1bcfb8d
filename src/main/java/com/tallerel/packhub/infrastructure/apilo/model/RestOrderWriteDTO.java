/*
 * Models one order payload as a mutable bean that Jackson both writes and reads. Each field has a
 * fluent method that returns this for chained building, plus an annotated getter and setter that
 * carry the JSON key, whether that key is required, and when it is written. Required keys use
 * JsonInclude ALWAYS so they appear even when null, while most optional keys use USE_DEFAULTS and
 * follow the mapper's own inclusion setting. The three list fields start as empty ArrayLists and
 * can also be grown one element at a time through the add...Item methods. equals, hashCode and
 * toString all cover the same 22 fields, and the nested payment status enum maps to and from short
 * string codes.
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

@JsonPropertyOrder({
  RestOrderWriteDTO.JSON_PROPERTY_PLATFORM_ID,
  RestOrderWriteDTO.JSON_PROPERTY_ID_EXTERNAL,
  RestOrderWriteDTO.JSON_PROPERTY_IS_INVOICE,
  RestOrderWriteDTO.JSON_PROPERTY_CUSTOMER_LOGIN,
  RestOrderWriteDTO.JSON_PROPERTY_PAYMENT_STATUS,
  RestOrderWriteDTO.JSON_PROPERTY_PAYMENT_TYPE,
  RestOrderWriteDTO.JSON_PROPERTY_ORIGINAL_CURRENCY,
  RestOrderWriteDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX,
  RestOrderWriteDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX,
  RestOrderWriteDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_PAID,
  RestOrderWriteDTO.JSON_PROPERTY_SEND_DATE_MIN,
  RestOrderWriteDTO.JSON_PROPERTY_SEND_DATE_MAX,
  RestOrderWriteDTO.JSON_PROPERTY_PREFERENCES,
  RestOrderWriteDTO.JSON_PROPERTY_ORDER_ITEMS,
  RestOrderWriteDTO.JSON_PROPERTY_ORDER_PAYMENTS,
  RestOrderWriteDTO.JSON_PROPERTY_ADDRESS_CUSTOMER,
  RestOrderWriteDTO.JSON_PROPERTY_ADDRESS_DELIVERY,
  RestOrderWriteDTO.JSON_PROPERTY_ADDRESS_INVOICE,
  RestOrderWriteDTO.JSON_PROPERTY_CARRIER_ACCOUNT,
  RestOrderWriteDTO.JSON_PROPERTY_ORDER_NOTES,
  RestOrderWriteDTO.JSON_PROPERTY_ORDERED_AT,
  RestOrderWriteDTO.JSON_PROPERTY_STATUS
})
public class RestOrderWriteDTO {
  // Each JSON_PROPERTY_ constant is the one place a key name is spelled. It is read by the
  // property order above and by both the getter and setter annotations, so changing one string
  // renames the key for serialization and deserialization at once.
  public static final String JSON_PROPERTY_PLATFORM_ID = "platformId";
  // @Nonnull only marks intent. The no-argument constructor leaves this null, and neither the
  // fluent method nor the setter checks its argument, so a caller must set it before serializing
  // for the key to carry a value.
  @Nonnull private Integer platformId;

  public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
  @Nullable private String idExternal;

  public static final String JSON_PROPERTY_IS_INVOICE = "isInvoice";
  @Nullable private Boolean isInvoice;

  public static final String JSON_PROPERTY_CUSTOMER_LOGIN = "customerLogin";
  @Nullable private String customerLogin;

  public static final String JSON_PROPERTY_PAYMENT_STATUS = "paymentStatus";
  // Written as the enum's string code because getValue carries @JsonValue; for example, _2 goes
  // out as "2", not as the constant name.
  @Nonnull private PaymentStatusEnum paymentStatus;

  // Constant names such as _0 differ from their wire codes such as "0". JSON only ever sees the
  // code, through getValue on output and fromValue on input, so renaming a constant leaves the
  // JSON unchanged, but editing its string changes what is sent and accepted.
  public enum PaymentStatusEnum {
    _0(String.valueOf("0")),

    _1(String.valueOf("1")),

    _2(String.valueOf("2")),

    _3(String.valueOf("3"));

    /**
     * Set once by the constructor and never reassigned afterwards.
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
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading a paymentStatus value and passes its text. The method scans
     * the four constants for an exact string match: "2" yields _2, while "02", " 2" or any code
     * outside 0 to 3 matches nothing.
     */
    @JsonCreator
    public static PaymentStatusEnum fromValue(String value) {
      for (PaymentStatusEnum b : PaymentStatusEnum.values()) {
        // equals is called on the stored code, not on the argument, so a null input does not fail
        // here; it simply matches no constant.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for every unmatched input, null included. The message embeds the raw input, so an
      // input of 7 gives Unexpected value '7'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_PAYMENT_TYPE = "paymentType";
  // A bare Integer; this class keeps no list of allowed payment type ids.
  @Nonnull private Integer paymentType;

  public static final String JSON_PROPERTY_ORIGINAL_CURRENCY = "originalCurrency";
  // Kept as plain text; no currency format or length is checked here.
  @Nonnull private String originalCurrency;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX =
      "originalAmountTotalWithoutTax";
  // The three amounts are Strings, so this class does no parsing, rounding or arithmetic and sends
  // the text exactly as set. Their getters use ALWAYS, so an unset amount is written as an
  // explicit null instead of possibly being dropped, as other optional keys may be.
  @Nullable private String originalAmountTotalWithoutTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX =
      "originalAmountTotalWithTax";
  @Nullable private String originalAmountTotalWithTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_PAID = "originalAmountTotalPaid";
  @Nullable private String originalAmountTotalPaid;

  public static final String JSON_PROPERTY_SEND_DATE_MIN = "sendDateMin";
  // How these java.time values are written, whether as ISO text or as a number, depends on how the
  // ObjectMapper is configured for java.time types, not on this class.
  @Nullable private OffsetDateTime sendDateMin;

  public static final String JSON_PROPERTY_SEND_DATE_MAX = "sendDateMax";
  // Set independently of sendDateMin; the code does not compare the two dates.
  @Nullable private OffsetDateTime sendDateMax;

  public static final String JSON_PROPERTY_PREFERENCES = "preferences";
  @Nullable private RestOrderWriteDTOPreferences preferences;

  public static final String JSON_PROPERTY_ORDER_ITEMS = "orderItems";
  // Starts as an empty list, so a fresh object serializes orderItems as [] and addOrderItemsItem
  // can append straight away. setOrderItems or orderItems(null) can still replace it with null.
  @Nonnull private List<RestOrderItemsDTO> orderItems = new ArrayList<>();

  public static final String JSON_PROPERTY_ORDER_PAYMENTS = "orderPayments";
  // Also starts as an empty list, so an untouched object holds [] rather than null. Under
  // USE_DEFAULTS the key is then left out only if the mapper's default inclusion excludes empty
  // values, not just nulls.
  @Nullable private List<RestOrderPaymentDTO> orderPayments = new ArrayList<>();

  public static final String JSON_PROPERTY_ADDRESS_CUSTOMER = "addressCustomer";
  @Nonnull private RestOrderAddressDTO addressCustomer;

  public static final String JSON_PROPERTY_ADDRESS_DELIVERY = "addressDelivery";
  // The customer, delivery and invoice addresses use three distinct types, so an object built for
  // one slot cannot be passed to another without converting it.
  @Nonnull private RestOrderAddressDTO2 addressDelivery;

  public static final String JSON_PROPERTY_ADDRESS_INVOICE = "addressInvoice";
  @Nullable private RestOrderAddressDTO3 addressInvoice;

  public static final String JSON_PROPERTY_CARRIER_ACCOUNT = "carrierAccount";
  // Required like platformId, so it is written even when null.
  @Nonnull private Integer carrierAccount;

  public static final String JSON_PROPERTY_ORDER_NOTES = "orderNotes";
  // Starts empty like orderPayments, so the same empty-versus-null inclusion rule applies.
  @Nullable private List<RestOrderNoteDTO2> orderNotes = new ArrayList<>();

  public static final String JSON_PROPERTY_ORDERED_AT = "orderedAt";
  // Unlike the send dates, its getter uses ALWAYS, so the key is always present, even as an
  // explicit null.
  @Nullable private OffsetDateTime orderedAt;

  public static final String JSON_PROPERTY_STATUS = "status";
  // A bare Integer with no enum behind it, unlike paymentStatus, so any number can be set.
  @Nonnull private Integer status;

  // Jackson needs this no-argument constructor to create the object before it applies setters. It
  // assigns no required field, so those stay null until set.
  public RestOrderWriteDTO() {}

  // Fluent form of setPlatformId: it assigns the same field and returns this, so calls chain, as
  // in new RestOrderWriteDTO().platformId(1).paymentType(2). Because it has no set prefix and no
  // annotation, Jackson does not treat it as a property accessor.
  public RestOrderWriteDTO platformId(@Nonnull Integer platformId) {

    this.platformId = platformId;
    return this;
  }

  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_PLATFORM_ID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getPlatformId() {
    return platformId;
  }

  // The setter repeats the getter's annotations so that reading JSON binds "platformId" here. The
  // setter itself still accepts null.
  @JsonProperty(value = JSON_PROPERTY_PLATFORM_ID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setPlatformId(@Nonnull Integer platformId) {
    this.platformId = platformId;
  }

  public RestOrderWriteDTO idExternal(@Nullable String idExternal) {

    this.idExternal = idExternal;
    return this;
  }

  /** Twoje zewnętrzne oznaczenie zamówienia

   * */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIdExternal() {
    // Under USE_DEFAULTS, a null idExternal is written or left out according to the mapper's
    // default inclusion.
    return idExternal;
  }

  // Fluent method and setter both write the same field, so whichever runs last wins.
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIdExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
  }

  public RestOrderWriteDTO isInvoice(@Nullable Boolean isInvoice) {

    this.isInvoice = isInvoice;
    return this;
  }

  /**
   * Pole opisujące czy klient poprosił o fakturę
   *
   * @return isInvoice
   */
  @Nullable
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

  public RestOrderWriteDTO customerLogin(@Nullable String customerLogin) {

    this.customerLogin = customerLogin;
    return this;
  }

  /** Login kupującego

   * */
  @Nullable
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

  // Takes an enum constant, so Java callers can only set the four known codes; bad text can arrive
  // only through JSON, where fromValue throws.
  public RestOrderWriteDTO paymentStatus(@Nonnull PaymentStatusEnum paymentStatus) {

    this.paymentStatus = paymentStatus;
    return this;
  }

  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_PAYMENT_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public PaymentStatusEnum getPaymentStatus() {
    return paymentStatus;
  }

  @JsonProperty(value = JSON_PROPERTY_PAYMENT_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setPaymentStatus(@Nonnull PaymentStatusEnum paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  public RestOrderWriteDTO paymentType(@Nonnull Integer paymentType) {

    this.paymentType = paymentType;
    return this;
  }

  /** Id metody płatności opłaty za zamówienie

   * */
  @Nonnull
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

  public RestOrderWriteDTO originalCurrency(@Nonnull String originalCurrency) {

    this.originalCurrency = originalCurrency;
    return this;
  }

  /** Waluta

   * */
  @Nonnull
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

  public RestOrderWriteDTO originalAmountTotalWithoutTax(
      @Nullable String originalAmountTotalWithoutTax) {

    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
    return this;
  }

  /** Kwota zakupu bez podatku

   * */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalAmountTotalWithoutTax() {
    return originalAmountTotalWithoutTax;
  }

  // Matches its getter's ALWAYS, so reading and writing treat this key the same way.
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {
    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
  }

  public RestOrderWriteDTO originalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {

    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
    return this;
  }

  /** Kwota zakupu z podatkiem

   * */
  @Nullable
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

  public RestOrderWriteDTO originalAmountTotalPaid(@Nullable String originalAmountTotalPaid) {

    this.originalAmountTotalPaid = originalAmountTotalPaid;
    return this;
  }

  /**
   * Kwota zapłaty za zamówienie
   *
   * @return originalAmountTotalPaid
   */
  @Nullable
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

  // No time zone conversion happens here; the offset supplied is the one stored and serialized.
  public RestOrderWriteDTO sendDateMin(@Nullable OffsetDateTime sendDateMin) {

    this.sendDateMin = sendDateMin;
    return this;
  }

  /** Najwcześniejsza data na jaką zamawiający planuje wysyłkę

   * */
  @Nullable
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

  public RestOrderWriteDTO sendDateMax(@Nullable OffsetDateTime sendDateMax) {

    this.sendDateMax = sendDateMax;
    return this;
  }

  /** Maksymalna data na jaką zamawiający planuje wysyłkę

   * */
  @Nullable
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

  public RestOrderWriteDTO preferences(@Nullable RestOrderWriteDTOPreferences preferences) {

    this.preferences = preferences;
    return this;
  }

  /**
   * Get preferences
   *
   * @return preferences
   */
  @Nullable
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

  // Stores the caller's list itself, not a copy. Later changes to that list show up here, and if
  // the list is unmodifiable, addOrderItemsItem will throw on append.
  public RestOrderWriteDTO orderItems(@Nonnull List<RestOrderItemsDTO> orderItems) {

    this.orderItems = orderItems;
    return this;
  }

  // Recreates the list if it was set to null, then appends. Items are added as given, duplicates
  // included, and the order of calls becomes the order of the JSON array.
  public RestOrderWriteDTO addOrderItemsItem(RestOrderItemsDTO orderItemsItem) {
    if (this.orderItems == null) {
      this.orderItems = new ArrayList<>();
    }
    this.orderItems.add(orderItemsItem);
    return this;
  }

  /**
   * Pozycje zamówienia
   *
   * @return orderItems
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_ORDER_ITEMS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<RestOrderItemsDTO> getOrderItems() {
    // Returns the live list, not a copy, so changes made through it alter this object's state, its
    // equals result and its hash code.
    return orderItems;
  }

  @JsonProperty(value = JSON_PROPERTY_ORDER_ITEMS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOrderItems(@Nonnull List<RestOrderItemsDTO> orderItems) {
    this.orderItems = orderItems;
  }

  // Same sharing rule as orderItems: the given list is kept by reference and may be null.
  public RestOrderWriteDTO orderPayments(@Nullable List<RestOrderPaymentDTO> orderPayments) {

    this.orderPayments = orderPayments;
    return this;
  }

  // Same lazy creation as addOrderItemsItem, applied to the payments list.
  public RestOrderWriteDTO addOrderPaymentsItem(RestOrderPaymentDTO orderPaymentsItem) {
    if (this.orderPayments == null) {
      this.orderPayments = new ArrayList<>();
    }
    this.orderPayments.add(orderPaymentsItem);
    return this;
  }

  /**
   * Get orderPayments
   *
   * @return orderPayments
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_ORDER_PAYMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestOrderPaymentDTO> getOrderPayments() {
    // Null and an empty list are distinct states here: null follows the default inclusion for
    // nulls, and [] follows the rule for empty values.
    return orderPayments;
  }

  @JsonProperty(value = JSON_PROPERTY_ORDER_PAYMENTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOrderPayments(@Nullable List<RestOrderPaymentDTO> orderPayments) {
    this.orderPayments = orderPayments;
  }

  public RestOrderWriteDTO addressCustomer(@Nonnull RestOrderAddressDTO addressCustomer) {

    this.addressCustomer = addressCustomer;
    return this;
  }

  /**
   * Glówny adres kupującego
   *
   * @return addressCustomer
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_ADDRESS_CUSTOMER, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public RestOrderAddressDTO getAddressCustomer() {
    return addressCustomer;
  }

  @JsonProperty(value = JSON_PROPERTY_ADDRESS_CUSTOMER, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setAddressCustomer(@Nonnull RestOrderAddressDTO addressCustomer) {
    this.addressCustomer = addressCustomer;
  }

  public RestOrderWriteDTO addressDelivery(@Nonnull RestOrderAddressDTO2 addressDelivery) {

    this.addressDelivery = addressDelivery;
    return this;
  }

  /**
   * Adres dostawy
   *
   * @return addressDelivery
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_ADDRESS_DELIVERY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public RestOrderAddressDTO2 getAddressDelivery() {
    return addressDelivery;
  }

  @JsonProperty(value = JSON_PROPERTY_ADDRESS_DELIVERY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setAddressDelivery(@Nonnull RestOrderAddressDTO2 addressDelivery) {
    this.addressDelivery = addressDelivery;
  }

  // Optional and independent: nothing in this class links it to isInvoice.
  public RestOrderWriteDTO addressInvoice(@Nullable RestOrderAddressDTO3 addressInvoice) {

    this.addressInvoice = addressInvoice;
    return this;
  }

  /**
   * Get addressInvoice
   *
   * @return addressInvoice
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_ADDRESS_INVOICE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RestOrderAddressDTO3 getAddressInvoice() {
    return addressInvoice;
  }

  @JsonProperty(value = JSON_PROPERTY_ADDRESS_INVOICE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setAddressInvoice(@Nullable RestOrderAddressDTO3 addressInvoice) {
    this.addressInvoice = addressInvoice;
  }

  // A bare Integer; which ids are valid is not known to this class.
  public RestOrderWriteDTO carrierAccount(@Nonnull Integer carrierAccount) {

    this.carrierAccount = carrierAccount;
    return this;
  }

  /**
   * Sposób wysyłki (rzeczywiściej konto do przewoźnika)
   *
   * @return carrierAccount
   */
  @Nonnull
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

  public RestOrderWriteDTO orderNotes(@Nullable List<RestOrderNoteDTO2> orderNotes) {

    this.orderNotes = orderNotes;
    return this;
  }

  // Same lazy creation and append behaviour as the other add...Item methods.
  public RestOrderWriteDTO addOrderNotesItem(RestOrderNoteDTO2 orderNotesItem) {
    if (this.orderNotes == null) {
      this.orderNotes = new ArrayList<>();
    }
    this.orderNotes.add(orderNotesItem);
    return this;
  }

  /**
   * Uwagi zapisane w zamówieniu
   *
   * @return orderNotes
   */
  @Nullable
  @JsonProperty(value = JSON_PROPERTY_ORDER_NOTES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RestOrderNoteDTO2> getOrderNotes() {
    // Also the live list, so edits through it change this object.
    return orderNotes;
  }

  @JsonProperty(value = JSON_PROPERTY_ORDER_NOTES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOrderNotes(@Nullable List<RestOrderNoteDTO2> orderNotes) {
    this.orderNotes = orderNotes;
  }

  // Stored as given; nothing here relates it to sendDateMin or sendDateMax.
  public RestOrderWriteDTO orderedAt(@Nullable OffsetDateTime orderedAt) {

    this.orderedAt = orderedAt;
    return this;
  }

  /** Data zakupu

   * */
  @Nullable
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

  public RestOrderWriteDTO status(@Nonnull Integer status) {

    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getStatus() {
    return status;
  }

  @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setStatus(@Nonnull Integer status) {
    this.status = status;
  }

  // Two objects are equal only when they share the same runtime class and all 22 fields match
  // through Objects.equals, which counts two nulls as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means an instance of a subclass never equals a RestOrderWriteDTO,
    // even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderWriteDTO restOrderWriteDTO = (RestOrderWriteDTO) o;
    // Lists compare element by element in order, so item lists [A, B] and [B, A] make two orders
    // unequal, and a null list differs from an empty one. Nested DTOs compare through their own
    // equals.
    return Objects.equals(this.platformId, restOrderWriteDTO.platformId)
        && Objects.equals(this.idExternal, restOrderWriteDTO.idExternal)
        && Objects.equals(this.isInvoice, restOrderWriteDTO.isInvoice)
        && Objects.equals(this.customerLogin, restOrderWriteDTO.customerLogin)
        && Objects.equals(this.paymentStatus, restOrderWriteDTO.paymentStatus)
        && Objects.equals(this.paymentType, restOrderWriteDTO.paymentType)
        && Objects.equals(this.originalCurrency, restOrderWriteDTO.originalCurrency)
        && Objects.equals(
            this.originalAmountTotalWithoutTax, restOrderWriteDTO.originalAmountTotalWithoutTax)
        && Objects.equals(this.originalAmountTotalWithTax, restOrderWriteDTO.originalAmountTotalWithTax)
        && Objects.equals(this.originalAmountTotalPaid, restOrderWriteDTO.originalAmountTotalPaid)
        && Objects.equals(this.sendDateMin, restOrderWriteDTO.sendDateMin)
        && Objects.equals(this.sendDateMax, restOrderWriteDTO.sendDateMax)
        && Objects.equals(this.preferences, restOrderWriteDTO.preferences)
        && Objects.equals(this.orderItems, restOrderWriteDTO.orderItems)
        && Objects.equals(this.orderPayments, restOrderWriteDTO.orderPayments)
        && Objects.equals(this.addressCustomer, restOrderWriteDTO.addressCustomer)
        && Objects.equals(this.addressDelivery, restOrderWriteDTO.addressDelivery)
        && Objects.equals(this.addressInvoice, restOrderWriteDTO.addressInvoice)
        && Objects.equals(this.carrierAccount, restOrderWriteDTO.carrierAccount)
        && Objects.equals(this.orderNotes, restOrderWriteDTO.orderNotes)
        && Objects.equals(this.orderedAt, restOrderWriteDTO.orderedAt)
        && Objects.equals(this.status, restOrderWriteDTO.status);
  }

  // Hashes exactly the fields that equals compares, so equal objects hash alike. Every field is
  // mutable, so changing one after the object is stored in a HashSet or used as a HashMap key
  // leaves it filed under a stale hash.
  @Override
  public int hashCode() {
    return Objects.hash(
        platformId,
        idExternal,
        isInvoice,
        customerLogin,
        paymentStatus,
        paymentType,
        originalCurrency,
        originalAmountTotalWithoutTax,
        originalAmountTotalWithTax,
        originalAmountTotalPaid,
        sendDateMin,
        sendDateMax,
        preferences,
        orderItems,
        orderPayments,
        addressCustomer,
        addressDelivery,
        addressInvoice,
        carrierAccount,
        orderNotes,
        orderedAt,
        status);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, in declaration order, inside
    // a class RestOrderWriteDTO { } block.
    StringBuilder sb = new StringBuilder();
    sb.append("class RestOrderWriteDTO {\n");
    sb.append("    platformId: ").append(toIndentedString(platformId)).append("\n");
    sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
    sb.append("    isInvoice: ").append(toIndentedString(isInvoice)).append("\n");
    sb.append("    customerLogin: ").append(toIndentedString(customerLogin)).append("\n");
    sb.append("    paymentStatus: ").append(toIndentedString(paymentStatus)).append("\n");
    sb.append("    paymentType: ").append(toIndentedString(paymentType)).append("\n");
    sb.append("    originalCurrency: ").append(toIndentedString(originalCurrency)).append("\n");
    sb.append("    originalAmountTotalWithoutTax: ")
        .append(toIndentedString(originalAmountTotalWithoutTax))
        .append("\n");
    sb.append("    originalAmountTotalWithTax: ")
        .append(toIndentedString(originalAmountTotalWithTax))
        .append("\n");
    sb.append("    originalAmountTotalPaid: ")
        .append(toIndentedString(originalAmountTotalPaid))
        .append("\n");
    sb.append("    sendDateMin: ").append(toIndentedString(sendDateMin)).append("\n");
    sb.append("    sendDateMax: ").append(toIndentedString(sendDateMax)).append("\n");
    // Nested objects and lists pass through toIndentedString, so their own multi-line toString
    // output nests under this key.
    sb.append("    preferences: ").append(toIndentedString(preferences)).append("\n");
    sb.append("    orderItems: ").append(toIndentedString(orderItems)).append("\n");
    sb.append("    orderPayments: ").append(toIndentedString(orderPayments)).append("\n");
    sb.append("    addressCustomer: ").append(toIndentedString(addressCustomer)).append("\n");
    sb.append("    addressDelivery: ").append(toIndentedString(addressDelivery)).append("\n");
    sb.append("    addressInvoice: ").append(toIndentedString(addressInvoice)).append("\n");
    sb.append("    carrierAccount: ").append(toIndentedString(carrierAccount)).append("\n");
    sb.append("    orderNotes: ").append(toIndentedString(orderNotes)).append("\n");
    sb.append("    orderedAt: ").append(toIndentedString(orderedAt)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline. A nested value "class X {\n    a: 1\n}" becomes "class
    // X {\n        a: 1\n    }", so its body sits one level deeper and its closing brace lines up
    // with the parent's field names.
    return o.toString().replace("\n", "\n    ");
  }
}
