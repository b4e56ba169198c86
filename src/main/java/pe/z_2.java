package pe;

import ee.a1_2;
import ee.f1_2;

@a1_2
@f1_2(version = "1.3")
public enum z_2 {
    /**
     * Enum constants are singletons, so == checks against COROUTINE_SUSPENDED are reliable.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
