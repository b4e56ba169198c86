package invocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the handler method by reflection; an exception thrown by the handler is passed on as it
 * was thrown.
 */
public class DirectInvocation implements SubscriberMethodInvocation<Object> {
    public final Method method;

    public DirectInvocation(Method method) {
        this.method = method;
    }

    @Override
    public void invoke(Object listener, Object message) throws Throwable {
        try {
            method.invoke(listener, message);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
