/*
 * A data holder for one line item of a document, mapped to and from JSON by Jackson through the
 * annotated getters and setters. Each of its fourteen fields is nullable and starts null, so an
 * absent JSON key leaves its field null. Prices, tax and totals are kept as text exactly as
 * received, with no arithmetic or cross-checks. Two nested enums turn short string codes into
 * constants and back. Code that builds an item can chain the fluent methods, and equality, hashing
 * and the text form all cover the same fourteen fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * Jackson writes the keys in this order. Keys not named here would come after them, so a new
 * property should also be added to this list.
 */
@JsonPropertyOrder({
  RestDocumentItemDTO.JSON_PROPERTY_ID,
  RestDocumentItemDTO.JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX,
  RestDocumentItemDTO.JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX,
  RestDocumentItemDTO.JSON_PROPERTY_TAX,
  RestDocumentItemDTO.JSON_PROPERTY_QUANTITY,
  RestDocumentItemDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX,
  RestDocumentItemDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX,
  RestDocumentItemDTO.JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_TAX,
  RestDocumentItemDTO.JSON_PROPERTY_GTU,
  RestDocumentItemDTO.JSON_PROPERTY_NAME,
  RestDocumentItemDTO.JSON_PROPERTY_SKU,
  RestDocumentItemDTO.JSON_PROPERTY_EAN,
  RestDocumentItemDTO.JSON_PROPERTY_UNIT,
  RestDocumentItemDTO.JSON_PROPERTY_TYPE
})
public class RestDocumentItemDTO {
  // Each JSON_PROPERTY_ constant is the JSON key. The property order list and the annotations on
  // the accessors refer to it, so a key is renamed by changing only its constant.
  public static final String JSON_PROPERTY_ID = "id";
  private @Nullable Integer id;

  public static final String JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX = "originalPriceWithTax";
  // Money values are Strings and are never parsed here. Nothing checks that a total equals unit
  // price times quantity, or that net plus tax equals gross. A caller that needs arithmetic must
  // convert them itself.
  private @Nullable String originalPriceWithTax;

  public static final String JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX = "originalPriceWithoutTax";
  private @Nullable String originalPriceWithoutTax;

  public static final String JSON_PROPERTY_TAX = "tax";
  private @Nullable String tax;

  public static final String JSON_PROPERTY_QUANTITY = "quantity";
  // A null quantity means the key was absent or null in the JSON. It is not treated as zero.
  private @Nullable Integer quantity;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX = "originalAmountTotalWithTax";
  private @Nullable String originalAmountTotalWithTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX = "originalAmountTotalWithoutTax";
  private @Nullable String originalAmountTotalWithoutTax;

  public static final String JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_TAX = "originalAmountTotalTax";
  private @Nullable String originalAmountTotalTax;

  /**
   * Rodzaj towaru wg klasyfikacji GTU
   */
  public enum GtuEnum {
    /**
     * Each constant stores its string code, and that code is what appears in JSON instead of the
     * constant name.
     */
    _1(String.valueOf("1")),
    
    _2(String.valueOf("2")),
    
    _3(String.valueOf("3")),
    
    _4(String.valueOf("4")),
    
    _5(String.valueOf("5")),
    
    _6(String.valueOf("6")),
    
    _7(String.valueOf("7")),
    
    _8(String.valueOf("8")),
    
    _9(String.valueOf("9")),
    
    _10(String.valueOf("10")),
    
    _11(String.valueOf("11")),
    
    _12(String.valueOf("12")),
    
    _13(String.valueOf("13"));

    /**
     * Assigned once in the constructor and used for lookup and serialization.
     */
    private String value;

    GtuEnum(String value) {
      this.value = value;
    }

    /**
     * Serialization writes the code, so _10 is written as "10", not "_10".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the code rather than the constant name, so toString output of an item shows gtu
      // as, for example, 7.
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading gtu. It scans every constant and compares codes exactly, so
     * "14" or " 7" match nothing and return null. Both an unknown code and fromValue(null)
     * therefore leave gtu null without raising an error, because equals(null) is false.
     */
    @JsonCreator
    public static GtuEnum fromValue(String value) {
      for (GtuEnum b : GtuEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return null;
    }
  }

  public static final String JSON_PROPERTY_GTU = "gtu";
  private @Nullable GtuEnum gtu;

  public static final String JSON_PROPERTY_NAME = "name";
  private @Nullable String name;

  public static final String JSON_PROPERTY_SKU = "sku";
  private @Nullable String sku;

  public static final String JSON_PROPERTY_EAN = "ean";
  private @Nullable String ean;

  public static final String JSON_PROPERTY_UNIT = "unit";
  private @Nullable String unit;

  /**
   * Typ produktu
   */
  public enum TypeEnum {
    /**
     * Same string-code mapping as GtuEnum, with only three codes.
     */
    _1(String.valueOf("1")),
    
    _2(String.valueOf("2")),
    
    _3(String.valueOf("3"));

    private String value;

