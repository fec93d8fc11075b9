package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** Lists keyed by string. */
public final class StringArrayMap extends HashMap<String, ArrayList> {
}
