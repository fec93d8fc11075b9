package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public final class IoUtils {
    private IoUtils() {
    }

    /** Reads the reader to its end. */
    public static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[8192];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, count);
        }
        return builder.toString();
    }

    /** Closes after a failure; an error while closing is added to the failure as suppressed. */
    public static void closeAfterError(Closeable closeable, Throwable error) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (error != null) {
                error.addSuppressed(closeError);
            }
        }
    }
}
