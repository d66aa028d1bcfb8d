/*
 * Holds one order line item as a Jackson-mapped object: name, codes, prices, quantity, tax rate,
 * unit and item type. Each field can be filled through a chainable method that returns this, or
 * through a bean setter. Jackson reads and writes the annotated getters and setters under the
 * names kept in the JSON_PROPERTY constants, and writes them in the fixed order declared on the
 * class. The two nested enums turn wire strings into constants through fromValue and back through
 * getValue. equals, hashCode and toString all cover the same twelve fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * Rest Order Items
 */

@JsonPropertyOrder({
    // Serialized JSON lists the properties in this order, whatever order the fields are declared
    // in. Each entry refers to a constant below, so renaming a constant's value changes both the
    // order entry and the accessor annotations together.
    RestOrderItemsDTO.JSON_PROPERTY_ID,
    RestOrderItemsDTO.JSON_PROPERTY_ID_EXTERNAL,
    RestOrderItemsDTO.JSON_PROPERTY_EAN,
    RestOrderItemsDTO.JSON_PROPERTY_SKU,
    RestOrderItemsDTO.JSON_PROPERTY_ORIGINAL_NAME,
    RestOrderItemsDTO.JSON_PROPERTY_ORIGINAL_CODE,
    RestOrderItemsDTO.JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX,
    RestOrderItemsDTO.JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX,
    RestOrderItemsDTO.JSON_PROPERTY_QUANTITY,
    RestOrderItemsDTO.JSON_PROPERTY_TAX,
    RestOrderItemsDTO.JSON_PROPERTY_UNIT,
    RestOrderItemsDTO.JSON_PROPERTY_TYPE
})
public class RestOrderItemsDTO {
  /**
   * Apilo&#39;s ID of order items
   */
  public static final String JSON_PROPERTY_ID = "id";
  // Optional on the wire: its accessors carry required = false and USE_DEFAULTS inclusion.
  @Nullable
  private Long id;

  /**
   * ID of order items in your system
   */
  public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
  @Nullable
  private String idExternal;

  /**
   * EAN
   */
  public static final String JSON_PROPERTY_EAN = "ean";
  @Nullable
  private String ean;

  /**
   * SKU
   */
  public static final String JSON_PROPERTY_SKU = "sku";
  @Nullable
  private String sku;

  /**
   * Original article name
   */
  public static final String JSON_PROPERTY_ORIGINAL_NAME = "originalName";
  // The jakarta @Nonnull annotation is not checked at runtime here. A newly constructed object
  // holds null in this field until a setter or the fluent method assigns it.
  @Nonnull
  private String originalName;

  /**
   * Original product code
   */
  public static final String JSON_PROPERTY_ORIGINAL_CODE = "originalCode";
  @Nullable
  private String originalCode;

  /**
   * Original value including VAT
   */
  public static final String JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX = "originalPriceWithTax";
  // Kept as a String, so this class never parses, rounds or reformats the amount; the text
  // received is the text written back out.
  @Nonnull
  private String originalPriceWithTax;

  /**
   * Original value without VAT
   */
  public static final String JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX = "originalPriceWithoutTax";
  @Nullable
  private String originalPriceWithoutTax;

  /**
   * Quantity
   */
  public static final String JSON_PROPERTY_QUANTITY = "quantity";
  // A boxed Integer, so it can be null before it is set; equals and hashCode still work then
  // because they use the null-safe Objects methods.
  @Nonnull
  private Integer quantity;

  /**
   * Tax rate number format
   */
  public static final String JSON_PROPERTY_TAX = "tax";
  // Null here means the property is absent, which differs from TaxEnum.EMPTY, a real constant that
  // serializes as an empty string.
  @Nullable
  private TaxEnum tax;

  /**
   * Unit of measure
   */
  public static final String JSON_PROPERTY_UNIT = "unit";
  @Nullable
  private String unit;

  /**
   * 1 &#x3D; real product 2 &#x3D; coupon 3 &#x3D; shipping cost
   */
  public static final String JSON_PROPERTY_TYPE = "type";
  // Required, like originalName, originalPriceWithTax and quantity: their accessors use required =
  // true and ALWAYS inclusion.
  @Nonnull
  private TypeEnum type;

  // No-argument constructor used by Jackson before it calls the setters; every field starts as
  // null.
  public RestOrderItemsDTO() { 
  }

  // Fluent variant of setId that returns this so calls can be chained, for example new
  // RestOrderItemsDTO().originalName("Mug").originalPriceWithTax("10.00").quantity(2).type(TypeEnum._1).
  public RestOrderItemsDTO id(@Nullable Long id) {
    this.id = id;
    return this;
  }

  /**
   * Apilo&#39;s ID of order items
   * @return id
   */
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public Long getId() {
    return id;
  }

