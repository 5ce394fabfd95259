package options;

import java.io.IOException;

import resource.Resource;

/**
 * canDecode may itself throw IOException, so checking whether data can be decoded can fail before
 * decode runs.
 */
public interface ResourceDecoder {

    /**
     * Decode the resource.
     *
     * @param data The data to decode.
     * @param width The target width.
     * @param height The target height.
     * @param options The options.
     */
    Resource decode(Object data, int width, int height, Options options) throws IOException;

    /**
     * Return true if the resource can be decoded.
     *
     * @param data The data to decode.
     * @param options The options.
     */
    boolean canDecode(Object data, Options options) throws IOException;
}
