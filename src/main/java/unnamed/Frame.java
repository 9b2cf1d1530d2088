/*
 * A border-slot value holding a colour and a line width.
 */
package unnamed;

public class Frame extends Margin {
	public int color;

	public int width;

	public Frame(int color, int width) {
		this.color = color;
		this.width = width;
	}
}
