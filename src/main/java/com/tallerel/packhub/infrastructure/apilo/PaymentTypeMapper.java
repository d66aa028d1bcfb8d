/*
 * Resolves payment type ids to names using a map fetched once from the Apilo payment map endpoint
 * and shared by all callers through an atomic reference.
 */
package com.tallerel.packhub.infrastructure.apilo;

import com.tallerel.packhub.infrastructure.apilo.model.MappingDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class PaymentTypeMapper {

    private final ApiloApis apiloApis;
    private final AtomicReference<Map<Integer, String>> cache = new AtomicReference<>();

    public PaymentTypeMapper(ApiloApis apiloApis) {
        this.apiloApis = apiloApis;
    }

    /**
     * Double-checked loading: the lock is taken only while the cache is empty, and the re-read
     * inside it stops waiting threads from fetching again. A failed load is not cached, so later
     * calls retry; until then the result is "-", and an id missing from a loaded map gives null.
     */
    public String getPaymentTypeName(int id) {
        Map<Integer, String> map = cache.get();
        if (map == null) {
            synchronized (this) {
                map = cache.get();
                if (map == null) {
                    map = loadFromApilo();
                    if (map != null) {
                        cache.set(map);
                    }
                }
            }
        }
        return map != null ? map.get(id) : "-";
    }

    @SuppressWarnings("unchecked")
    private Map<Integer, String> loadFromApilo() {
        try {
            ResponseEntity<List<MappingDTO>> response = apiloApis.getOrderApi()
                    .getRestOrdersPaymentMapWithHttpInfo().block();
            if (response == null || !response.getStatusCode().is2xxSuccessful()) {
                return null;
            }
            List<MappingDTO> mappingDTOs = response.getBody();
            if (mappingDTOs == null) {
                return null;
            }
            // HashMap::put accepts null names and lets a later duplicate id replace an earlier
            // one.
            return mappingDTOs.stream()
                    .collect(HashMap::new, (m, v) -> m.put(v.getId(), v.getName()), HashMap::putAll);
        } catch (Exception e) {
            return null;
        }
    }
}
