package unnamed;

/**
 * One measure-and-solve pass over the dependency graph, handed to each run as it applies.
 */
public final class LayoutPass {
}
