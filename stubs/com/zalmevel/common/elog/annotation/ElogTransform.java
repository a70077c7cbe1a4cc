// Stand-in for the platform's ElogTransform annotation, which is not served here: it labels
// types and fields for the operation log.
package com.zalmevel.common.elog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ElogTransform {

    String name();

    int labelId() default 0;

    boolean ignore() default false;
}
