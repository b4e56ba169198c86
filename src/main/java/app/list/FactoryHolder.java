/*
 * Exposes one shared instance through a static final field, with no state.
 */
package app.list;

public final class FactoryHolder {
	public static final FactoryHolder INSTANCE = new FactoryHolder();
}
