/*
 * Tests StyleSheet's style lookup, its style table, image loading and caching, and its registered
 * style constants, with the emulator started once for the class. The lookup tests fill styleTable
 * with keys built from screen and node names, attach the nodes to a screen, and check which style
 * each node received.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class StyleSheetTest {
	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	/**
	 * A fresh style with one-pixel padding and the base font, so it differs by identity from every
	 * registered style.
	 */
	static Style style() {
		return new Style(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0x0, null,
				StyleSheet.baseFont, null, null, null, null);
	}

	static Item named(String name) {
		Item item = new Item(name, false, null, -1);
		item.name = name;
		return item;
	}

	/**
	 * Gives node i a style under key i and another under key i + 1 (a pattern with % for the
	 * node's name), attaches them with attach, and checks that each node gets the first; a node
	 * past the keys gets the default style.
	 */
	static void assertKeyOrder(String[] keys, Item[] nodes, Runnable attach) {
		// With keys sa>%, sa % and %: a0 wants the style under sa>a0, with a decoy under sa a0; a1
		// wants sa a1, with a decoy under a1; a2 wants a2; a3 has no key and wants the default.
		// Each key must therefore outrank the key after it.
		Style[] want = new Style[nodes.length];
		for (int i = 0; i < nodes.length; i++) {
			want[i] = i < keys.length ? style() : StyleSheet.defaultStyle;
			for (int k = i; k < keys.length && k < i + 2; k++)
				StyleSheet.styleTable.put(keys[k].replace("%", nodes[i].name),
						k == i ? want[i] : style());
		}
		// Nodes take their style when they attach to the screen, so the table has to be filled
		// first.
		attach.run();
		for (int i = 0; i < nodes.length; i++)
			assertSame(nodes[i].name, want[i], nodes[i].style);
	}

	@Test
	public void findStyleWithoutAncestorTriesParentThenNameThenDefault() {
		final Screen s = new Screen("sa");
		assertSame(StyleSheet.defaultStyle, StyleSheet.findStyle(s.root));
		final Item[] nodes = { named("a0"), named("a1"), named("a2"), named("a3") };
		assertKeyOrder(new String[] { "sa>%", "sa %", "%" }, nodes, new Runnable() {
			public void run() {
				for (int i = 0; i < nodes.length; i++)
					s.append(nodes[i]);
			}
		});
	}

	@Test
	public void findStyleWithAnUnnamedGroupTriesItsTypeToo() {
		final Screen s = new Screen("sb");
		final Choice[] nodes = new Choice[7];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = new Choice("b" + i, null, List.EXCLUSIVE, null);
			nodes[i].name = "b" + i;
		}
		final ChoiceGroup g = new ChoiceGroup("g", List.EXCLUSIVE, nodes, null, false);
		// The choices' parent is the screen's root and their ancestor is the unnamed group,
		// matched in keys as choicegroup; sb*% ranks between the screen-descendant key and the
		// keys that use only the group.
		assertKeyOrder(new String[] { "sb>choicegroup>%", "sb %", "sb*%",
				"choicegroup>%", "choicegroup %", "%" }, nodes, new Runnable() {
			public void run() {
				s.append(g);
			}
		});
	}

	@Test
	public void findStyleKeepsItsResultUnderTheCombinedKeyButNotForDeeperNodes() {
		Screen s = new Screen("sc");
		Item kept = named("c0");
		s.append(kept);
		// Attaching keeps the default found under the combined key sc>c0, so a c0 key added later
		// does not change the result.
		assertSame(StyleSheet.defaultStyle, StyleSheet.styleTable.get("sc>c0"));
		StyleSheet.styleTable.put("c0", style());
		assertSame(StyleSheet.defaultStyle, StyleSheet.findStyle(kept));

		Item outer = new Item(null, false, null, -1), inner = new Item(null,
				false, null, -1), deep = named("c1");
		// Once appended, deep's parent is the screen's root and its ancestor is inner, the nearer
		// unnamed node; it should find its name-only style without adding a table entry.
		outer.attachNode(inner);
		inner.attachNode(deep);
		Style byName = style();
		StyleSheet.styleTable.put("c1", byName);
		int size = StyleSheet.styleTable.size();
		s.append(outer);
		assertSame(byName, deep.style);
		assertEquals(size, StyleSheet.styleTable.size());

		// loose's parent is outer, which has no name and stands on no screen, so the parent part
		// of the key reads null.
		Item loose = named("c2");
		outer = new Item(null, false, null, -1);
		outer.attachNode(loose);
		Style underNull = style();
		StyleSheet.styleTable.put("null>c2", underNull);
		assertSame(underNull, StyleSheet.findStyle(loose));
	}

	@Test
	public void findScreenStyleGoesByTheScreensName() {
		// The screen's name picks its style, and an unknown name falls back to the default.
		assertSame(StyleSheet.mainScreenStyle, StyleSheet
				.findScreenStyle(new Screen("mainscreen")));
		assertSame(StyleSheet.defaultStyle, StyleSheet
				.findScreenStyle(new Screen("nostyle")));
	}

	@Test
	public void loadImageKeepsWhatItIsAskedToAndNothingForAMissingResource()
			throws Exception {
		// Cleared first so that an image cached by an earlier test cannot make the first load a
		// kept one. A load with false returns a new image each time; a load with true keeps its
		// image, which later loads then return. A missing resource throws and leaves no entry.
		StyleSheet.clearCaches();
		Image first = StyleSheet.loadImage("/checked.png", null, false);
		assertNotSame(first, StyleSheet.loadImage("/checked.png", null, false));
		Image kept = StyleSheet.loadImage("/checked.png", null, true);
		assertSame(kept, StyleSheet.loadImage("/checked.png", null, false));
		try {
			StyleSheet.loadImage("/missing.png", null, true);
			fail();
		} catch (IOException e) {
		}
		assertFalse(StyleSheet.imageCache.containsKey("/missing.png"));
	}

	@Test
	public void clearCachesMakesStylesLoadTheirImagesAgain() {
		Style st = StyleSheet.multipleChoiceListAlertCommandStyle;
		// The style holds its image per location, so the second call returns the same image; after
		// clearCaches a new image is expected.
		Image mark = st.getImage(9);
		assertNotNull(mark);
		assertSame(mark, st.getImage(9));
		StyleSheet.clearCaches();
		assertTrue(StyleSheet.imageCache.isEmpty());
		assertNotSame(mark, st.getImage(9));
	}

	@Test
	public void everyStyleIsRegisteredUnderItsIdAndDigitsAliasFocusedStyles()
			throws Exception {
		// Every public final Style field must be registered under its id, 40 in all. Keys 1 to 9
		// must name focused styles, and attribute 1 links a style to its focused variant, falling
		// back to the sheet's focusedStyle.
		Field[] fields = StyleSheet.class.getFields();
		int n = 0;
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getType() == Style.class
					&& Modifier.isFinal(fields[i].getModifiers())) {
				Style st = (Style) fields[i].get(null);
				assertSame(fields[i].getName(), st, StyleSheet.styleTable.get(st.id));
				n++;
			}
		assertEquals(40, n);
		for (int i = 1; i <= 9; i++)
			assertTrue(((Style) StyleSheet.styleTable.get("" + i)).id.endsWith("focused"));

		assertSame(StyleSheet.browserTextFocusedStyle,
				StyleSheet.browserTextStyle.getFocusedStyle());
		assertSame(StyleSheet.focusedStyle, StyleSheet.defaultStyle.getFocusedStyle());
	}
}
