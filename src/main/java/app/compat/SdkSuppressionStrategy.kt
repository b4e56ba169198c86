/*
 * Routes reading and recording of suppressed exceptions to the JVM Throwable methods when the SDK
 * level is 19 or higher, or when it cannot be read, and to the inherited PlatformStrategy
 * behaviour otherwise.
 */
package app.compat

import platform.PlatformStrategy

open class SdkSuppressionStrategy : PlatformStrategy() {
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }

    private fun sdkAtLeast(api: Int) = SdkVersion.sdkInt?.let { it >= api } ?: true

    override fun suppressedExceptions(exception: Throwable): List<Throwable> =
        if (sdkAtLeast(19)) exception.suppressed.asList() else super.suppressedExceptions(exception)

    override fun addSuppressedException(
        cause: Throwable,
        exception: Throwable
    ) {
        if (sdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedException(cause, exception)
        }
    }
}
