/*
 * Describes a shipment by seven properties: an optional id, idExternal, postDate, media and
 * status, plus a required tracking number and carrierProviderId. Jackson reads and writes it
 * through the annotated accessors, and the fluent methods each set one field and return this, so a
 * shipment can be built in one chained expression. Requiredness exists only in annotations, and
 * the two required properties are written even when null. equals, hashCode and toString each cover
 * all seven fields.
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
 * Obiekt wysyłki
 */

@JsonPropertyOrder({
        // Puts id first and status last in the written JSON.
        RestOrderShipmentDTO3.JSON_PROPERTY_ID,
        RestOrderShipmentDTO3.JSON_PROPERTY_ID_EXTERNAL,
        RestOrderShipmentDTO3.JSON_PROPERTY_TRACKING,
        RestOrderShipmentDTO3.JSON_PROPERTY_CARRIER_PROVIDER_ID,
        RestOrderShipmentDTO3.JSON_PROPERTY_POST_DATE,
        RestOrderShipmentDTO3.JSON_PROPERTY_MEDIA,
        RestOrderShipmentDTO3.JSON_PROPERTY_STATUS
})
public class RestOrderShipmentDTO3 {
    public static final String JSON_PROPERTY_ID = "id";
    // A boxed Integer rather than an int, so an absent id stays null instead of becoming 0.
    @Nullable
    private Integer id;
    public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
    @Nullable
    private String idExternal;
    public static final String JSON_PROPERTY_TRACKING = "tracking";
    // Annotated non-null but left null by the constructor; this class never checks the annotation
    // at runtime.
    @Nonnull
    private String tracking;
    public static final String JSON_PROPERTY_CARRIER_PROVIDER_ID = "carrierProviderId";
    @Nonnull
    private Integer carrierProviderId;
    public static final String JSON_PROPERTY_POST_DATE = "postDate";
    @Nullable
    private OffsetDateTime postDate;
    public static final String JSON_PROPERTY_MEDIA = "media";
    @Nullable
    private String media;
    public static final String JSON_PROPERTY_STATUS = "status";
    // Free text: nothing here limits it to a set of values, so any string or null is kept as
    // given.
    @Nullable
    private String status;
    public RestOrderShipmentDTO3() {
    }
    /**
     * Unikalny identyfikator przesyłki.
    */
    public RestOrderShipmentDTO3 id(@Nullable Integer id) {
        this.id = id;
        // Returns this; for example new
        // RestOrderShipmentDTO3().id(10).tracking("T1").carrierProviderId(3).status("sent") builds
        // a shipment with both required fields in one expression.
        return this;
    }

    /**
     * Unikalny identyfikator przesyłki.
     * @return id
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ID, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getId() {
        return id;
    }


    // The setter and getter share the property name and inclusion rule, so reading and writing use
    // the same JSON key.
    @JsonProperty(value = JSON_PROPERTY_ID, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setId(@Nullable Integer id) {
        this.id = id;
    }


    /**
     * Unikalny identyfikator systemu zewnętrznego.
    */
    public RestOrderShipmentDTO3 idExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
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


    @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setIdExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
    }


    /**
     * Numer przesyłki
    */
    public RestOrderShipmentDTO3 tracking(@Nonnull String tracking) {
        this.tracking = tracking;
        return this;
    }

    /**
     * Numer przesyłki
     * @return tracking
     */
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TRACKING, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getTracking() {
        return tracking;
    }


    // Required only as annotation metadata; no code here rejects a null tracking.
    @JsonProperty(value = JSON_PROPERTY_TRACKING, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setTracking(@Nonnull String tracking) {
        this.tracking = tracking;
    }


    /**
     * Identyfikator dostawcy usługi kurierskiej
    */
    public RestOrderShipmentDTO3 carrierProviderId(@Nonnull Integer carrierProviderId) {
        this.carrierProviderId = carrierProviderId;
        return this;
    }

    /**
     * Identyfikator dostawcy usługi kurierskiej
     * @return carrierProviderId
     */
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_CARRIER_PROVIDER_ID, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Integer getCarrierProviderId() {
        return carrierProviderId;
    }


    // ALWAYS includes this property even when null, whereas the USE_DEFAULTS properties follow the
    // mapper's inclusion setting.
    @JsonProperty(value = JSON_PROPERTY_CARRIER_PROVIDER_ID, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setCarrierProviderId(@Nonnull Integer carrierProviderId) {
        this.carrierProviderId = carrierProviderId;
    }


    /**
     * Data wysyłki
    */
    public RestOrderShipmentDTO3 postDate(@Nullable OffsetDateTime postDate) {
        // The offset is kept and equals compares it, so the same instant given at two different
        // offsets yields unequal shipments.
        this.postDate = postDate;
        return this;
    }

    /**
     * Data wysyłki
     * @return postDate
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_POST_DATE, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public OffsetDateTime getPostDate() {
        return postDate;
    }


    @JsonProperty(value = JSON_PROPERTY_POST_DATE, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPostDate(@Nullable OffsetDateTime postDate) {
        this.postDate = postDate;
    }


    /**
     * Nazwa utworzonego etykiety
    */
    public RestOrderShipmentDTO3 media(@Nullable String media) {
        this.media = media;
        return this;
    }

    /**
     * Nazwa utworzonego etykiety
     * @return media
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_MEDIA, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getMedia() {
        return media;
    }


    @JsonProperty(value = JSON_PROPERTY_MEDIA, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setMedia(@Nullable String media) {
        this.media = media;
    }


    /**
     * Status wysyłki przesłany jako string
    */
    public RestOrderShipmentDTO3 status(@Nullable String status) {
        this.status = status;
        return this;
    }

    /**
     * Status wysyłki przesłany jako string
     * @return status
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_STATUS, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getStatus() {
        return status;
    }


    // Like every other setter here, a plain assignment with no trimming or validation.
    @JsonProperty(value = JSON_PROPERTY_STATUS, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check: a subclass instance never equals this class, and the reverse holds as
        // well.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestOrderShipmentDTO3 restOrderShipmentDTO3 = (RestOrderShipmentDTO3) o;
        // All seven fields must match; Objects.equals treats two nulls as equal, so a status unset
        // on both sides does not block equality.
        return Objects.equals(this.id, restOrderShipmentDTO3.id) &&
                Objects.equals(this.idExternal, restOrderShipmentDTO3.idExternal) &&
                Objects.equals(this.tracking, restOrderShipmentDTO3.tracking) &&
                Objects.equals(this.carrierProviderId, restOrderShipmentDTO3.carrierProviderId) &&
                Objects.equals(this.postDate, restOrderShipmentDTO3.postDate) &&
                Objects.equals(this.media, restOrderShipmentDTO3.media) &&
                Objects.equals(this.status, restOrderShipmentDTO3.status);
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals; keep both lists in step when adding a property,
        // and do not mutate an instance while it serves as a hash key.
        return Objects.hash(id, idExternal, tracking, carrierProviderId, postDate, media, status);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds a multi-line dump with one labelled line per field, in declaration order.
        sb.append("class RestOrderShipmentDTO3 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
        sb.append("    tracking: ").append(toIndentedString(tracking)).append("\n");
        sb.append("    carrierProviderId: ").append(toIndentedString(carrierProviderId)).append("\n");
        sb.append("    postDate: ").append(toIndentedString(postDate)).append("\n");
        sb.append("    media: ").append(toIndentedString(media)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
        // Indents continuation lines by four spaces; a null value becomes the text null.
        return o.toString().replace("\n", "\n    ");
    }
}
