package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of items. Its name is its style's name and the name of the root node that holds its
 * items.
 */
public class Screen extends Canvas {
	/**
	 * Hears the changes the user makes to the screen's items.
	 */
	public interface ItemListener {
		void itemChanged(Item item);
	}

	public String name;

	public ItemListener itemListener;

	final Item root;

	public Screen(String name) {
		this.name = name;
		root = new Item(null, false, null, -1);
		root.name = name;
		root.screen = this;
		root.attach();
	}

	public void append(Item item) {
		root.attachNode(item);
	}

	protected void keyPressed(int keyCode) {
		root.handleKey(keyCode, getGameAction(keyCode));
		repaint();
	}

	protected void keyReleased(int keyCode) {
		root.handleSelectKey(keyCode, getGameAction(keyCode));
		repaint();
	}

	protected void showNotify() {
		StyleSheet.currentScreen = this;
	}

	protected void paint(Graphics g) {
		Style s = StyleSheet.findScreenStyle(this);
		g.setColor(s.background instanceof Background ? ((Background) s.background).color
				: 0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		root.validate();
		root.paint(g, 0, 0, getWidth(), false);
	}
}
