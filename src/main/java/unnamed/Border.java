/*
 * Extends the filled background with an edge colour and edge width.
 */
package unnamed;

/**
 * A background with an edge.
 */
public class Border extends Background {
	public int edgeColor;

	public int edgeWidth;

	/**
	 * Leaves edgeColor and edgeWidth at their default of zero.
	 */
	public Border(int color, int arcWidth, int arcHeight) {
		super(color, arcWidth, arcHeight);
	}

	public Border(int color, int arcWidth, int arcHeight, int edgeColor,
			int edgeWidth) {
		super(color, arcWidth, arcHeight);
		this.edgeColor = edgeColor;
		this.edgeWidth = edgeWidth;
	}
}
