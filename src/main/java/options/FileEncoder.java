package options;

import java.io.File;

/**
 * Reports failure by returning false; no checked exception is declared.
 */
public interface FileEncoder {

    /**
     * Write the data to the {@link File}.
     *
     * @param data The data.
     * @param file The destination file.
     * @param options The options.
     * @return Whether encoding succeeded.
     */
    boolean encode(Object data, File file, Options options);
}
