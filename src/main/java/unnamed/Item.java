package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * An item of a screen: a label over its child items, laid out top to bottom.
 */
public class Item extends StyleNode {
	public Vector items = new Vector();

	public String label;

	public Style style;

	/**
	 * Style drawn while focused, or null for the focused variant of style
	 */
	public Style focusedStyle;

	public boolean dismissable;

	/**
	 * 0 when focus and number keys pass the item by
	 */
	public int selectable;

	public Item focusedItem;

	public int focusIndex = -1;

	/**
	 * True once the item stands on a screen
	 */
	public boolean attached;

	public boolean needsLayout;

	/**
	 * A change left for the next paint, at pendingIndex
	 */
	public boolean changed;

	public int pendingIndex = -1;

	/**
	 * Height as laid out, margins included
	 */
	public int height;

	Screen screen;

	public Item(String label, boolean dismissable, Style style, int selectable) {
		this.label = label;
		this.dismissable = dismissable;
		this.style = style;
		this.selectable = selectable;
	}

	public Item itemAt(int index) {
		return (Item) items.elementAt(index);
	}

	/**
	 * Appends a child and links it, with its subtree, below this node.
	 */
	public void attachNode(Item child) {
		items.addElement(child);
		link(child);
		if (attached)
			needsLayout = true;
	}

	void link(Item child) {
		boolean named = name != null || parent == null;
		child.parent = named ? this : parent;
		child.ancestor = named ? null : this;
		child.screen = screen;
		if (screen != null)
			child.attach();
		for (int i = 0; i < child.items.size(); i++)
			child.link(child.itemAt(i));
	}

	/**
	 * Called once the item stands on a screen.
	 */
	void attach() {
		attached = true;
		if (style == null)
			style = name != null ? StyleSheet.findStyle(this)
					: StyleSheet.defaultStyle;
		needsLayout = true;
	}

	public Screen getScreen() {
		return screen;
	}

	public void refresh() {
		if (screen != null)
			screen.repaint();
	}

	/**
	 * Tells the screen's listener that the user changed this item.
	 */
	public void notifyChanged() {
		if (screen != null && screen.itemListener != null)
			screen.itemListener.itemChanged(this);
	}

	public void setStyle(Style style) {
		setStyle(style, true);
	}

	/**
	 * @param unfocusedMode
	 *            true to set the style drawn normally, false the one drawn while focused
	 */
	public void setStyle(Style style, boolean unfocusedMode) {
		if (unfocusedMode)
			this.style = style;
		else
			focusedStyle = style;
		if (attached)
			needsLayout = true;
	}

	/**
	 * Offers the key to the focused child, then moves focus with UP and DOWN.
	 * 
	 * @return false when nothing was done
	 */
	protected boolean handleKey(int keyCode, int gameAction) {
		if (focusedItem != null && focusedItem.handleKey(keyCode, gameAction))
			return true;
		if (gameAction == Canvas.UP)
			return moveFocus(-1);
		return gameAction == Canvas.DOWN && moveFocus(1);
	}

	/**
	 * Focuses the next selectable child in direction step, entering it from its near end.
	 */
	boolean moveFocus(int step) {
		for (int i = focusIndex + step; i >= 0 && i < items.size(); i += step) {
			Item it = itemAt(i);
			if (it.selectable != 0) {
				if (focusedItem != null)
					focusedItem.focusedItem = null;
				focusIndex = i;
				focusedItem = it;
				it.focusIndex = step > 0 ? -1 : it.items.size();
				it.moveFocus(step);
				return true;
			}
		}
		return false;
	}

	protected boolean handleSelectKey(int keyCode, int gameAction) {
		return focusedItem != null
				&& focusedItem.handleSelectKey(keyCode, gameAction);
	}

	/**
	 * Lays out the children from their styles, and then this item.
	 */
	public void relayout() {
		needsLayout = false;
		changed = false;
		for (int i = 0; i < items.size(); i++)
			itemAt(i).relayout();
		measure();
	}

	/**
	 * Lays out one child again after its state changed.
	 */
	public void updateItem(int index, Item item, int mode) {
		item.relayout();
		measure();
	}

	void measure() {
		height = style.marginTop + style.paddingTop + lineHeight()
				+ style.paddingBottom + style.marginBottom;
		for (int i = 0; i < items.size(); i++)
			height += itemAt(i).height;
	}

	/**
	 * Applies a layout or a change left for this paint.
	 * 
	 * @return true when the height may have changed
	 */
	boolean validate() {
		if (needsLayout) {
			relayout();
			return true;
		}
		boolean r = changed;
		if (changed && pendingIndex >= 0)
			updateItem(pendingIndex, itemAt(pendingIndex), 0);
		changed = false;
		for (int i = 0; i < items.size(); i++)
			if (itemAt(i).validate())
				r = true;
		if (r)
			measure();
		return r;
	}

	int lineHeight() {
		return label != null ? style.font.getHeight() : 0;
	}

	/**
	 * Paints the item at x, y in width w, then its children below its label.
	 */
	void paint(Graphics g, int x, int y, int w, boolean focused) {
		Style s = !focused ? style : focusedStyle != null ? focusedStyle
				: style.getFocusedStyle();
		x += style.marginLeft;
		y += style.marginTop;
		w -= style.marginLeft + style.marginRight;
		if (s.background instanceof Background) {
			g.setColor(((Background) s.background).color);
			g.fillRect(x, y, w, height - style.marginTop - style.marginBottom);
		}
		x += style.paddingLeft;
		y += style.paddingTop;
		w -= style.paddingLeft + style.paddingRight;
		if (label != null)
			paintLine(g, s, x, y);
		y += lineHeight();
		for (int i = 0; i < items.size(); i++) {
			Item it = itemAt(i);
			it.paint(g, x, y, w, it == focusedItem && it.focusedItem == null);
			y += it.height;
		}
	}

	void paintLine(Graphics g, Style s, int x, int y) {
		g.setFont(s.font);
		g.setColor(s.fontColor);
		g.drawString(label, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
