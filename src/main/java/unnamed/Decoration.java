/*
 * Fills a style's background slot with a solid paint.
 */
package unnamed;

public class Decoration extends Cursor {
	public SolidPaint paint;

	public Decoration(SolidPaint paint) {
		this.paint = paint;
	}
}
