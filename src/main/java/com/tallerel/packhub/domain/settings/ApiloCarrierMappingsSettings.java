/*
 * Ordered, mutable list of text rules that map a carrier name to a carrier account; each rule
 * matches by equality, containment or prefix. defaultSettings seeds seven rules. The add, move and
 * remove methods change the list in place and return this. Order is preserved: the two EQUALS
 * weekend rules sit ahead of the broader Paczkomat CONTAINS rule, and Kurier DPD sits ahead of
 * DPD.
 */
package com.tallerel.packhub.domain.settings;

import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class ApiloCarrierMappingsSettings {

    /**
     * Starts empty when the no-args constructor is used; the all-args constructor stores whatever
     * list it is given.
     */
    private List<Mapping> mappings = new ArrayList<>();

    public static ApiloCarrierMappingsSettings defaultSettings() {
        ApiloCarrierMappingsSettings settings = new ApiloCarrierMappingsSettings();
        settings.mappings.add(new Mapping("Paczkomat InPost - Paczka w Weekend", MappingType.EQUALS, CarrierAccountId.INPOST_LOCKER_WEEKEND));
        settings.mappings.add(new Mapping("Paczkomat InPost - Paczka weekendowa", MappingType.EQUALS, CarrierAccountId.INPOST_LOCKER_WEEKEND));
        settings.mappings.add(new Mapping("Paczkomat", MappingType.CONTAINS, CarrierAccountId.INPOST_LOCKER));
        settings.mappings.add(new Mapping("Kurier InPost", MappingType.CONTAINS, CarrierAccountId.INPOST_COURIER));
        settings.mappings.add(new Mapping("Kurier DPD", MappingType.CONTAINS, CarrierAccountId.DPD_COURIER));
        settings.mappings.add(new Mapping("DPD", MappingType.CONTAINS, CarrierAccountId.DPD_LOCKER));
        settings.mappings.add(new Mapping("DHL", MappingType.CONTAINS, CarrierAccountId.DHL));
        return settings;
    }

    public ApiloCarrierMappingsSettings addMapping(String text, MappingType mappingType, CarrierAccountId carrierAccountId) {
        this.mappings.add(new Mapping(text, mappingType, carrierAccountId));
        return this;
    }

    /**
     * Swaps the entry at index with the one above it, so [A,B,C] with index 2 becomes [A,C,B].
     * Index 0 and negative indexes change nothing. An index at or past the end throws
     * IndexOutOfBoundsException from remove.
     */
    public ApiloCarrierMappingsSettings moveMappingUp(int index) {
        if (index > 0) {
            Mapping mapping = this.mappings.remove(index);
            this.mappings.add(index - 1, mapping);
        }
        return this;
    }

    /**
     * Swaps the entry at index with the one below it, so [A,B,C] with index 0 becomes [B,A,C]. The
     * last entry stays put. A negative index passes the check and makes remove throw
     * IndexOutOfBoundsException.
     */
    public ApiloCarrierMappingsSettings moveMappingDown(int index) {
        if (index < this.mappings.size() - 1) {
            Mapping mapping = this.mappings.remove(index);
            this.mappings.add(index + 1, mapping);
        }
        return this;
    }

    /**
     * Out-of-range indexes are ignored here rather than throwing, unlike in the move methods.
     */
    public ApiloCarrierMappingsSettings removeMapping(int index) {
        if (index >= 0 && index < this.mappings.size()) {
            this.mappings.remove(index);
        }
        return this;
    }

    public record Mapping(String text, MappingType mappingType, CarrierAccountId carrierAccountId) {
    }

    public enum MappingType {
        CONTAINS, EQUALS, STARTS_WITH
    }
}