    TypeEnum(String value) {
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
     * Unlike GtuEnum, an unmatched code throws instead of returning null. For example, "4" raises
     * IllegalArgumentException with the message Unexpected value '4'. When Jackson is reading
     * type, that failure stops the whole item from being read.
     */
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

  public static final String JSON_PROPERTY_TYPE = "type";
  private @Nullable TypeEnum type;

  // Jackson needs this no-argument constructor. Every field starts null.
  public RestDocumentItemDTO() {
  }

  // The fluent setters assign the field and return this, so calls chain, as in new
  // RestDocumentItemDTO().id(1).quantity(2). They carry no Jackson annotations, so deserialization
  // goes through the setX methods.
  public RestDocumentItemDTO id(@Nullable Integer id) {

    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getId() {
    return id;
  }

  // The getter and setter are both annotated with the same key. With required=false, a missing key
  // is accepted and the field stays null. USE_DEFAULTS defers the inclusion of nulls to the
  // mapper's configuration.
  @JsonProperty(value = JSON_PROPERTY_ID, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setId(@Nullable Integer id) {
    this.id = id;
  }


  // The string is stored as given, with no format or emptiness check.
  public RestDocumentItemDTO originalPriceWithTax(@Nullable String originalPriceWithTax) {

    this.originalPriceWithTax = originalPriceWithTax;
    return this;
  }

   /**
   * Kwota jednostkowa z VAT
   * @return originalPriceWithTax
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalPriceWithTax() {
    return originalPriceWithTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalPriceWithTax(@Nullable String originalPriceWithTax) {
    this.originalPriceWithTax = originalPriceWithTax;
  }


  public RestDocumentItemDTO originalPriceWithoutTax(@Nullable String originalPriceWithoutTax) {

    this.originalPriceWithoutTax = originalPriceWithoutTax;
    return this;
  }

   /**
   * Cena jednostkowa netto
   * @return originalPriceWithoutTax
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalPriceWithoutTax() {
    return originalPriceWithoutTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_PRICE_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalPriceWithoutTax(@Nullable String originalPriceWithoutTax) {
    this.originalPriceWithoutTax = originalPriceWithoutTax;
  }


  // tax is a free-form String like the amounts. Nothing here ties it to the with-tax and
  // without-tax prices.
  public RestDocumentItemDTO tax(@Nullable String tax) {

    this.tax = tax;
    return this;
  }

   /**
   * Wartość podatku dla towaru
   * @return tax
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTax() {
    return tax;
  }

  @JsonProperty(value = JSON_PROPERTY_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTax(@Nullable String tax) {
    this.tax = tax;
  }


  // There is no check on sign or zero, so negative or zero quantities are stored unchanged.
  public RestDocumentItemDTO quantity(@Nullable Integer quantity) {

    this.quantity = quantity;
    return this;
  }

   /**
   * Ilość produktu w pozycji.
   * @return quantity
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_QUANTITY, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getQuantity() {
    return quantity;
  }

  @JsonProperty(value = JSON_PROPERTY_QUANTITY, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setQuantity(@Nullable Integer quantity) {
    this.quantity = quantity;
  }


  // As with the other totals, nothing recomputes or checks this value.
  public RestDocumentItemDTO originalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {

    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
    return this;
  }

   /**
   * Kwota całkowita brutto
   * @return originalAmountTotalWithTax
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalAmountTotalWithTax() {
    return originalAmountTotalWithTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITH_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalAmountTotalWithTax(@Nullable String originalAmountTotalWithTax) {
    this.originalAmountTotalWithTax = originalAmountTotalWithTax;
  }


  public RestDocumentItemDTO originalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {

    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
    return this;
  }

   /**
   * Kwota całkowita netto
   * @return originalAmountTotalWithoutTax
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalAmountTotalWithoutTax() {
    return originalAmountTotalWithoutTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_WITHOUT_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalAmountTotalWithoutTax(@Nullable String originalAmountTotalWithoutTax) {
    this.originalAmountTotalWithoutTax = originalAmountTotalWithoutTax;
  }


  public RestDocumentItemDTO originalAmountTotalTax(@Nullable String originalAmountTotalTax) {

    this.originalAmountTotalTax = originalAmountTotalTax;
    return this;
  }

   /**
   * Kwota całkowita podatku
   * @return originalAmountTotalTax
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOriginalAmountTotalTax() {
    return originalAmountTotalTax;
  }

  @JsonProperty(value = JSON_PROPERTY_ORIGINAL_AMOUNT_TOTAL_TAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOriginalAmountTotalTax(@Nullable String originalAmountTotalTax) {
    this.originalAmountTotalTax = originalAmountTotalTax;
  }


  // Accepts null, which also results from an unknown code during deserialization.
  public RestDocumentItemDTO gtu(@Nullable GtuEnum gtu) {

    this.gtu = gtu;
    return this;
  }

   /**
   * Rodzaj towaru wg klasyfikacji GTU
   * @return gtu
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_GTU, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public GtuEnum getGtu() {
    return gtu;
  }

  @JsonProperty(value = JSON_PROPERTY_GTU, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setGtu(@Nullable GtuEnum gtu) {
    this.gtu = gtu;
  }


  // name, sku, ean and unit are plain Strings with no format check, so an EAN of any length is
  // kept.
  public RestDocumentItemDTO name(@Nullable String name) {

    this.name = name;
    return this;
  }

   /**
   * Nazwa produktu
   * @return name
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_NAME, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  @JsonProperty(value = JSON_PROPERTY_NAME, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setName(@Nullable String name) {
    this.name = name;
  }


  public RestDocumentItemDTO sku(@Nullable String sku) {

    this.sku = sku;
    return this;
  }

   /**
   * SKU produktu
   * @return sku
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSku() {
    return sku;
  }

  @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSku(@Nullable String sku) {
    this.sku = sku;
  }


  public RestDocumentItemDTO ean(@Nullable String ean) {

    this.ean = ean;
    return this;
  }

   /**
   * EAN produktu
   * @return ean
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_EAN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEan() {
    return ean;
  }

  @JsonProperty(value = JSON_PROPERTY_EAN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setEan(@Nullable String ean) {
    this.ean = ean;
  }


  public RestDocumentItemDTO unit(@Nullable String unit) {

    this.unit = unit;
    return this;
  }

   /**
   * Jednostka produktu
   * @return unit
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_UNIT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUnit() {
    return unit;
  }

  @JsonProperty(value = JSON_PROPERTY_UNIT, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setUnit(@Nullable String unit) {
    this.unit = unit;
  }


  // type can be set to null here, but an unknown code in JSON throws instead of becoming null.
  public RestDocumentItemDTO type(@Nullable TypeEnum type) {

    this.type = type;
    return this;
  }

   /**
   * Typ produktu
   * @return type
  **/
  @jakarta.annotation.Nullable 
  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TypeEnum getType() {
    return type;
  }

  @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setType(@Nullable TypeEnum type) {
    this.type = type;
  }


  // The getClass comparison means an instance of a subclass is never equal to an instance of this
  // class. The remaining checks compare all fourteen fields null-safely, so two items whose fields
  // are all null are equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RestDocumentItemDTO restDocumentItemDTO = (RestDocumentItemDTO) o;
    return Objects.equals(this.id, restDocumentItemDTO.id) &&
        Objects.equals(this.originalPriceWithTax, restDocumentItemDTO.originalPriceWithTax) &&
        Objects.equals(this.originalPriceWithoutTax, restDocumentItemDTO.originalPriceWithoutTax) &&
        Objects.equals(this.tax, restDocumentItemDTO.tax) &&
        Objects.equals(this.quantity, restDocumentItemDTO.quantity) &&
        Objects.equals(this.originalAmountTotalWithTax, restDocumentItemDTO.originalAmountTotalWithTax) &&
        Objects.equals(this.originalAmountTotalWithoutTax, restDocumentItemDTO.originalAmountTotalWithoutTax) &&
        Objects.equals(this.originalAmountTotalTax, restDocumentItemDTO.originalAmountTotalTax) &&
        Objects.equals(this.gtu, restDocumentItemDTO.gtu) &&
        Objects.equals(this.name, restDocumentItemDTO.name) &&
        Objects.equals(this.sku, restDocumentItemDTO.sku) &&
        Objects.equals(this.ean, restDocumentItemDTO.ean) &&
        Objects.equals(this.unit, restDocumentItemDTO.unit) &&
        Objects.equals(this.type, restDocumentItemDTO.type);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal items hash alike. A new field must be added here,
    // in equals and in toString together.
    return Objects.hash(id, originalPriceWithTax, originalPriceWithoutTax, tax, quantity, originalAmountTotalWithTax, originalAmountTotalWithoutTax, originalAmountTotalTax, gtu, name, sku, ean, unit, type);
  }

  @Override
  public String toString() {
    // Produces a multi-line listing with one field per line, meant for logs and debugging.
    StringBuilder sb = new StringBuilder();
    sb.append("class RestDocumentItemDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    originalPriceWithTax: ").append(toIndentedString(originalPriceWithTax)).append("\n");
    sb.append("    originalPriceWithoutTax: ").append(toIndentedString(originalPriceWithoutTax)).append("\n");
    sb.append("    tax: ").append(toIndentedString(tax)).append("\n");
    sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
    sb.append("    originalAmountTotalWithTax: ").append(toIndentedString(originalAmountTotalWithTax)).append("\n");
    sb.append("    originalAmountTotalWithoutTax: ").append(toIndentedString(originalAmountTotalWithoutTax)).append("\n");
    sb.append("    originalAmountTotalTax: ").append(toIndentedString(originalAmountTotalTax)).append("\n");
    // The enum toString prints the code, so a gtu of _5 appears as 5.
    sb.append("    gtu: ").append(toIndentedString(gtu)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    sku: ").append(toIndentedString(sku)).append("\n");
    sb.append("    ean: ").append(toIndentedString(ean)).append("\n");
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
    // Null fields print as the word null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so a nested value whose text is "a\nb" prints as "a\n
    // b" and stays aligned under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
