package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * One choice of a choice group: a text with an optional image, marked when selected.
 */
public class Choice extends Item {
	public boolean selected;

	public Image image;

	/**
	 * The group's type: List.EXCLUSIVE, MULTIPLE or IMPLICIT
	 */
	public int type;

	/**
	 * True from activate() to dismiss(): the choice is drawn pressed
	 */
	public boolean pressed;

	public Choice(String text, Image image, int type, Style style) {
		super(text, true, style, -1);
		this.image = image;
		this.type = type;
	}

	public void setChecked(boolean checked) {
		selected = checked;
	}

	public void activate() {
		pressed = true;
		refresh();
	}

	public void dismiss() {
		pressed = false;
		refresh();
	}

	int lineHeight() {
		int h = super.lineHeight();
		return image != null && image.getHeight() > h ? image.getHeight() : h;
	}

	/**
	 * Paints the mark column, the image and the text, one pixel down and right when pressed.
	 */
	void paintLine(Graphics g, Style s, int x, int y) {
		int h = style.font.getHeight();
		if (pressed) {
			x++;
			y++;
		}
		if (selected) {
			Image mark = style.getImage(9);
			g.setColor(s.fontColor);
			if (mark != null)
				g.drawImage(mark, x, y, Graphics.TOP | Graphics.LEFT);
			else if (type == List.MULTIPLE)
				g.fillRect(x + 2, y + 2, h - 4, h - 4);
			else
				g.fillArc(x + 2, y + 2, h - 4, h - 4, 0, 360);
		}
		x += h;
		if (image != null) {
			g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
			x += image.getWidth() + style.paddingHorizontal;
		}
		super.paintLine(g, s, x, y);
	}
}
