package app.file;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import coil.request.Options;

public final class FileCacheKeyProvider implements CacheKeyProvider<File> {

    public final boolean withTimestamp;

    public FileCacheKeyProvider(final boolean withTimestamp) {
        this.withTimestamp = withTimestamp;
    }

    /**
     * Never returns null; when timestamps are on, editing the file changes the key, for example
     * "a.png:1700" becomes "a.png:1800".
     */
    @NotNull
    @Override
    public String buildKey(@NotNull final File file, @NotNull final Options options) {
        // lastModified is 0 for a missing file, which still yields a usable key such as "path:0".
        return withTimestamp ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
