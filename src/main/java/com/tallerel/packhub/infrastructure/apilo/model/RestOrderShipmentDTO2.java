/*
 * Describes one shipment: a required tracking number and carrier provider id, plus an optional
 * external id, post date and media name. Jackson maps it through the annotated getters and
 * setters, and the builder-style methods assign one field and return this for chaining. The two
 * required properties are marked only in annotations and are written even when null; the optional
 * ones follow the mapper's default inclusion. equals, hashCode and toString all read the same five
 * fields.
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
        // The written order puts idExternal first and media last, regardless of declaration order.
        RestOrderShipmentDTO2.JSON_PROPERTY_ID_EXTERNAL,
        RestOrderShipmentDTO2.JSON_PROPERTY_TRACKING,
        RestOrderShipmentDTO2.JSON_PROPERTY_CARRIER_PROVIDER_ID,
        RestOrderShipmentDTO2.JSON_PROPERTY_POST_DATE,
        RestOrderShipmentDTO2.JSON_PROPERTY_MEDIA
})
public class RestOrderShipmentDTO2 {
    public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
    @Nullable
    private String idExternal;
    public static final String JSON_PROPERTY_TRACKING = "tracking";
    // tracking and carrierProviderId are annotated non-null, yet the no-argument constructor
    // leaves both null until a caller sets them; nothing in this class enforces the annotation.
    @Nonnull
    private String tracking;
    public static final String JSON_PROPERTY_CARRIER_PROVIDER_ID = "carrierProviderId";
    @Nonnull
    private Integer carrierProviderId;
    public static final String JSON_PROPERTY_POST_DATE = "postDate";
    // OffsetDateTime keeps the offset with the instant and its equals compares the offset too, so
    // 12:00+01:00 and 11:00Z are the same moment but make two shipments unequal.
    @Nullable
    private OffsetDateTime postDate;
    public static final String JSON_PROPERTY_MEDIA = "media";
    @Nullable
    private String media;
    public RestOrderShipmentDTO2() {
    }
    /**
     * Unikalny identyfikator systemu zewnętrznego.
    */
    public RestOrderShipmentDTO2 idExternal(@Nullable String idExternal) {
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
    public RestOrderShipmentDTO2 tracking(@Nonnull String tracking) {
        this.tracking = tracking;
        // Chaining example: new RestOrderShipmentDTO2().tracking("T1").carrierProviderId(3).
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


    // Nothing in this class validates the required flag; any enforcement is up to the mapper, and
    // the setter accepts whatever it is given.
    @JsonProperty(value = JSON_PROPERTY_TRACKING, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setTracking(@Nonnull String tracking) {
        this.tracking = tracking;
    }


    /**
     * Identyfikator dostawcy usługi kurierskiej
    */
    public RestOrderShipmentDTO2 carrierProviderId(@Nonnull Integer carrierProviderId) {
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


    // ALWAYS writes carrierProviderId even when null, so an unset value goes out as an explicit
    // null rather than being left out.
    @JsonProperty(value = JSON_PROPERTY_CARRIER_PROVIDER_ID, required =  true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setCarrierProviderId(@Nonnull Integer carrierProviderId) {
        this.carrierProviderId = carrierProviderId;
    }


    /**
     * Data wysyłki
    */
    public RestOrderShipmentDTO2 postDate(@Nullable OffsetDateTime postDate) {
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


    // USE_DEFAULTS defers to class- or mapper-level inclusion, so a null postDate may be omitted
    // or written as null depending on configuration.
    @JsonProperty(value = JSON_PROPERTY_POST_DATE, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPostDate(@Nullable OffsetDateTime postDate) {
        this.postDate = postDate;
    }


    /**
     * Nazwa utworzonego etykiety
    */
    public RestOrderShipmentDTO2 media(@Nullable String media) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass() excludes subclasses from equality.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestOrderShipmentDTO2 restOrderShipmentDTO2 = (RestOrderShipmentDTO2) o;
        // Compares field by field without null checks failing: two fields that are both null count
        // as equal.
        return Objects.equals(this.idExternal, restOrderShipmentDTO2.idExternal) &&
                Objects.equals(this.tracking, restOrderShipmentDTO2.tracking) &&
                Objects.equals(this.carrierProviderId, restOrderShipmentDTO2.carrierProviderId) &&
                Objects.equals(this.postDate, restOrderShipmentDTO2.postDate) &&
                Objects.equals(this.media, restOrderShipmentDTO2.media);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects always get equal hashes.
        return Objects.hash(idExternal, tracking, carrierProviderId, postDate, media);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RestOrderShipmentDTO2 {\n");
        sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
        sb.append("    tracking: ").append(toIndentedString(tracking)).append("\n");
        sb.append("    carrierProviderId: ").append(toIndentedString(carrierProviderId)).append("\n");
        sb.append("    postDate: ").append(toIndentedString(postDate)).append("\n");
        sb.append("    media: ").append(toIndentedString(media)).append("\n");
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
        // Four spaces after each newline line up nested text; for example "x\ny" becomes "x\n
        // y".
        return o.toString().replace("\n", "\n    ");
    }
}
