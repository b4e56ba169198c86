package app.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a service interface called over Thrift by ClientFactory's proxies and
 * ServiceProcessor: the Thrift field ids of its arguments and of its declared exceptions, in
 * order, and whether it is oneway (no reply).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcMethod {
    short[] ids();

    short[] exceptionIds() default {};

    boolean oneway() default false;
}
