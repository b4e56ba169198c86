package app.remote;

import java.util.concurrent.Future;

/**
 * A device that can install apps (the remote install service): its id and name, the version of an
 * installed package, and installing a product. Calls answer with a {@link Result} that completes
 * later.
 */
public interface InstallService {
    String getId();

    String getName();

    Result<String> getInstalledVersion(String packageName);

    Result<Void> installPackage(String productId);

    /** The pending answer of a call; the listener hears of it once it is done. */
    interface Result<T> extends Future<T> {
        void setListener(ResultListener<T> listener);
    }

    interface ResultListener<T> {
        void onResult(Result<T> result);
    }
}
