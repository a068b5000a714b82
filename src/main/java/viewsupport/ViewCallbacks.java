package viewsupport;

/**
 * Callbacks of a custom view.
 */
public interface ViewCallbacks {
}