  // The setter repeats the getter's @JsonProperty so that Jackson binds the incoming "id" property
  // to this method when reading JSON.
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable Long id) {
    this.id = id;
  }

  // Sets the same field as setIdExternal but returns this so the call can be chained.
  public RestOrderItemsDTO idExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
    return this;
  }

  /**
   * ID of order items in your system
   * @return idExternal
   */
  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getIdExternal() {
    return idExternal;
  }

  @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIdExternal(@Nullable String idExternal) {
    this.idExternal = idExternal;
  }

  // Chainable setter for ean; it assigns the argument unchanged, with no format check.
  public RestOrderItemsDTO ean(@Nullable String ean) {
    this.ean = ean;
    return this;
  }

  /**
   * EAN
   * @return ean
   */
  @JsonProperty(value = JSON_PROPERTY_EAN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getEan() {
    return ean;
  }

  @JsonProperty(value = JSON_PROPERTY_EAN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setEan(@Nullable String ean) {
    this.ean = ean;
  }

  public RestOrderItemsDTO sku(@Nullable String sku) {
    this.sku = sku;
    return this;
  }

  /**
   * SKU
   * @return sku
   */
  @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getSku() {
    return sku;
  }

  @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSku(@Nullable String sku) {
    this.sku = sku;
  }

  // Accepts null despite the annotation; nothing in this method validates the argument.
  public RestOrderItemsDTO originalName(@Nonnull String originalName) {
    this.originalName = originalName;
    return this;
  }

  /**
   * Original article name
   * @return originalName
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_NAME, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalName() {
    return originalName;
  }

  // ALWAYS inclusion means this property is written even when its value is null, while the
  // USE_DEFAULTS properties follow whatever inclusion rule the mapper is configured with.
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_NAME, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalName(@Nonnull String originalName) {
    this.originalName = originalName;
  }

  public RestOrderItemsDTO originalCode(@Nullable String originalCode) {
    this.originalCode = originalCode;
    return this;
  }

  /**
   * Original product code
   * @return originalCode
   */
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_CODE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getOriginalCode() {
    return originalCode;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_CODE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalCode(@Nullable String originalCode) {
    this.originalCode = originalCode;
  }

  // Takes the gross amount as text, such as "12.30", and stores it exactly as given.
  public RestOrderItemsDTO originalPriceWithTax(@Nonnull String originalPriceWithTax) {
    this.originalPriceWithTax = originalPriceWithTax;
    return this;
  }

  /**
   * Original value including VAT
   * @return originalPriceWithTax
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOriginalPriceWithTax() {
    return originalPriceWithTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setOriginalPriceWithTax(@Nonnull String originalPriceWithTax) {
    this.originalPriceWithTax = originalPriceWithTax;
  }

  // Optional net amount, also stored as text; nothing here computes it from the gross amount and
  // the tax rate.
  public RestOrderItemsDTO originalPriceWithoutTax(@Nullable String originalPriceWithoutTax) {
    this.originalPriceWithoutTax = originalPriceWithoutTax;
    return this;
  }

  /**
   * Original value without VAT
   * @return originalPriceWithoutTax
   */
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getOriginalPriceWithoutTax() {
    return originalPriceWithoutTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalPriceWithoutTax(@Nullable String originalPriceWithoutTax) {
    this.originalPriceWithoutTax = originalPriceWithoutTax;
  }

  // Stores the boxed value as given; no range check is made, so zero or negative counts are
  // accepted.
  public RestOrderItemsDTO quantity(@Nonnull Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  /**
   * Quantity
   * @return quantity
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_QUANTITY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getQuantity() {
    return quantity;
  }

  @JsonProperty(value = JSON_PROPERTY_QUANTITY, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setQuantity(@Nonnull Integer quantity) {
    this.quantity = quantity;
  }

  // Stores a constant from TaxEnum; pass null to leave the tax property unset.
  public RestOrderItemsDTO tax(@Nullable TaxEnum tax) {
    this.tax = tax;
    return this;
  }

  /**
   * Tax rate number format
   * @return tax
   */
  @JsonProperty(value = JSON_PROPERTY_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public TaxEnum getTax() {
    return tax;
  }

  @JsonProperty(value = JSON_PROPERTY_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTax(@Nullable TaxEnum tax) {
    this.tax = tax;
  }

  public RestOrderItemsDTO unit(@Nullable String unit) {
    this.unit = unit;
    return this;
  }

  /**
   * Unit of measure
   * @return unit
   */
  @JsonProperty(value = JSON_PROPERTY_UNIT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @Nullable
  public String getUnit() {
    return unit;
  }

  @JsonProperty(value = JSON_PROPERTY_UNIT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setUnit(@Nullable String unit) {
    this.unit = unit;
  }

  // Takes a TypeEnum constant, so only the three values "1", "2" and "3" can be stored.
  public RestOrderItemsDTO type(@Nonnull TypeEnum type) {
    this.type = type;
    return this;
  }

  /**
   * 1 &#x3D; real product 2 &#x3D; coupon 3 &#x3D; shipping cost
   * @return type
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public TypeEnum getType() {
    return type;
  }

  @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setType(@Nonnull TypeEnum type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself without comparing any fields.
    if (this == o) {
      return true;
    }
    // getClass comparison rather than instanceof, so an instance of a subclass never equals a
    // plain RestOrderItemsDTO, even when all its fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestOrderItemsDTO restOrderItemsDTO = (RestOrderItemsDTO) o;
    // Compares all twelve fields with the null-safe Objects.equals. Two items whose fields are all
    // null are therefore equal.
    return Objects.equals(this.id, restOrderItemsDTO.id) &&
        Objects.equals(this.idExternal, restOrderItemsDTO.idExternal) &&
        Objects.equals(this.ean, restOrderItemsDTO.ean) &&
        Objects.equals(this.sku, restOrderItemsDTO.sku) &&
        Objects.equals(this.originalName, restOrderItemsDTO.originalName) &&
        Objects.equals(this.originalCode, restOrderItemsDTO.originalCode) &&
        Objects.equals(this.originalPriceWithTax, restOrderItemsDTO.originalPriceWithTax) &&
        Objects.equals(this.originalPriceWithoutTax, restOrderItemsDTO.originalPriceWithoutTax) &&
        Objects.equals(this.quantity, restOrderItemsDTO.quantity) &&
        Objects.equals(this.tax, restOrderItemsDTO.tax) &&
        Objects.equals(this.unit, restOrderItemsDTO.unit) &&
        Objects.equals(this.type, restOrderItemsDTO.type);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, which keeps equal objects hashing alike.
    // Any field added to one method must be added to the other.
    return Objects.hash(id, idExternal, ean, sku, originalName, originalCode, originalPriceWithTax, originalPriceWithoutTax, quantity, tax, unit, type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds one line per field inside a "class RestOrderItemsDTO { ... }" block; null fields
    // print as the word null.
    sb.append("class RestOrderItemsDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
    sb.append("    ean: ").append(toIndentedString(ean)).append("\n");
    sb.append("    sku: ").append(toIndentedString(sku)).append("\n");
    sb.append("    originalName: ").append(toIndentedString(originalName)).append("\n");
    sb.append("    originalCode: ").append(toIndentedString(originalCode)).append("\n");
    sb.append("    originalPriceWithTax: ").append(toIndentedString(originalPriceWithTax)).append("\n");
    sb.append("    originalPriceWithoutTax: ").append(toIndentedString(originalPriceWithoutTax)).append("\n");
    sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
    sb.append("    tax: ").append(toIndentedString(tax)).append("\n");
    sb.append("    unit: ").append(toIndentedString(unit)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null gets the literal text "null" here, because calling toString on it would throw.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a nested multi-line value lines up
    // under its label; "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Tax rate number format
   */
  public enum TaxEnum {
    /**
     * Each constant holds the exact string used on the wire. The constant name is that string with
     * underscores in place of the dot.
     */
    _27_00(String.valueOf("27.00")),
    
    _25_00(String.valueOf("25.00")),
    
    _24_00(String.valueOf("24.00")),
    
    _23_00(String.valueOf("23.00")),
    
    _22_00(String.valueOf("22.00")),
    
    _21_00(String.valueOf("21.00")),
    
    _20_00(String.valueOf("20.00")),
    
    _19_00(String.valueOf("19.00")),
    
    _18_00(String.valueOf("18.00")),
    
    _17_00(String.valueOf("17.00")),
    
    _16_00(String.valueOf("16.00")),
    
    _8_00(String.valueOf("8.00")),
    
    _7_00(String.valueOf("7.00")),
    
    _5_00(String.valueOf("5.00")),
    
    _0_00(String.valueOf("0.00")),
    
    /**
     * The name drops the minus sign: this constant stands for "-1.00", not "1.00".
     */
    _1_00(String.valueOf("-1.00")),
    
    /**
     * Matches the empty string in both directions: fromValue("") returns EMPTY, and EMPTY
     * serializes as "".
     */
    EMPTY(String.valueOf(""));

    /**
     * The wire string for this constant, assigned once by the constructor.
     */
    private String value;

    TaxEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire value rather than the constant name, so string concatenation and the
      // DTO's toString show "23.00" instead of "_23_00".
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading the tax property. It scans values() in declaration order and
     * returns the first constant whose string is exactly equal. "23" does not match "23.00", and
     * null matches nothing, so both throw IllegalArgumentException.
     */
    @JsonCreator
    public static TaxEnum fromValue(String value) {
      for (TaxEnum b : TaxEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * 1 &#x3D; real product 2 &#x3D; coupon 3 &#x3D; shipping cost
   */
  public enum TypeEnum {
    /**
     * Wire values are the strings "1", "2" and "3"; the constant names are those strings prefixed
     * with an underscore.
     */
    _1(String.valueOf("1")),
    
    _2(String.valueOf("2")),
    
    _3(String.valueOf("3"));

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Serializes the constant as its string, so _1 is written as the JSON string "1", not the
     * number 1.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns "1", "2" or "3", matching what appears in JSON.
      return String.valueOf(value);
    }

    @JsonCreator
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

}
