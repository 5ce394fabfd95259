/*
 * Stateless singleton, reachable only through instance because the constructor is private.
 */
package request;

public final class NullRequestData {

    public static final NullRequestData instance = new NullRequestData();

    @Override
    public String toString() {
        return "coil.request.NullRequestData";
    }

    private NullRequestData() {
    }
}
