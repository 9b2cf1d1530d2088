package unnamed;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts MicroEmulator once with the example MIDlet, as the README's start does, and hands keys
 * to the current screen through the emulator's display.
 */
class Emulator {
	static ExampleMIDlet midlet;

	static synchronized ExampleMIDlet start() throws Exception {
		if (midlet == null) {
			Headless.main(new String[] { "--appclassloader", "system",
					ExampleMIDlet.class.getName() });
			for (int i = 0; i < 200 && !(MIDletBridge.getCurrentMIDlet() instanceof ExampleMIDlet
					&& ((ExampleMIDlet) MIDletBridge.getCurrentMIDlet()).screen != null); i++)
				Thread.sleep(50);
			midlet = (ExampleMIDlet) MIDletBridge.getCurrentMIDlet();
			sync();
		}
		return midlet;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/**
	 * Waits until the emulator has handled every event queued so far.
	 */
	static void sync() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		StyleSheet.display.callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		done.await(5, TimeUnit.SECONDS);
	}

	static void show(Screen screen) throws InterruptedException {
		StyleSheet.display.setCurrent(screen);
		sync();
	}

	/**
	 * Presses and releases each key in turn.
	 */
	static void press(int... keyCodes) throws InterruptedException {
		for (int i = 0; i < keyCodes.length; i++) {
			display().keyPressed(keyCodes[i]);
			display().keyReleased(keyCodes[i]);
		}
		sync();
	}

	static boolean offers(Command command) {
		Vector v = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < v.size(); i++)
			if (((CommandUI) v.elementAt(i)).getCommand() == command)
				return true;
		return false;
	}
}
