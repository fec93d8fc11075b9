package unnamed;

/**
 * Attribute sets read from container and <fragment> tags, sorted by attribute id.
 */
public final class FragmentStyleables {
    // name (class), tag
    public static final int[] containerAttrs = {android.R.attr.name, android.R.attr.tag};
    // name (class), id, tag
    public static final int[] fragmentAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
}
