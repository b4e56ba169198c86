package app.codec;

import org.jetbrains.annotations.NotNull;

import app.util.ConverterContext;
import app.web.NetworkInfo;

public final class ToStringConverter implements DataConverter<NetworkInfo, String> {
    @Override
    @NotNull
    public String convert(@NotNull NetworkInfo data, @NotNull ConverterContext context) {
        // The result is whatever NetworkInfo.toString yields, which this converter never
        // reformats.
        return data.toString();
    }
}
