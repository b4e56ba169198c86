package app.codec;

import org.jetbrains.annotations.NotNull;

import app.util.ConverterContext;
import okhttp3.HttpUrl;

public final class ToStringConverter implements DataConverter<HttpUrl, String> {
    @Override
    @NotNull
    public String convert(@NotNull HttpUrl data, @NotNull ConverterContext context) {
        // The result is whatever HttpUrl.toString yields, which this converter never
        // reformats.
        return data.toString();
    }
}
