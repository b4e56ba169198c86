/*
 * Converts service endpoints to and from a flat JSON object, one field per FieldHandler.
 * deserialize walks the object's names, looks each one up in FIELD_HANDLERS and lets the matching
 * handler read its value into a ServiceEndpoint.Builder. serialize asks every registered handler
 * to write its own name and value. Adding a field means adding a handler class and listing it in
 * FIELD_HANDLERS, so both directions pick it up.
 */
package app.cache;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.auth.AuthProvider;
import app.service.ServiceDescriptor;

public class ServiceEndpointSerializer implements AuthProvider {
	/**
	 * A handler's read is called just after its name is consumed and must consume exactly that one
	 * value, or the object loop in deserialize loses its place; write must emit both the name and
	 * the value.
	 */
	public interface FieldHandler {
		void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException;
		void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException;
		String getName();
	}
	
	/**
	 * Keyed by each handler's getName, so JSON names must be unique; the map is a HashMap, so the
	 * order in which serialize writes fields is not fixed.
	 */
	public static final Map<String, FieldHandler> FIELD_HANDLERS = buildHandlerMap(
			new UuidHandler(),
			new SidHandler(),
			new AccessLevelHandler(),
			new SecurityHandler(),
			new FlagsHandler(),
			new VersionHandler(),
			new AppDataHandler());
	
	/**
	 * A JSON null becomes Java null. Android's JsonReader.nextString also returns a number token
	 * in its string form, so 5 reads as "5".
	 */
	public static String readNullableString(JsonReader reader) throws IOException {
		if (reader.peek().equals(JsonToken.NULL)) {
			reader.nextNull();
			return null;
		} else {
			return reader.nextString();
		}
	}
	
	/**
	 * If two handlers share a name, the later one replaces the earlier; no handlers gives an empty
	 * map. The result cannot be modified.
	 */
	public static Map<String, FieldHandler> buildHandlerMap(FieldHandler...handlers) {
		Map<String, FieldHandler> handlerMap = new HashMap<String, FieldHandler>();
		for (FieldHandler handler : handlers) {
			handlerMap.put(handler.getName(), handler);
		}
		return Collections.unmodifiableMap(handlerMap);
	}
	
	public static class UuidHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			String value = readNullableString(reader);
			builder.setUuid(value);
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			writer.name(getName()).value(endpoint.getUuid());
		}
		
		@Override
		public String getName() {
			return "uuid";
		}
	}

	public static class SidHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			String value = readNullableString(reader);
			builder.setServiceId(value);
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			writer.name(getName()).value(endpoint.getServiceId());
		}
		
		@Override
		public String getName() {
			return "sid";
		}
	}

	public static class AccessLevelHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			// nextInt throws on a null or non-integer value, which aborts the whole deserialize
			// call.
			int value = reader.nextInt();
			builder.setAccessLevel(value);
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			writer.name(getName()).value(endpoint.getAccessLevel());
		}
		
		@Override
		public String getName() {
			return "accessLevel";
		}
	}

	public static class SecurityHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			builder.setSecurity(reader.nextInt());
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			writer.name(getName()).value(endpoint.getSecurity());
		}
		
		@Override
		public String getName() {
			return "security";
		}
	}

	public static class FlagsHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			builder.setFlags(reader.nextInt());
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			writer.name(getName()).value(endpoint.getFlags());
		}
		
		@Override
		public String getName() {
			return "flags";
		}
	}

	public static class VersionHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			int version = reader.nextInt();
			// The cast keeps only the low 16 bits, so 70000 is stored as 4464.
			builder.setVersion((short) version);
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			writer.name(getName()).value(endpoint.getVersion());
		}
		
		@Override
		public String getName() {
			return "version";
		}
	}

	public static class AppDataHandler implements FieldHandler {
		@Override
		public void read(JsonReader reader, ServiceEndpoint.Builder builder) throws IOException {
			String appData = readString(reader);
			// The JSON name is "appdata" but the extended-info key is "appData"; write looks up
			// the same camel-case key, so the two directions match.
			builder.putExtendedInfo("appData", appData);
		}
		
		@Override
		public void write(ServiceEndpoint endpoint, JsonWriter writer) throws IOException {
			// A missing value passes null to value(String), which writes a JSON null.
			writer.name(getName()).value(endpoint.getExtendedValues().getValue("appData"));
		}
		
		@Override
		public String getName() {
			return "appdata";
		}
	}

	@Override
	public ServiceDescriptor deserialize(String input) throws IOException {
		ServiceEndpoint.Builder serviceEndpointBuilder = new ServiceEndpoint.Builder();
		
		JsonReader reader = new JsonReader(new StringReader(input));
		reader.beginObject();
		while (reader.hasNext()) {
			final String fieldId = reader.nextName();
			FieldHandler handler = FIELD_HANDLERS.get(fieldId);
			if (handler != null) {
				handler.read(reader, serviceEndpointBuilder);
			} else {
				// A field without a handler, e.g. from another version, is skipped.
				reader.skipValue();
			}
		}
		reader.close();
		
		ServiceDescriptor serviceEndpoint = serviceEndpointBuilder.build();
		
		return serviceEndpoint;
	}

	@Override
	public String serialize(ServiceDescriptor serviceDescriptor) throws IOException {
		StringWriter stringWriter = new StringWriter();
		JsonWriter jsonWriter = new JsonWriter(stringWriter);
		
		// Checked before anything is written, so a rejected descriptor leaves no partial output.
		if(!(serviceDescriptor instanceof ServiceEndpoint))
		{
			throw new IOException("No mechanism to serialize non ServiceEndpointImpl objects");
		}
		
		ServiceEndpoint serviceEndpoint = (ServiceEndpoint) serviceDescriptor;
		
		jsonWriter.beginObject();
		// Each handler writes one name/value pair; deserialize matches by name, so field order
		// does not matter for reading back.
		for (FieldHandler handler : FIELD_HANDLERS.values()) {
			handler.write(serviceEndpoint, jsonWriter);
		}
		jsonWriter.endObject();
		jsonWriter.close();
		return stringWriter.toString();
	}

	/**
	 * Same as readNullableString, so a JSON null app-data value is stored as null.
	 */
	public static String readString(JsonReader reader) throws IOException {
		return readNullableString(reader);
	}

}
