/*
 * Holds one immutable integer code, the value ResultSink.deliver stores.
 */
package unnamed;

public final class Result {
    public final int code;

    public Result(int code) {
        this.code = code;
    }
}
