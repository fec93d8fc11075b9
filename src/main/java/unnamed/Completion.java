package unnamed;

/** Receives the outcome of a finished computation. */
public interface Completion {
}
