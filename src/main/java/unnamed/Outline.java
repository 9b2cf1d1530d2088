/*
 * A border-slot value holding a colour and a line width.
 */
package unnamed;

public class Outline extends Margin {
	public int color;

	public int width;

	public Outline(int color, int width) {
		this.color = color;
		this.width = width;
	}
}
