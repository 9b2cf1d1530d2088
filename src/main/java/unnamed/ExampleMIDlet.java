/*
 * Builds one screen named mainscreen holding an exclusive, a multiple and an implicit choice
 * group, and listens to its commands and item changes. startApp sets StyleSheet.midlet and display
 * first, then builds the screen and makes it current. Each change and command prints the labels of
 * the selected choices.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * The library's example: a screen with an exclusive, a multiple and an implicit choice group.
 * Each change and command is printed on standard output.
 */
public class ExampleMIDlet extends MIDlet implements CommandListener,
		Screen.ItemListener {
	Screen screen;

	protected void startApp() {
		// startApp may run again after a pause, so the existing screen and its selections are
		// kept.
		if (screen != null)
			return;
		StyleSheet.midlet = this;
		StyleSheet.display = Display.getDisplay(this);

		screen = new Screen("mainscreen");
		screen.append(new ChoiceGroup("Size", List.EXCLUSIVE, ChoiceGroup
				.createElements(new String[] { "Small", "Medium", "Large" }, null,
						List.EXCLUSIVE, null), null, false));
		screen.append(new ChoiceGroup("Extras", List.MULTIPLE, ChoiceGroup
				.createElements(new String[] { "Cheese", "Onions", "Olives" }, null,
						List.MULTIPLE, null), null, false));
		screen.append(new ChoiceGroup("Action", List.IMPLICIT, ChoiceGroup
				.createElements(new String[] { "Order", "Save" }, null,
						List.IMPLICIT, null), null, true));
		screen.addCommand(StyleSheet.okCommand);
		screen.addCommand(StyleSheet.cancelCommand);
		screen.setCommandListener(this);
		screen.itemListener = this;
		StyleSheet.display.setCurrent(screen);
	}

	public void itemChanged(Item item) {
		System.out.println(item.label + ": " + selection((ChoiceGroup) item));
	}

	public void commandAction(Command c, Displayable d) {
		// Only choice groups sit under the root here, so the cast holds; with no focus, only the
		// command label prints.
		Item f = screen.root.focusedItem;
		System.out.println("command " + c.getLabel()
				+ (f != null ? " on " + f.label + ": "
						+ selection((ChoiceGroup) f) : ""));
	}

	/**
	 * Joins the labels of the selected choices with commas: Small and Large selected gives "Small,
	 * Large", and no selection gives an empty string.
	 */
	static String selection(ChoiceGroup group) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < group.items.size(); i++)
			if (group.getItem(i).selected)
				sb.append(sb.length() > 0 ? ", " : "").append(group.getItem(i).label);
		return sb.toString();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
