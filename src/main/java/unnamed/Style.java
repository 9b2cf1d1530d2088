package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * How an item is laid out and drawn. Attributes are keyed by number: 1 names the focused variant,
 * 9 the image that marks a selected choice.
 */
public class Style {
	/**
	 * Marker values in the attribute arrays.
	 */
	public static final Object PARENT = new Object();
	public static final Object NONE = new Object();

	public String id;

	public int marginLeft, marginRight, marginTop, marginBottom;

	public int paddingLeft, paddingRight, paddingTop, paddingBottom,
			paddingVertical, paddingHorizontal;

	/**
	 * MIDP Item.LAYOUT_* bits
	 */
	public int layout;

	public int fontColor;

	public SolidPaint fontColorPaint;

	public Font font;

	public Cursor background;

	public Margin border;

	public short[] attributeKeys;

	public Object[] attributeValues;

	/**
	 * Images loaded from the attributes, by location
	 */
	private Hashtable images;

	public Style(int marginLeft, int marginRight, int marginTop,
			int marginBottom, int paddingLeft, int paddingRight,
			int paddingTop, int paddingBottom, int paddingVertical,
			int paddingHorizontal, int layout, int fontColor,
			SolidPaint fontColorPaint, Font font, Cursor background,
			Margin border, short[] attributeKeys, Object[] attributeValues) {
		this.marginLeft = marginLeft;
		this.marginRight = marginRight;
		this.marginTop = marginTop;
		this.marginBottom = marginBottom;
		this.paddingLeft = paddingLeft;
		this.paddingRight = paddingRight;
		this.paddingTop = paddingTop;
		this.paddingBottom = paddingBottom;
		this.paddingVertical = paddingVertical;
		this.paddingHorizontal = paddingHorizontal;
		this.layout = layout;
		this.fontColor = fontColor;
		this.fontColorPaint = fontColorPaint;
		this.font = font;
		this.background = background;
		this.border = border;
		this.attributeKeys = attributeKeys;
		this.attributeValues = attributeValues;
	}

	/**
	 * Gets the value of an attribute, or null.
	 */
	public Object getAttribute(int key) {
		if (attributeKeys != null)
			for (int i = 0; i < attributeKeys.length; i++)
				if (attributeKeys[i] == key)
					return attributeValues[i];
		return null;
	}

	/**
	 * Gets the image an attribute names, loading it on first use.
	 * 
	 * @return the image, or null when the attribute names none or it cannot be read
	 */
	public Image getImage(int key) {
		Object location = getAttribute(key);
		if (!(location instanceof String))
			return null;

		if (images == null)
			images = new Hashtable();

		Image r = (Image) images.get(location);
		if (r == null) {
			try {
				r = StyleSheet.loadImage((String) location, null, true);
			} catch (IOException e) {
				return null;
			}
			images.put(location, r);
		}
		return r;
	}

	/**
	 * Gets the style drawn for a focused item: attribute 1, else the sheet's focused style.
	 */
	public Style getFocusedStyle() {
		Object r = getAttribute(1);
		return r instanceof Style ? (Style) r : StyleSheet.focusedStyle;
	}

	/**
	 * Forgets what was resolved from the attributes, so it is loaded again on next use.
	 */
	public void reset() {
		images = null;
	}
}
