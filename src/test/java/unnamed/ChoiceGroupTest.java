/*
 * Tests choice groups against the running emulator. Key codes for up, down and fire are read once
 * from the example screen. Most tests build groups, show them on a fresh screen whose listener
 * records each changed item in heard, press keys through Emulator, and then check selection,
 * focus, pending layout, offered commands or drawn pixels. JUnit makes a new instance for each
 * test, so heard starts empty in every test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChoiceGroupTest {
	static int up, down, fire;

	final Vector heard = new Vector();

	@BeforeClass
	public static void start() throws Exception {
		// Key codes differ between devices, so they come from the screen's own mapping and are not
		// fixed numbers.
		Screen s = Emulator.start().screen;
		up = s.getKeyCode(Canvas.UP);
		down = s.getKeyCode(Canvas.DOWN);
		fire = s.getKeyCode(Canvas.FIRE);
	}

	/**
	 * Builds a group labelled Group from the texts, with no images; only implicit groups get true
	 * as the last argument, and the constructor refuses IMPLICIT without it.
	 */
	static ChoiceGroup group(int type, String[] texts) {
		return new ChoiceGroup("Group", type, ChoiceGroup.createElements(
				texts, null, type, null), null, type == List.IMPLICIT);
	}

	/**
	 * Shows a screen holding the groups, and hears its changes.
	 */
	Screen show(ChoiceGroup[] groups) throws Exception {
		Screen s = new Screen("test");
		for (int i = 0; i < groups.length; i++)
			s.append(groups[i]);
		s.itemListener = new Screen.ItemListener() {
			public void itemChanged(Item item) {
				heard.addElement(item);
			}
		};
		Emulator.show(s);
		return s;
	}

	@Test
	public void exampleShowsThreeGroupsThatKeysChange() throws Exception {
		// The example's three groups are expected in the order exclusive, multiple, implicit,
		// which are the MIDP list types 1, 2 and 3.
		Screen s = Emulator.midlet.screen;
		Emulator.show(s);
		assertEquals(3, s.root.items.size());
		for (int i = 0; i < 3; i++)
			assertEquals(i + 1, ((ChoiceGroup) s.root.itemAt(i)).choiceType);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// The example prints changes on standard output. The first down enters Size on Small, the
		// second moves to Medium, and fire selects Medium, so exactly one line is expected.
		System.setOut(new PrintStream(out, true));
		try {
			Emulator.press(down, down, fire);
		} finally {
			System.setOut(old);
		}
		assertEquals("Size: Medium", out.toString().trim());
	}

	@Test
	public void buildsEachTypeAndRejectsBadArguments() {
		Image image = Image.createImage(4, 4);
		Choice[] choices = ChoiceGroup.createElements(new String[] { "a", "b" },
				new Image[] { image, null }, List.MULTIPLE, null);
		assertSame(image, choices[0].image);
		assertEquals(2,
				new ChoiceGroup("g", List.MULTIPLE, choices, null, false).items.size());
		new ChoiceGroup("g", List.EXCLUSIVE, null, null, false);
		new ChoiceGroup("g", List.IMPLICIT, null, null, true);

		// Each row holds a type and whether the last argument is true: types 0 and 4 are outside
		// the three list types, and IMPLICIT without true is refused.
		int[][] bad = { { 0, 1 }, { 4, 1 }, { List.IMPLICIT, 0 } };
		for (int i = 0; i < bad.length; i++)
			try {
				new ChoiceGroup("g", bad[i][0], null, null, bad[i][1] == 1);
				fail("type " + bad[i][0]);
			} catch (IllegalArgumentException e) {
			}
		// Three texts with two images is a length mismatch and must be refused.
		try {
			ChoiceGroup.createElements(new String[] { "a", "b", "c" },
					new Image[] { image, image }, List.EXCLUSIVE, null);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void exclusiveGroupKeepsOneSelection() {
		Choice[] c = ChoiceGroup.createElements(new String[] { "a", "b", "c" },
				null, List.EXCLUSIVE, null);
		// Both choices are checked before the group exists; the exclusive group keeps only the
		// later one, and deselecting the selected choice leaves it selected.
		c[0].setChecked(true);
		c[1].setChecked(true);
		ChoiceGroup g = new ChoiceGroup("g", List.EXCLUSIVE, c, null, false);
		assertFalse(c[0].selected);
		assertTrue(c[1].selected);

		g.setSelected(2, true);
		assertFalse(c[1].selected);
		assertTrue(c[2].selected);

		g.setSelected(2, false);
		assertTrue(c[2].selected);
	}

	@Test
	public void exclusiveChangeOnScreenIsLaidOutAtOnceOrAtNextPaint() {
		ChoiceGroup g = group(List.EXCLUSIVE, new String[] { "a", "b" });
		Screen s = new Screen("test");
		s.append(g);
		// Appending to a screen marks the group for layout; the first setSelected is expected to
		// lay it out at once, clearing both flags and giving the choices height.
		assertTrue(g.needsLayout);
		g.setSelected(1, true);
		assertFalse(g.needsLayout);
		assertFalse(g.changed);
		assertTrue(g.getItem(0).height > 0);
		s.paint(Image.createImage(100, 100).getGraphics());

		// After the paint, a selection is only recorded as changed at pendingIndex 0. Zeroing the
		// height proves that the next paint's validate lays that choice out again through
		// updateItem.
		g.setSelected(0, true);
		assertTrue(g.changed);
		assertEquals(0, g.pendingIndex);
		g.getItem(0).height = 0;
		s.paint(Image.createImage(100, 100).getGraphics());
		assertFalse(g.changed);
		assertTrue(g.getItem(0).height > 0);
	}

	@Test
	public void multipleGroupChecksEachChoiceOnItsOwn() {
		// Each call touches only its own choice: 0 on, 2 on, 0 off leaves only 2 selected.
		ChoiceGroup g = group(List.MULTIPLE, new String[] { "a", "b", "c" });
		g.setSelected(0, true);
		g.setSelected(2, true);
		g.setSelected(0, false);
		assertFalse(g.getItem(0).selected);
		assertFalse(g.getItem(1).selected);
		assertTrue(g.getItem(2).selected);
	}

	@Test
	public void numberKeysPickOnlySelectableChoicesThatExist() throws Exception {
		ChoiceGroup g = group(List.EXCLUSIVE, new String[] { "a", "b", "c" });
		// With c unselectable, down focuses a and KEY_NUM2 picks b, which notifies once. KEY_NUM3
		// names the unselectable choice and KEY_NUM9 a choice past the end, so neither selects
		// anything nor notifies.
		g.getItem(2).selectable = 0;
		show(new ChoiceGroup[] { g });
		Emulator.press(down, Canvas.KEY_NUM2);
		assertTrue(g.getItem(1).selected);
		assertEquals(1, heard.size());
		assertSame(g, heard.elementAt(0));

		Emulator.press(Canvas.KEY_NUM3, Canvas.KEY_NUM9);
		assertTrue(g.getItem(1).selected);
		assertFalse(g.getItem(2).selected);
		assertEquals(1, heard.size());
	}

	@Test
	public void implicitGroupOffersItsSelectCommandInsteadOfTellingTheApplication()
			throws Exception {
		// A number key on an implicit group makes the screen offer the select command. On a fresh
		// group nothing is offered until fire selects the focused first choice, and no change is
		// ever heard.
		ChoiceGroup g = group(List.IMPLICIT, new String[] { "a", "b" });
		show(new ChoiceGroup[] { g });
		Emulator.press(down, Canvas.KEY_NUM2);
		assertTrue(g.getItem(1).selected);
		assertTrue(Emulator.offers(Commands.defaultCommand));

		show(new ChoiceGroup[] { g = group(List.IMPLICIT, new String[] { "a", "b" }) });
		assertFalse(Emulator.offers(Commands.defaultCommand));
		Emulator.press(down, fire);
		assertTrue(g.getItem(0).selected);
		assertTrue(Emulator.offers(Commands.defaultCommand));
		assertEquals(0, heard.size());
	}

	@Test
	public void fireActivatesOnPressAndSelectsOrTogglesOnRelease() throws Exception {
		ChoiceGroup one = group(List.EXCLUSIVE, new String[] { "a", "b" });
		ChoiceGroup many = group(List.MULTIPLE, new String[] { "c" });
		show(new ChoiceGroup[] { one, many });
		// The first down enters one on a and the second moves to b. Pressing fire alone draws b
		// pressed without selecting it, and the release selects it and notifies once. Then down
		// enters many, and each fire toggles c and notifies, bringing heard to 3.
		Emulator.press(down, down);
		Emulator.display().keyPressed(fire);
		Emulator.sync();
		assertTrue(one.getItem(1).pressed);
		assertFalse(one.getItem(1).selected);
		Emulator.display().keyReleased(fire);
		Emulator.sync();
		assertFalse(one.getItem(1).pressed);
		assertTrue(one.getItem(1).selected);
		assertEquals(1, heard.size());

		Emulator.press(down, fire);
		assertTrue(many.getItem(0).selected);
		Emulator.press(fire);
		assertFalse(many.getItem(0).selected);
		assertEquals(3, heard.size());
	}

	@Test
	public void fireWithoutFocusIsConsumedAndNum5ActsOnlyAsTheFiveKey() {
		ChoiceGroup g = group(List.EXCLUSIVE, new String[] { "a", "b", "c", "d", "e" });
		// A group with no focused choice still reports fire as handled.
		assertTrue(g.handleSelectKey(fire, Canvas.FIRE));

		// Down focuses choice 0. KEY_NUM5 counts as the number 5 even though its game action is
		// FIRE, so it selects the fifth choice without pressing the focused one, and its release
		// does nothing.
		g.handleKey(down, Canvas.DOWN);
		assertTrue(g.handleKey(Canvas.KEY_NUM5, Canvas.FIRE));
		assertFalse(g.getItem(0).pressed);
		assertTrue(g.getItem(4).selected);
		assertFalse(g.handleSelectKey(Canvas.KEY_NUM5, Canvas.FIRE));
		assertFalse(g.getItem(0).selected);
	}

	@Test
	public void upAndDownPassUnselectableChoicesAndGoOnToOtherItems()
			throws Exception {
		ChoiceGroup first = group(List.EXCLUSIVE, new String[] { "a", "b", "c" });
		ChoiceGroup second = group(List.MULTIPLE, new String[] { "d" });
		// Because b is unselectable, the second down jumps from a to c. The third down leaves
		// first for second and clears first's focusedItem. The ups re-enter first from its far end
		// at c and then pass b to a.
		first.getItem(1).selectable = 0;
		Screen s = show(new ChoiceGroup[] { first, second });
		Emulator.press(down, down);
		assertSame(first.getItem(2), first.focusedItem);
		Emulator.press(down);
		assertSame(second, s.root.focusedItem);
		assertSame(second.getItem(0), second.focusedItem);
		assertNull(first.focusedItem);
		Emulator.press(up, up);
		assertSame(first.getItem(0), first.focusedItem);
	}

	/**
	 * Counts the pixels in rows top to top + height whose RGB, with alpha masked off, equals rgb.
	 */
	static int count(Image image, int top, int height, int rgb) {
		int[] pixels = new int[image.getWidth() * height];
		image.getRGB(pixels, 0, image.getWidth(), 0, top, image.getWidth(), height);
		int n = 0;
		for (int i = 0; i < pixels.length; i++)
			if ((pixels[i] & 0xffffff) == rgb)
				n++;
		return n;
	}

	@Test
	public void groupIsDrawnWithLabelChoicesMarksAndFocus() throws Exception {
		Image icon = Image.createImage(6, 6);
		Graphics ig = icon.getGraphics();
		ig.setColor(0x0000ff);
		ig.fillRect(0, 0, 6, 6);
		ChoiceGroup g = new ChoiceGroup("Group", List.MULTIPLE, ChoiceGroup
				.createElements(new String[] { "focused", "marked" },
						new Image[] { null, icon }, List.MULTIPLE, null), null, false);
		// Zero margins, one-pixel padding, red text on a green fill, so both colours can be found
		// in this choice's rows.
		Style own = new Style(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0xff0000, null,
				StyleSheet.baseFont, new Background(0x00ff00, 0, 0), null, null, null);
		g.append(new Choice("own", null, List.MULTIPLE, null), own);
		g.append(new Choice("checked", null, List.MULTIPLE, null),
				StyleSheet.multipleChoiceListAlertCommandStyle);
		g.setSelected(1, true);
		g.setSelected(3, true);
		Screen s = show(new ChoiceGroup[] { g });
		// Down focuses the first choice, so it is painted in the focused style.
		Emulator.press(down);

		Image image = Image.createImage(s.getWidth(), s.getHeight());
		s.paint(image.getGraphics());
		// The label band starts below the root's and the group's top padding and must contain
		// black.
		int y = s.root.style.paddingTop + g.style.paddingTop;
		assertTrue(count(image, y, g.lineHeight(), 0x000000) > 0);
		y += g.lineHeight();
		// For each choice, both colours must appear within its band of rows; the second choice
		// needs the icon's blue, and the third needs its own style's green fill and red text.
		int[][] want = { { 0x000000, 0xffffff }, { 0x0000ff, 0x000000 },
				{ 0x00ff00, 0xff0000 }, { 0x404040, 0xffffff } };
		for (int i = 0; i < want.length; i++) {
			for (int j = 0; j < 2; j++)
				assertTrue(i + "," + j, count(image, y, g.getItem(i).height, want[i][j]) > 0);
			y += g.getItem(i).height;
		}
	}
}
