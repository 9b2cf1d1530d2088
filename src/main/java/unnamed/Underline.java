/*
 * A background-slot value holding only a colour.
 */
package unnamed;

public class Underline extends Cursor {
	public int color;

	public Underline(int color) {
		this.color = color;
	}
}
