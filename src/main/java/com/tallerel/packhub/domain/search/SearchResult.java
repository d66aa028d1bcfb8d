/*
 * One page of search results together with the total number of matches, built only through of.
 */
package com.tallerel.packhub.domain.search;

import com.google.common.base.Preconditions;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class SearchResult<T> {

    private final List<T> data;
    private final int totalCount;

    public static <T> SearchResult<T> of(int totalCount, List<T> data) {
        Preconditions.checkNotNull(data);
        // A totalCount of 0 is allowed. A negative count throws IllegalArgumentException and a
        // null list throws NullPointerException. totalCount is never compared with data.size().
        Preconditions.checkArgument(totalCount >= 0, "Total count must be greater or equal to zero");
        return new SearchResult<>(data, totalCount);
    }
}
