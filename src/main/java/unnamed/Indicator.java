/*
 * A border-slot value holding a colour and a line width.
 */
package unnamed;

public class Indicator extends Margin {
	public int color;

	public int width;

	public Indicator(int color, int width) {
		this.color = color;
		this.width = width;
	}
}
