/*
 * Names the tag that FindTagHandler should look up.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.order.TagName;

public record FindTagQuery(TagName tagName) {
}
