/*
 * A border-slot value with a colour, a line width, and the width and height of its mark.
 */
package unnamed;

public class Marker extends Margin {
	public int color;

	public int width;

	public int markWidth;

	public int markHeight;

	public Marker(int color, int width, int markWidth, int markHeight) {
		this.color = color;
		this.width = width;
		this.markWidth = markWidth;
		this.markHeight = markHeight;
	}
}
