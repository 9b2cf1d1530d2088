package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

public class Commands {
	/**
	 * The command an implicit choice group offers on its screen.
	 */
	public static final Command defaultCommand = List.SELECT_COMMAND;
}
