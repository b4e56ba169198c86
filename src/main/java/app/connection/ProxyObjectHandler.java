package app.connection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Implements the standard invocation handler methods for the Object interface.
 */

public class ProxyObjectHandler implements InvocationHandler {

	/**
	 * Added to the handler's own hash, so every proxy sharing this handler reports the same
	 * hashCode.
	 */
	public static final int HASH_OFFSET = 124;

	public ProxyObjectHandler() {

	}

	/**
	 * Attempts to find a definition of the method, and dispatch based on that
	 * definition. If no such method is found, an UnsupportedOperationException
	 * is thrown.
	 * 
	 * @param proxy
	 *            The object the method was invoked on.
	 * @param method
	 *            The method the call was invoked on.
	 * @param args
	 *            The arguments to the method.
	 * @return The result of the method invocation
	 * @exception UnsupportedOperationException
	 *                Thrown if the method call is invalid, or can't be called
	 *                remotely.
	 * @exception Throwable
	 *                Any other exception, as a result of the method invocation.
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		String methodName = method.getName();

		try {
			// Only methods declared on Object itself pass this check; any interface method is
			// rejected before dispatch.
			Object.class.getDeclaredMethod(methodName, method
					.getParameterTypes());
		} catch (NoSuchMethodException nme) {
			// bad method call.
			throw new UnsupportedOperationException("Bad Method Call:"
					+ methodName);
		}

		if (methodName.equals("hashCode")) {
			return identityHash(proxy);
		} else if (methodName.equals("equals")) {
			// Reference identity: a proxy equals only itself, so even clones sharing the handler
			// are unequal.
			return sameObject(proxy, args[0]) ? Boolean.TRUE : Boolean.FALSE;
		} else if (methodName.equals("clone")) {
			return cloneProxy(proxy);
		} else if (methodName.equals("toString")) {
			return describeObject(proxy);
		} else if (methodName.equals("finalize")) {
			finalizeObject(proxy);
			return null;
		} else {
			throw new UnsupportedOperationException("Bad Method Call:"
					+ methodName);
		}
	}

	/**
	 * Method which determines whether this proxy object is the same as another
	 * object. The two objects are equivalent if they are the same reference.
	 * 
	 * @param proxy
	 *            The proxy object the invocation originated on
	 * @param otherObj
	 *            The object to compare against.
	 * @return true if both references point to the same object, false if not
	 */
	public boolean sameObject(Object proxy, Object otherObj) {
		return proxy == otherObj;
	}

	/**
	 * Creates a proxy object that uses the underlying invocation handler of the
	 * supplied proxy and implements the same interfaces.
	 * 
	 * @param proxy
	 *            the proxy object the invocation originated on.
	 * @return A new proxy object sharing the invocation handler of the
	 *         supplied proxy.
	 * @exception CloneNotSupportedException
	 *                If the object is not cloneable.
	 */
	public Object cloneProxy(Object proxy) throws CloneNotSupportedException {
		// The clone shares the same handler, so it sends calls to the same target and has the same
		// hashCode while being unequal to the original.
		return Proxy.newProxyInstance(
				proxy.getClass().getClassLoader(),
				proxy.getClass().getInterfaces(),
				Proxy.getInvocationHandler(proxy));
	}

	/**
	 * Computes the hashcode of the underlying proxy object. By default, this
	 * returns the hash code of this handler shifted by a fixed
	 * offset
	 * 
	 * @param proxy
	 *            The proxy object the invocation originated on.
	 * @return The hashCode the underlying proxy object.
	 */
	public int identityHash(Object proxy) {
		return this.hashCode() + HASH_OFFSET;
	}

	/**
	 * The human-readable description of the underlying proxy object. By
	 * default, this returns the class name
	 * 
	 * @param proxy
	 *            The proxy object the invocation originated on.
	 * @return The description of the underlying proxy object.
	 */
	public String describeObject(Object proxy) {
		// Proxy class names are generated at runtime, so this text tells proxies apart only by
		// class, not by instance.
		return proxy.getClass().getName();
	}

	/**
	 * Override to add proxy shutdown logic.
	 * @throws Throwable
	 */
	public void finalizeObject(Object proxy) throws Throwable {
	}
}
