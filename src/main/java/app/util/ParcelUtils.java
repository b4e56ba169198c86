/*
 * Converts Parcelable objects to raw parcel bytes and back. marshall writes an object into a fresh
 * Parcel, copies its bytes and recycles it. unmarshall loads bytes into a Parcel through
 * obtainParcel and hands it to the given creator.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    /**
     * this converts bytes into a parcelable object
     * */
    public static <T extends Parcelable> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = obtainParcel(bytes);
        return creator.createFromParcel(parcel);
    }

    public static Parcel obtainParcel(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Unmarshalling leaves the read position at the end, so it is reset to 0 for the creator
        // to read from the start.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * this converts a parcelable object into bytes
     * */
    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        // Flags 0 requests an ordinary write with no return-value flags.
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
