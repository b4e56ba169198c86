package app.connection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.connect.WhisperLog;
import app.auth.AuthProvider;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import app.rpc.RpcMethod;
import org.apache.thrift.protocol.TProtocolException;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Dispatches one Thrift message per process call to the method of the same name on the service
 * object, using the RpcMethod annotation on the interface method for field ids and the oneway
 * flag.
 */
public class ServiceProcessor<T> implements TProcessor {
	/**
	 * Keyed by method name only, so overloaded interface methods share one entry and the last one
	 * seen wins.
	 */
	public Map<String, Class[]> _exceptionTypesByMethod;

	public static final String LOG_TAG = "TProcessorImpl";

	public Map<String, Method> _methodsByName;
	public Map<String, RpcMethod> _annotationsByMethod = new HashMap<String, RpcMethod>();

	public Class<T> _serviceClass;

	public T _service;

	public AuthProvider _authProvider;

	/**
     * Constructor.
     * 
     * @param serviceClass
     *            The service interface that is implemented by
     *            the object that should be called in process.
     * @param service
     *            The service object on which to invoke methods
     * @param authProvider
     *            Passed on when reading arguments and writing results
     */
    public ServiceProcessor(Class<T> serviceClass, T service,
            AuthProvider authProvider) {
        _exceptionTypesByMethod = new HashMap<String, Class[]>();
        _methodsByName = new HashMap<String, Method>();
        _serviceClass = serviceClass;
        _service = service;
        _authProvider = authProvider;

        // create a mapping between methods and names
        // so we don't have to search when the methods come in with
        // just a string
        for (Method m : _serviceClass.getMethods()) {
            String mname = m.getName();

            try {
                RpcMethod annotation = m.getAnnotation(RpcMethod.class);
                // Stored before the implementation lookup, so a method whose implementation lookup
                // fails still has an annotation entry but no method entry.
                _annotationsByMethod.put(mname, annotation);
                // get the corresponding method in the service implementation
                Method correspondingServiceMethod = _service.getClass()
                        .getMethod(mname, m.getParameterTypes());
                _methodsByName.put(mname, correspondingServiceMethod);
                _exceptionTypesByMethod.put(mname, m.getExceptionTypes());
            }

            catch (Exception e) {
                WhisperLog
                        .logError(LOG_TAG,
                                "Exception getting methods for service", e);
            }
        }
    }

