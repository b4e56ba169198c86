package app.annotation2;

import fe.y_2;
import fe.z_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files but not at runtime; usable on types, methods and constructors only.
 */
@Retention(RetentionPolicy.CLASS)
@Documented
@fe.u_2(
        allowedTargets = {
                y_2.CONSTRUCTOR,
                y_2.CLASS,
                y_2.FUNCTION,
        })
@fe.v_2(z_2.BINARY)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExperimentalApi {
}
