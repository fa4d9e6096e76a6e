/*
 * Stand-in for Sugar ORM's @Ignore (see SugarRecord in this folder): a field marked with it is not
 * a column.
 */
package com.orm.dsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
