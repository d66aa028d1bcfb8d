/*
 * Static holder that lets code outside Spring injection fetch beans; the context must be set
 * before any getBean call.
 */
package com.tallerel.packhub.infrastructure.context;

import lombok.Setter;

import org.springframework.context.ConfigurableApplicationContext;

public class SpringContext {

  @Setter private static ConfigurableApplicationContext context;

  public static <T> T getBean(Class<T> beanClass) {
    return context.getBean(beanClass);
  }
}
