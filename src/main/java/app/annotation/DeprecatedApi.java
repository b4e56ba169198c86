package app.annotation;

import ee.c1_2;
import ee.f1_2;

import fe.v_2;
import fe.x_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@v_2(fe.z_2.BINARY)
@x_2
@Documented
@Retention(RetentionPolicy.CLASS)
@c1_2(level = c1_2.z_2.WARNING)
@f1_2(version = "1.4")
public @interface DeprecatedApi {
}
