/*
 * Holds one order for Jackson to read from and write to JSON. Each JSON key is a public constant,
 * backed by a private field that has a fluent method, a getter and a setter. Jackson binds keys
 * through the annotations on the getters and setters, and the class-level order list fixes the key
 * order on output. Payment status travels as a string code mapped by the nested enum, while order
 * items and the customer address are nested objects of other model types. equals, hashCode and
 * toString all cover the same sixteen fields.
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
 * Fixes the order of keys when an instance is serialized. A field added later also needs its
 * constant listed here to keep a set place in the output.
 */
@JsonPropertyOrder({ RestOrderListDTO.JSON_PROPERTY_ID, RestOrderListDTO.JSON_PROPERTY_STATUS,
        RestOrderListDTO.JSON_PROPERTY_ID_EXTERNAL, RestOrderListDTO.JSON_PROPERTY_IS_INVOICE,
        RestOrderListDTO.JSON_PROPERTY_PAYMENT_STATUS, RestOrderListDTO.JSON_PROPERTY_PAYMENT_TYPE,
        RestOrderListDTO.JSON_PROPERTY_ORIGINAL_CURRENCY, RestOrderListDTO.JSON_PROPERTY_IS_ENCRYPTED,
        RestOrderListDTO.JSON_PROPERTY_CREATED_AT, RestOrderListDTO.JSON_PROPERTY_UPDATED_AT,
        RestOrderListDTO.JSON_PROPERTY_ORDER_ITEMS, RestOrderListDTO.JSON_PROPERTY_ADDRESS_CUSTOMER,
        RestOrderListDTO.JSON_PROPERTY_PLATFORM_ID, RestOrderListDTO.JSON_PROPERTY_IS_CANCELED_BY_BUYER,
        RestOrderListDTO.JSON_PROPERTY_CARRIER_ID, RestOrderListDTO.JSON_PROPERTY_PLATFORM_ACCOUNT_ID })
public class RestOrderListDTO {
    // Each JSON_PROPERTY_ constant is the exact JSON key, and the annotations on the matching
    // getter and setter refer to it. Changing a key therefore only needs this string changed.
    public static final String JSON_PROPERTY_ID = "id";
    private @Nullable String id;

    public static final String JSON_PROPERTY_STATUS = "status";
    // The non-null marker is not checked at runtime. A new instance holds null here until it is
    // set, as do paymentType, originalCurrency, addressCustomer and platformId.
    private @Nonnull Integer status;

    public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
    private @Nullable String idExternal;

    public static final String JSON_PROPERTY_IS_INVOICE = "isInvoice";
    private @Nullable Boolean isInvoice;

    public static final String JSON_PROPERTY_PAYMENT_STATUS = "paymentStatus";
    private @Nullable PaymentStatusEnum paymentStatus;

    /**
     * Status płatności
     */
    public enum PaymentStatusEnum {
        /**
         * Each constant carries a string code, and that code, not the constant name, appears in
         * JSON. A payload holding "2" maps to _2, and _2 is written back as "2".
         */
        _0(String.valueOf("0")),

        _1(String.valueOf("1")),

        _2(String.valueOf("2")),

        _3(String.valueOf("3")),

        _4(String.valueOf("4"));

        /**
         * Set once by the constructor. It is used both for output and for the lookup in fromValue.
         */
        private String value;

        PaymentStatusEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Returns the code, so string concatenation or logging prints "1" rather than "_1".
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Jackson calls this when it reads the field. It scans values() in declaration order and
         * returns the first constant whose code equals the input, so "4" yields _4. Any other
         * text, for example "5", finds no match and throws IllegalArgumentException, which makes
         * deserialization of the whole order fail. A direct call with null also throws, because no
         * code equals null.
         */
        @JsonCreator
        public static PaymentStatusEnum fromValue(String value) {
            for (PaymentStatusEnum b : PaymentStatusEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_PAYMENT_TYPE = "paymentType";
    private @Nonnull Integer paymentType;

    public static final String JSON_PROPERTY_ORIGINAL_CURRENCY = "originalCurrency";
    private @Nonnull String originalCurrency;

    public static final String JSON_PROPERTY_IS_ENCRYPTED = "isEncrypted";
    private @Nullable Boolean isEncrypted;

    public static final String JSON_PROPERTY_CREATED_AT = "createdAt";
    private @Nullable OffsetDateTime createdAt;

    public static final String JSON_PROPERTY_UPDATED_AT = "updatedAt";
    private @Nullable OffsetDateTime updatedAt;

    public static final String JSON_PROPERTY_ORDER_ITEMS = "orderItems";
    // Starts as an empty list, so an instance built without items serializes as an empty array
    // rather than null. The fluent method and the setter replace the whole list reference.
    private @Nonnull List<RestOrderItemsDTO3> orderItems = new ArrayList<>();

    public static final String JSON_PROPERTY_ADDRESS_CUSTOMER = "addressCustomer";
    private @Nonnull RestOrderAddressDTO7 addressCustomer;

    public static final String JSON_PROPERTY_PLATFORM_ID = "platformId";
    private @Nonnull Integer platformId;

    public static final String JSON_PROPERTY_IS_CANCELED_BY_BUYER = "isCanceledByBuyer";
    private @Nullable Boolean isCanceledByBuyer;

    public static final String JSON_PROPERTY_CARRIER_ID = "carrierId";
    private @Nullable Integer carrierId;

    public static final String JSON_PROPERTY_PLATFORM_ACCOUNT_ID = "platformAccountId";
    private @Nullable Integer platformAccountId;

    // Jackson uses this no-argument constructor before filling fields through the setters. Nothing
    // is initialised here beyond the empty orderItems list.
    public RestOrderListDTO() {
    }

    // Assigns the field and returns this so that calls can be chained, as in new
    // RestOrderListDTO().id("A1").status(1). Every fluent method below follows the same pattern.
    public RestOrderListDTO id(@Nullable String id) {
        this.id = id;
        return this;
    }

    /**
     * Identyfikator zamówienia na integracji
     * 
     * @return id
     **/
    @jakarta.annotation.Nullable
    @JsonProperty(value = JSON_PROPERTY_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getId() {
        return id;
    }

    // Setters carry the same @JsonProperty as the getters, so the key is bound for both reading
    // and writing. USE_DEFAULTS leaves null handling for this optional key to the mapper's own
    // inclusion setting.
    @JsonProperty(value = JSON_PROPERTY_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setId(@Nullable String id) {
        this.id = id;
    }

    public RestOrderListDTO status(@Nonnull Integer status) {
        this.status = status;
        return this;
    }

    /**
     * Status zamówienia
     * 
     * @return status
     **/
    @jakarta.annotation.Nonnull
    @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Integer getStatus() {
        return status;
    }

    // For required keys, ALWAYS writes the key even when the value is null, so the output carries
    // "status": null rather than dropping the key.
    @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setStatus(@Nonnull Integer status) {
        this.status = status;
    }

    public RestOrderListDTO idExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
        return this;
    }

    /**
     * id zamówienia na platformie (sklepie)
     * 
     * @return idExternal
     **/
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

    public RestOrderListDTO isInvoice(@Nullable Boolean isInvoice) {
        this.isInvoice = isInvoice;
        return this;
    }

    /**
     * Czy wystawiono dla niego fakturę
     * 
     * @return isInvoice
     **/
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

    // Takes the enum rather than the raw code. A string such as "1" must first go through
    // PaymentStatusEnum.fromValue.
    public RestOrderListDTO paymentStatus(@Nullable PaymentStatusEnum paymentStatus) {
        this.paymentStatus = paymentStatus;
        return this;
    }

    /**
     * Status płatności
     * 
     * @return paymentStatus
     **/
    @jakarta.annotation.Nullable
    @JsonProperty(value = JSON_PROPERTY_PAYMENT_STATUS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public PaymentStatusEnum getPaymentStatus() {
        return paymentStatus;
    }

    @JsonProperty(value = JSON_PROPERTY_PAYMENT_STATUS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPaymentStatus(@Nullable PaymentStatusEnum paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    // Accepts any Integer. No range is checked here or in the setter.
    public RestOrderListDTO paymentType(@Nonnull Integer paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    /**
     * Numer płatności w plaformie
     * 
     * @return paymentType
     **/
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

    public RestOrderListDTO originalCurrency(@Nonnull String originalCurrency) {
        this.originalCurrency = originalCurrency;
        return this;
    }

    /**
     * Waluta zamówienia
     * 
     * @return originalCurrency
     **/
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

    public RestOrderListDTO isEncrypted(@Nullable Boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
        return this;
    }

    /**
     * Czy dane osobowe są zanonimizowane
     * 
     * @return isEncrypted
     **/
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

    // Reading or writing java.time types like OffsetDateTime through Jackson needs the Java time
    // module registered on the mapper.
    public RestOrderListDTO createdAt(@Nullable OffsetDateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * Data utworzenia w interfejsie Apilo
     * 
     * @return createdAt
     **/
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

    public RestOrderListDTO updatedAt(@Nullable OffsetDateTime updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * Data modyfikacji w interfejsie Apilo
     * 
     * @return updatedAt
     **/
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

    // Stores the caller's list itself, not a copy. Later changes to that list show through this
    // object and affect equals and hashCode.
    public RestOrderListDTO orderItems(@Nonnull List<RestOrderItemsDTO3> orderItems) {
        this.orderItems = orderItems;
        return this;
    }

    // Appends one item to the end. The null check covers a list set to null through
    // orderItems(null) or setOrderItems(null) by starting a fresh ArrayList. If the stored list is
    // an unmodifiable one passed in by a caller, add throws UnsupportedOperationException.
    public RestOrderListDTO addOrderItemsItem(RestOrderItemsDTO3 orderItemsItem) {
        if (this.orderItems == null) {
            this.orderItems = new ArrayList<>();
        }
        this.orderItems.add(orderItemsItem);
        return this;
    }

    /**
     * Get orderItems
     * 
     * @return orderItems
     **/
    @jakarta.annotation.Nonnull
    @JsonProperty(value = JSON_PROPERTY_ORDER_ITEMS, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public List<RestOrderItemsDTO3> getOrderItems() {
        // Returns the stored list, not a copy, so adding to the result changes this order.
        return orderItems;
    }

    @JsonProperty(value = JSON_PROPERTY_ORDER_ITEMS, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setOrderItems(@Nonnull List<RestOrderItemsDTO3> orderItems) {
        this.orderItems = orderItems;
    }

    // Keeps the reference passed in. Whether two orders count as equal depends in part on that
    // address type's own equals.
    public RestOrderListDTO addressCustomer(@Nonnull RestOrderAddressDTO7 addressCustomer) {
        this.addressCustomer = addressCustomer;
        return this;
    }

    /**
     * Get addressCustomer
     * 
     * @return addressCustomer
     **/
    @jakarta.annotation.Nonnull
    @JsonProperty(value = JSON_PROPERTY_ADDRESS_CUSTOMER, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public RestOrderAddressDTO7 getAddressCustomer() {
        return addressCustomer;
    }

    @JsonProperty(value = JSON_PROPERTY_ADDRESS_CUSTOMER, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setAddressCustomer(@Nonnull RestOrderAddressDTO7 addressCustomer) {
        this.addressCustomer = addressCustomer;
    }

    // Required in JSON and written even when null, like the other ALWAYS fields.
    public RestOrderListDTO platformId(@Nonnull Integer platformId) {
        this.platformId = platformId;
        return this;
    }

    /**
     * Platforma, z której wygenerowane jest zamówienie.
     * 
     * @return platformId
     **/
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

    public RestOrderListDTO isCanceledByBuyer(@Nullable Boolean isCanceledByBuyer) {
        this.isCanceledByBuyer = isCanceledByBuyer;
        return this;
    }

    /**
     * Czy zostało anulowane przez kupującego.
     * 
     * @return isCanceledByBuyer
     **/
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

    public RestOrderListDTO carrierId(@Nullable Integer carrierId) {
        this.carrierId = carrierId;
        return this;
    }

    /**
     * carrierId
     * 
     * @return carrierId
     **/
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

    public RestOrderListDTO platformAccountId(@Nullable Integer platformAccountId) {
        this.platformAccountId = platformAccountId;
        return this;
    }

    /**
     * Identyfikator konta na platformie
     * 
     * @return platformAccountId
     **/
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

    // Two instances are equal only when they are of exactly the same class and all sixteen fields
    // match by Objects.equals, which treats two nulls as equal. Because of the getClass test, an
    // instance of a subclass never equals a plain RestOrderListDTO.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestOrderListDTO restOrderListDTO = (RestOrderListDTO) o;
        // orderItems is compared through List.equals, which checks element by element in order.
        // The same items in a different order make the orders unequal.
        return Objects.equals(this.id, restOrderListDTO.id) &&
                Objects.equals(this.status, restOrderListDTO.status) &&
                Objects.equals(this.idExternal, restOrderListDTO.idExternal) &&
                Objects.equals(this.isInvoice, restOrderListDTO.isInvoice) &&
                Objects.equals(this.paymentStatus, restOrderListDTO.paymentStatus) &&
                Objects.equals(this.paymentType, restOrderListDTO.paymentType) &&
                Objects.equals(this.originalCurrency, restOrderListDTO.originalCurrency) &&
                Objects.equals(this.isEncrypted, restOrderListDTO.isEncrypted) &&
                Objects.equals(this.createdAt, restOrderListDTO.createdAt) &&
                Objects.equals(this.updatedAt, restOrderListDTO.updatedAt) &&
                Objects.equals(this.orderItems, restOrderListDTO.orderItems) &&
                Objects.equals(this.addressCustomer, restOrderListDTO.addressCustomer) &&
                Objects.equals(this.platformId, restOrderListDTO.platformId) &&
                Objects.equals(this.isCanceledByBuyer, restOrderListDTO.isCanceledByBuyer) &&
                Objects.equals(this.carrierId, restOrderListDTO.carrierId) &&
                Objects.equals(this.platformAccountId, restOrderListDTO.platformAccountId);
    }

    // Built from the same fields as equals, so equal instances hash alike. Every field is mutable,
    // so changing one after the object is placed in a HashSet or used as a HashMap key leaves it
    // stored under its old hash.
    @Override
    public int hashCode() {
        return Objects.hash(id, status, idExternal, isInvoice, paymentStatus, paymentType, originalCurrency,
                isEncrypted, createdAt, updatedAt, orderItems, addressCustomer, platformId, isCanceledByBuyer, carrierId,
                platformAccountId);
    }

    // Prints one field per line as name: value. Each value passes through toIndentedString, so a
    // value whose own text spans several lines stays indented under its label.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RestOrderListDTO {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
        sb.append("    isInvoice: ").append(toIndentedString(isInvoice)).append("\n");
        sb.append("    paymentStatus: ").append(toIndentedString(paymentStatus)).append("\n");
        sb.append("    paymentType: ").append(toIndentedString(paymentType)).append("\n");
        sb.append("    originalCurrency: ").append(toIndentedString(originalCurrency)).append("\n");
        sb.append("    isEncrypted: ").append(toIndentedString(isEncrypted)).append("\n");
        sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
        sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
        sb.append("    orderItems: ").append(toIndentedString(orderItems)).append("\n");
        sb.append("    addressCustomer: ").append(toIndentedString(addressCustomer)).append("\n");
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
        // A null field prints as the word null instead of raising an exception.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline. A text "a", newline, "b" becomes "a", newline,
        // four spaces, "b", which shifts a nested block one level right while its first line stays
        // right after the label.
        return o.toString().replace("\n", "\n    ");
    }

}
