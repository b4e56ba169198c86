package app.marshal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a plain class as a Thrift field for MarshalHelper: its Thrift id and, for a
 * primitive field tracked in the class's __isset_vector, its index there (-1 when not tracked).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ThriftField {
    short id();

    int isSetIndex() default -1;
}
