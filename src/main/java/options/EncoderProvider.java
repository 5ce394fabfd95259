package options;

/**
 * Adds strategy selection on top of FileEncoder; the strategy may differ per Options.
 */
public interface EncoderProvider extends FileEncoder {

    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     *
     * @param options The options.
     */
    EncodeStrategy getEncoder(Options options);
}
