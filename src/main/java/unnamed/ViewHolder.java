package unnamed;

/**
 * Base of the popups that follow an anchor view's layout.
 */
public abstract class ViewHolder {
}
