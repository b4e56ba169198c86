package app.util;

/**
 * What a converter may consult while it converts; the converters in the tree read nothing from it.
 */
public interface ConverterContext {
}
