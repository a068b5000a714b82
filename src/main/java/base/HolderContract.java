package base;

/**
 * A holder of the views a presenter binds to.
 */
public interface HolderContract {
}
