/*
 * Finds an Apilo order tag by name: it fetches all tags and returns the first whose name exactly
 * equals the TagName's getName(). Apilo errors are logged and turned into an empty result, so
 * callers cannot tell a failure from a missing tag.
 */
package com.tallerel.packhub.application.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.domain.order.Tag;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class FindTagHandler {

    private final ApiloClient apiloClient;

    public FindTagHandler(ApiloClient apiloClient) {
        this.apiloClient = apiloClient;
    }

    public Optional<Tag> handle(FindTagQuery tagQuery) {
        Preconditions.checkNotNull(tagQuery);
        Preconditions.checkNotNull(tagQuery.tagName());
        try {
            // Tags are fetched from Apilo on every call, and nothing is cached here.
            return apiloClient.getOrderTags().stream()
                    .filter(tag -> tag.getName().equals(tagQuery.tagName().getName()))
                    .findFirst();
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            log.error("Error during findTag", e);
            return Optional.empty();
        }
    }
}
