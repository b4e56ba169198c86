/*
 * Turns a byte array into a ByteBuffer that wraps the same array.
 */
package app.codec;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import app.util.ConverterContext;

public final class ByteArrayConverter
implements DataConverter<byte[], ByteBuffer> {
	@Override
	@NotNull
	public ByteBuffer convert(@NotNull byte[] bytes, @NotNull ConverterContext context) {
		return ByteBuffer.wrap(bytes);
	}
}
