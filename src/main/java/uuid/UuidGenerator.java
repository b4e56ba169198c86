package uuid;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the identity of this device for the platform; the platform keeps the first one it makes.
 */
public final class UuidGenerator {
    private UuidGenerator() {
    }

    public static String generate(Context context) {
        return UUID.randomUUID().toString();
    }
}
