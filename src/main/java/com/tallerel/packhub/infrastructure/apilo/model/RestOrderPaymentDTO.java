/*
 * Holds one order payment as a mutable bean that Jackson reads and writes through the annotated
 * getters and setters. Code building one can instead chain the fluent methods, each of which
 * assigns a single field and returns the same instance. Only type is marked required, and only in
 * annotations, since no constructor or method checks it. equals, hashCode and toString all cover
 * the same five fields, so two payments with matching values compare equal and hash alike.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Obiekt płatności
 */

@JsonPropertyOrder({
        // Fixes the order in which the five properties are written, whatever the order of fields
        // or methods below.
        RestOrderPaymentDTO.JSON_PROPERTY_ID_EXTERNAL,
        RestOrderPaymentDTO.JSON_PROPERTY_TYPE,
        RestOrderPaymentDTO.JSON_PROPERTY_PAYMENT_DATE,
        RestOrderPaymentDTO.JSON_PROPERTY_AMOUNT,
        RestOrderPaymentDTO.JSON_PROPERTY_COMMENT
})
public class RestOrderPaymentDTO {
    // Each JSON_PROPERTY constant is the wire name shared by the order list and both accessor
    // annotations, so renaming a property means changing only its constant.
    public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
    @Nullable
    private String idExternal;
    public static final String JSON_PROPERTY_TYPE = "type";
    // Annotated non-null, but a freshly constructed instance holds null here until type() or
    // setType() runs.
    @Nonnull
    private Integer type;
    public static final String JSON_PROPERTY_PAYMENT_DATE = "paymentDate";
    @Nullable
    private OffsetDateTime paymentDate;
    public static final String JSON_PROPERTY_AMOUNT = "amount";
    // Kept as text that nothing here parses or validates, so a value such as "12.50" is passed on
    // exactly as received.
    @Nullable
    private String amount;
    public static final String JSON_PROPERTY_COMMENT = "comment";
    @Nullable
    private String comment;
    public RestOrderPaymentDTO() {
    }
    /**
     * Unikalny identyfikator systemu zewnętrznego.
    */
    public RestOrderPaymentDTO idExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
        // Returning this lets calls chain, for example new
        // RestOrderPaymentDTO().type(0).amount("10.00").
        return this;
    }

    /**
     * Unikalny identyfikator systemu zewnętrznego.
     * @return idExternal
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getIdExternal() {
        return idExternal;
    }


    // The setter carries the same name and inclusion rule as the getter, so reading and writing
    // use one JSON key for this field.
    @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setIdExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
    }


    /**
     * Typ płatności 0 - zwykla, 1 - przy pobraniu
    */
    public RestOrderPaymentDTO type(@Nonnull Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Typ płatności 0 - zwykla, 1 - przy pobraniu
     * @return type
     */
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TYPE, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Integer getType() {
        return type;
    }


    // The required flag is annotation metadata only; no code here rejects a null type or any
    // integer other than 0 or 1.
    @JsonProperty(value = JSON_PROPERTY_TYPE, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setType(@Nonnull Integer type) {
        this.type = type;
    }


    /**
     * Data płatności
    */
    public RestOrderPaymentDTO paymentDate(@Nullable OffsetDateTime paymentDate) {
        this.paymentDate = paymentDate;
        return this;
    }

    /**
     * Data płatności
     * @return paymentDate
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PAYMENT_DATE, required =  false)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public OffsetDateTime getPaymentDate() {
        return paymentDate;
    }


    // ALWAYS makes paymentDate and amount appear even when null, while idExternal and comment use
    // USE_DEFAULTS and follow the mapper's own inclusion setting, which may drop nulls.
    @JsonProperty(value = JSON_PROPERTY_PAYMENT_DATE, required =  false)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setPaymentDate(@Nullable OffsetDateTime paymentDate) {
        this.paymentDate = paymentDate;
    }


    /**
     * Kwota płatności
    */
    public RestOrderPaymentDTO amount(@Nullable String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Kwota płatności
     * @return amount
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_AMOUNT, required =  false)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getAmount() {
        return amount;
    }


    @JsonProperty(value = JSON_PROPERTY_AMOUNT, required =  false)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setAmount(@Nullable String amount) {
        this.amount = amount;
    }


    /**
     * Komentarz
    */
    public RestOrderPaymentDTO comment(@Nullable String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * Komentarz
     * @return comment
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_COMMENT, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getComment() {
        return comment;
    }


    @JsonProperty(value = JSON_PROPERTY_COMMENT, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestOrderPaymentDTO restOrderPaymentDTO = (RestOrderPaymentDTO) o;
        // Objects.equals treats two null fields as equal, so two freshly constructed instances
        // with every field null compare equal.
        return Objects.equals(this.idExternal, restOrderPaymentDTO.idExternal) &&
                Objects.equals(this.type, restOrderPaymentDTO.type) &&
                Objects.equals(this.paymentDate, restOrderPaymentDTO.paymentDate) &&
                Objects.equals(this.amount, restOrderPaymentDTO.amount) &&
                Objects.equals(this.comment, restOrderPaymentDTO.comment);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares; because every field is mutable, changing
        // one after the object is stored in a hash-based set or used as a map key leaves it in the
        // wrong bucket.
        return Objects.hash(idExternal, type, paymentDate, amount, comment);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces one labelled line per property inside braces, with a null value shown as the
        // word null.
        sb.append("class RestOrderPaymentDTO {\n");
        sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    paymentDate: ").append(toIndentedString(paymentDate)).append("\n");
        sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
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
        // A multi-line nested value lines up under its label; for example "a\nb" becomes "a\n
        // b".
        return o.toString().replace("\n", "\n    ");
    }
}
