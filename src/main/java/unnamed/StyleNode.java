package unnamed;

/**
 * A node of the style tree. StyleSheet.findStyle resolves a node's style from its name, its
 * parent (the nearest named node above it) and its ancestor (an unnamed node between the two).
 */
public class StyleNode {
	public StyleNode parent;

	public StyleNode ancestor;

	public String name;

	/**
	 * The name an unnamed ancestor is matched by.
	 */
	protected String getUiTypeName() {
		return "item";
	}
}
