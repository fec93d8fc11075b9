package unnamed;

/**
 * Base of the app's fragments; subclasses need a public no-argument constructor.
 */
public class Fragment {
}
