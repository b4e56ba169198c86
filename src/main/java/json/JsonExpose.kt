package json

/**
 * Marks the fields that take part in JSON serialization; unmarked fields stay local.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonExpose
