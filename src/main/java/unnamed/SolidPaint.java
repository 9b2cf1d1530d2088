/*
 * Holds a colour value and an alpha flag; Decoration wraps it.
 */
package unnamed;

/**
 * A colour.
 */
public class SolidPaint {
	public int color;

	public boolean alpha;

	public SolidPaint(int color, boolean alpha) {
		this.color = color;
		this.alpha = alpha;
	}
}