	@Override
	public void process(TProtocol in, TProtocol out) throws TException {
		// read the request
		TMessage msg = in.readMessageBegin();
		// Every reply and error reuses this seqid so the client can match it to its request.
		int seqid = msg.seqid;

		WhisperLog.logDebug(LOG_TAG, "process called for " + _service.getClass().getName());
		// set once the end of the request message has been read
		boolean exceptionWasRead = false;
		RpcMethod mannotation = null;
		try {

			// get the method
			Method impl = _methodsByName.get(msg.name);
			if (impl == null) {
				// read extra data, bad method call.
				TProtocolUtil.skip(in, TType.STRUCT);
				in.readMessageEnd();

				// build up an exception.
				writeException(out, 1, msg.name, seqid, "Invalid method name: '" + msg.name + "'");
				// An unknown name still returns true because the request body was fully skipped
				// and the stream stays in a usable state.
				return;
			}

			mannotation = _annotationsByMethod.get(msg.name);
			if (mannotation == null) {
				WhisperLog.logWarning(LOG_TAG, "Cannot get annotation on method in ProcessImpl");
				// read extra data, bad method call.
				TProtocolUtil.skip(in, TType.STRUCT);
				in.readMessageEnd();
				writeException(out, 6, msg.name, seqid, "Bad Annotation");
				// Returns after skipping the argument struct, so the input stream stays in a
				// usable state.
				return;
			}

			short[] param_ids = mannotation.ids();
			short[] exception_ids = mannotation.exceptionIds();

			Class[] exception_types = _exceptionTypesByMethod.get(msg.name);

			// read the arguments to the method
			Type rt[] = impl.getGenericParameterTypes();
			WhisperLog.logDebug(LOG_TAG, "reading arguments for " + msg.name);
			// Argument order follows the annotation ids paired with the implementation's parameter
			// types; both arrays must line up one to one.
			Object args[] = MarshalHelper.readStructFields(in, param_ids, rt, _authProvider);
			in.readMessageEnd();
			// From here on the request has been fully consumed, so the error handlers must not
			// read the message end a second time.
			exceptionWasRead = true;

			// call the impl
			Object result = null;
			Throwable except = null;
			int exceptionIdx = -1;
			try {
				WhisperLog.logInfo(LOG_TAG, "calling method " + msg.name + "from class " + _service.getClass().getName());
				result = impl.invoke(_service, args);
			} catch (InvocationTargetException ite) {
				WhisperLog.logError(LOG_TAG, "Exception impl call in ProcessImpl.", ite);
				// if called hit an exception, we need to pull out the
				// actual
				// exception.

				Throwable cause = ite.getCause();
				// Only the exact declared class matches; a subclass of a declared exception is not
				// found here and is rethrown as a general failure.
				Class exceptionType = cause.getClass();
				// verify that this is an exception that can be thrown.

				for (int i = 0; i < exception_types.length; i++) {
					if (exceptionType.equals(exception_types[i])) {
						except = cause;
						exceptionIdx = i;
						break;
					}
				}
				if (except == null) // throw other exceptions
				{
					throw cause;
				}
			}

			// write the result, if the method was not oneway
			if (!mannotation.oneway()) {
				WhisperLog.logInfo(LOG_TAG, "writing result for " + msg.name);
				// validate the object before sending it.
				if (result != null) {
					// Only struct results are checked; lists, maps and primitives go out without
					// validation.
					if (MarshalHelper.toTType(impl.getGenericReturnType()) == TType.STRUCT) {
						validateResult(result);
					}
				}

				out.writeMessageBegin(new TMessage(impl.getName(), TMessageType.REPLY, seqid));
				out.writeStructBegin(new org.apache.thrift.protocol.TStruct(impl.getName() + "_result"));

				// write the success object, if present
				if (result != null) {
					// A null result with no declared exception writes an empty result struct, just
					// the field stop.
					MarshalHelper.writeField(out, (short) 0, impl.getGenericReturnType(), result, "success", false, _authProvider);
				} else if (except != null) {
					// write the exception
					MarshalHelper.writeField(out, exception_ids[exceptionIdx], exception_types[exceptionIdx], except, "exception", false, _authProvider);
				}

				out.writeFieldStop();
				out.writeStructEnd();
				out.writeMessageEnd();
				out.getTransport().flush();
			} else {
				WhisperLog.logDebug(LOG_TAG, "no result for one way method " + msg.name);

			}

			return;
		} catch (TProtocolException tde) {
			WhisperLog.logError(LOG_TAG, "Protocol Exception:", tde);
			// read end of frame to reset protocol to proper state
			if (!exceptionWasRead) {
				in.readMessageEnd();
			}

			// don't send a response if this method was oneway.
			if (mannotation != null && !mannotation.oneway()) {
				// Protocol failures answer with code 7, other failures below with code 6; oneway
				// calls and failures before the annotation lookup get no reply.
				writeException(out, 7, msg.name, seqid, tde.getMessage());
			}

			return;
		} catch (Throwable t) {
			WhisperLog.logError(LOG_TAG, "ProcessingImpl Exception:", t);
			// read end of frame to reset protocol to proper state
			if (!exceptionWasRead) {
				in.readMessageEnd();
			}

			// don't send a response if this method was oneway.
			if (mannotation != null && !mannotation.oneway()) {
				writeException(out, 6, msg.name, seqid, t.getMessage());
			}

			return;
		}
	}

	/**
	 * Writes an TApplicationException to the output protocol.
	 * 
	 * @param out
	 *            The output protocol to write to.
	 * @param code
	 *            The TApplicationException error code.
	 * @param method
	 *            The name of the RPC method to write the exception
	 *            against.
	 * @param seqid
	 *            The TMessage seqid of the exception being written.
	 * @param message
	 *            The string message to write with this exception
	 * @throws TException
	 */
	public final void writeException(TProtocol out, int code, String method, int seqid, String message) throws TException {

		TApplicationException ex = new TApplicationException(code, message);
		out.writeMessageBegin(new TMessage(method, TMessageType.EXCEPTION, seqid));
		ex.write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
	}

	/**
	 * Validates a result object by invoking the 'validate' method
	 * 
	 * @param result
	 *            The result object to validate.
	 * @throws TException
	 */
	public final void validateResult(Object result) throws TException {
		try {
			Class resultClass = result.getClass();

			// getMethod finds only a public validate taking no arguments; it throws rather than
			// returning null when there is none.
			Method validate = resultClass.getMethod("validate");
			if (validate != null) {
				validate.invoke(result);
			}

		} catch (SecurityException e) {
			WhisperLog.logWarning(LOG_TAG, "Exception calling validate.  data unvalidated");
		} catch (NoSuchMethodException e) {
			// no validate method, nothing to do.
			WhisperLog.logVerbose(LOG_TAG, "No validate method, data unvalidated");
		} catch (IllegalArgumentException e) {
			WhisperLog.logError(LOG_TAG, "Exception calling validate.  data unvalidated", e);
		} catch (IllegalAccessException e) {
			WhisperLog.logError(LOG_TAG, "Exception calling validate.  data unvalidated", e);
		} catch (InvocationTargetException e) {
			Throwable caused = e.getCause();
			// A TException from validate is passed on so the reply is not written; any other
			// validate failure is only logged and the result is still sent.
			if (caused instanceof TException) {
				throw (TException) caused;
			}
			WhisperLog.logError(LOG_TAG, "Exception calling validate.  data unvalidated", e);
		}
	}

}
