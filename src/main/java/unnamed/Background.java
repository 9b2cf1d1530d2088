package unnamed;

/**
 * A background filled with its colour.
 */
public class Background extends Cursor {
	public int color;

	public int arcWidth;

	public int arcHeight;

	public Background(int color, int arcWidth, int arcHeight) {
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}
}
