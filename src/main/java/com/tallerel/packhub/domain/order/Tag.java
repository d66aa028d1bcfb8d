/*
 * Immutable tag with an id and a name. It can only be built through of, which throws a
 * NullPointerException if either value is null.
 */
package com.tallerel.packhub.domain.order;

import com.google.common.base.Preconditions;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class Tag {

    private final Integer id;
    private final String name;

    public static Tag of(Integer id, String name) {
        return new Tag(Preconditions.checkNotNull(id), Preconditions.checkNotNull(name));
    }
}
