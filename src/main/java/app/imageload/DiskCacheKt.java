package app.imageload;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import okio.FileSystem;
import okio.Path;
import okhttp3.internal.Util;

public final class DiskCacheKt {
    /**
     * Deletes everything inside the directory but keeps the directory itself. A missing directory
     * is ignored; the first failure is thrown after all entries were tried.
     */
    public static final void deleteRecursively(@NotNull FileSystem fileStore, @NotNull Path dir) {
        try {
            List<Path> children;
            try {
                children = fileStore.list(dir);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException firstError = null;
            for (Path child : children) {
                try {
                    // A subdirectory is emptied before it is deleted, because its contents go
                    // first.
                    if (fileStore.metadata(child).isDirectory()) {
                        deleteRecursively(fileStore, child);
                    }
                    fileStore.delete(child);
                } catch (IOException e) {
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, checked IOException included, without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an empty file when it does not exist yet.
     */
    public static final void deleteEntry(@NotNull FileSystem fileStore, @NotNull Path file) throws IOException {
        if (!fileStore.exists(file)) {
            // Opening a sink creates the file. It is closed right away without writing.
            Util.closeQuietly(fileStore.sink(file));
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable passes through as is. The return
     * type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
