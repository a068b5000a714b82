package callbacks;

/**
 * A choice made in a view, handed on as its position.
 */
public interface ClickAction {
	void invoke(int position);
}
