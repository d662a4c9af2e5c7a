// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Producer {
  Class<?> of() default Void.class;

  Class<?> ext() default Void.class;

  String staticConstructor() default "";

  Class<?> scope() default Void.class;

  boolean singleton() default false;
}
