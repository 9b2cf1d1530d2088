/*
 * Holds the application's fixed set of styles in one shared string-keyed table, resolves which
 * style applies to a UI node, and caches images loaded from resource paths. findStyle builds a
 * selector key from the node's parent name, an optional ancestor name and the node's own name. It
 * tries the combined keys from most to least specific, falls back to the bare name and then to
 * defaultStyle, and stores the result under the combined key so a later lookup hits it directly.
 * The static initializer fills styleTable and gives each style its id, after all style fields
 * above it are built. clearCaches empties the image cache and resets every style in the table,
 * while the trailing static fields hold shared display state and two stock commands.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class StyleSheet {
	/**
	 * Created on the first load with cacheIt set and null until then, so lookups skip it entirely.
	 * Keys are the exact location strings, so "/a.png" and "a.png" are cached separately.
	 */
	protected static Hashtable imageCache;

	/**
	 * Loads an image from the given location. The location must be a valid path
	 * location as it will be passed directly to
	 * <code>Image.createImage(location)</code>.
	 * 
	 */
	public static Image loadImage(String location, Object loadingData,
			boolean cacheIt) throws IOException {
		// The cache is consulted even when cacheIt is false, so an image cached by an earlier call
		// is returned instead of a fresh one.
		if (imageCache != null) {
			Image r = (Image) imageCache.get(location);

			if (r != null)
				return r;
		}

		// Image.createImage throws IOException when the resource cannot be loaded; it propagates
		// to the caller and nothing is cached.
		Image r = Image.createImage(location);

		if (cacheIt) {
			if (imageCache == null)
				imageCache = new Hashtable();

			// Only reached on a cache miss, so each location holds the first image created for it
			// until clearCaches empties the table.
			imageCache.put(location, r);
		}

		return r;
	}

	/**
	 * Returns a style object.
	 * 
	 */
	public static Style findStyle(StyleNode rn) {
		// A root node gets defaultStyle directly, with no table lookup and nothing cached.
		if (rn.parent == null)
			return defaultStyle;

		String id = rn.name;
		String pid = rn.parent.name;

		StyleNode grp = null;
		String gid = null;

		Style st = null;
		// The buffer starts with the parent's name and grows into the combined selector that
		// serves both as the first key tried and as the cache key at the end.
		StringBuffer sb = new StringBuffer();
		sb.append(pid);

		// No ancestor: tries "parent>id" and then "parent id". Example: parent "menu" and node
		// "menuitem" try "menu>menuitem" and then "menu menuitem"; if both miss, the bare
		// "menuitem" finds menuItemStyle, which is then stored under "menu>menuitem" so the next
		// call returns at the first lookup.
		if (rn.ancestor == null) {
			sb.append('>').append(id);

			Style temp = (Style) styleTable.get(sb.toString());
			if (temp != null)
				return temp;

			// A char added to a String concatenates as text, so this key is the parent name, a
			// space and the node name.
			st = (Style) styleTable.get(pid + ' ' + id);
		} else if (rn.ancestor.ancestor == null) {
			// one ancestor level: also try selectors qualified by the ancestor
			grp = rn.ancestor;
			// An unnamed ancestor is identified by its UI type name, so selectors can target a
			// kind of container rather than a single instance.
			gid = grp.name != null ? grp.name : grp.getUiTypeName();
			// Key "parent>ancestor>id", for example "form>choicegroup>choice"; a hit returns
			// immediately, and a miss leaves this string as the key the result is cached under.
			sb.append('>').append(gid).append('>').append(id);

			Style temp = (Style) styleTable.get(sb.toString());
			if (temp != null)
				return temp;

			// Fallbacks in order: "parent id", "parent*id", "ancestor>id", "ancestor id"; the
			// first non-null entry wins, and the later ones are not looked up.
			st = (Style) styleTable.get(pid + ' ' + id);

			if (st == null) {
				st = (Style) styleTable.get(pid + '*' + id);

				if (st == null) {
					st = (Style) styleTable.get(gid + '>' + id);

					if (st == null) {
						st = (Style) styleTable.get(gid + ' ' + id);
					}
				}
			}
		} else {
			// deeper ancestry: no combined key, nothing gets cached
			sb = null;
		}

		// Fall back to the node's own name, then to the default style
		if (st == null) {
			// The bare node name is the only table lookup for nodes with two or more ancestor
			// levels, and the last one for the shallower cases.
			st = (Style) styleTable.get(id);

			if (st == null) {
				// defaultStyle is a non-null constant, so st is never null past this point, and
				// misses are cached too.
				st = defaultStyle;
			}
		}

		// Cache the style under the combined key
		if (sb != null && st != null) {
			// The cached entry is the same Style object as the matched one, so both keys see any
			// change to it. Cached keys stay in the table; clearCaches resets the styles but does
			// not remove these entries.
			styleTable.put(sb.toString(), st);
		}

		return st;
	}

	/**
	 * Gets the current style for a screen.
	 * 
	 */
	public static Style findScreenStyle(Screen sc) {
		// Screens are matched only by their own name, with no parent or ancestor qualification and
		// no caching.
		Style st = (Style) styleTable.get(sc.name);

		// Pick default screen style if none is found
		if (st == null) {
			st = defaultStyle;
		}

		return st;
	}

	/**
	 * Clears the image cache and resets every registered style.
	 * 
	 */
	public static void clearCaches() {
		// The image cache may still be null if no load has yet asked for caching.
		if (imageCache != null)
			imageCache.clear();

		// The table holds some Style objects under several keys (for example "8" and
		// "choicelistalertcommandfocused", plus selector keys cached by findStyle), so reset can
		// run more than once on the same style.
		for (Enumeration e = styleTable.elements(); e.hasMoreElements();) {
			((Style) e.nextElement()).reset();
		}
	}

	/**
	 * Shared font for most of the styles below: system face, plain, medium size.
	 */
	public static final Font baseFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	/**
	 * These two null constants are passed into defaultStyle's constructor below.
	 */
	public static final Cursor cursorStyle = null;
	public static final Margin marginStyle = null;

	/**
	 * Fallback for findStyle and findScreenStyle and the initial value of currentStyle. In each
	 * style below the short array and the Object array have the same length, key 209 pairs with
	 * Style.PARENT in every case where it appears, and key 1 always pairs with a Style.
	 */
	public static final Style defaultStyle = new Style(0, 0, 0, 0, 1, 1, 1, 1,
			1, 1, 0, 0x0, null, baseFont, cursorStyle, marginStyle, null, null);
	public static final Style alertContentStyle = new Style(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 0xffffff, new SolidPaint(0xffffff, false),
			baseFont, null, null, null, null);
	public static final Style titleStyle = new Style(0, 0, 2, 2, 2, 2, 2, 2, 2,
			2, 2051, 0xffffff,
			new SolidPaint(0xffffff, false), Font
					.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE),
			new Border(0x809d1b19, 8, 8), null,
			null, null);
	public static final Style rssDescriptionAlertStyle = new Style(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 0, 0x0, null, baseFont, null,
			null, null, null);
	public static final Style browserOptionStyle = new Style(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 2049, 0x0, null, baseFont, null,
			null, new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style rightCommandStyle = new Style(0, 0, 0, 0, 10, 10,
			3, 3, 3, 3, 2, 0xffffff,
			new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			null, null, new short[] { 146 },
			new Object[] { "/arrowRight.png" });
	public static final Style inactiveTabStyle = new Style(2, 2, 0, 1, 3, 3, 2,
			2, 2, 2, 0, 0xffffff, new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			new Background(0xc8000000, 8, 8),
			null, null, null);
	public static final Style menuItemStyle = new Style(0, 0, 0, 0, 10, 10, 3,
			3, 3, 3, 0, 0xffffff, new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), null,
			null, new short[] { 146 },
			new Object[] { "/arrowRight.png" });

	/**
	 * Layout and the image paths here are built while the class initializes; image paths are kept
	 * as strings, and nothing in this class loads them.
	 */
	public static final Style mainScreenStyle = new Style(0, 0, 0, 0, 2, 2, 1,
			1, 1, 1, 10291, 0x0, null, baseFont,
			new Layout(), null,
			new short[] { 103, 102, 5, 4 }, new Object[] {
					"/arrowDown.png", "/arrowUp.png", "equal",
					new Integer(2) });

	public static final Style leftCommandStyle = new Style(0, 0, 0, 0, 10, 10,
			3, 3, 3, 3, 1, 0xffffff,
			new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			null, null, new short[] { 146 },
			new Object[] { "/arrowRight.png" });
	public static final Style tabBarStyle = new Style(4, 4, 4, 4, 1, 1, 1, 0,
			1, 1, 2048, 0x0, null, baseFont, null,
			null, new short[] { 157, 155, 157, 156, 158 },
			new Object[] { new Integer(0), "/arrowLeft.png",
					new Integer(0), "/arrowRight.png",
					Style.NONE });

	public static final Style browserOptionItemStyle = new Style(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0x0, null, baseFont, null, null, null, null);

	public static final Style mainCommandStyle = new Style(1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 2051,
			0xffffff, new SolidPaint(0xffffff, false), baseFont, null, null,
			new short[] { 7, 6 }, new Object[] {
					new Integer(2), "/icon%INDEX%.png" });

	/**
	 * Its short array holds six keys, and the first is paired with null.
	 */
	public static final Style alertStyle = new Style(10, 10, 0, 0, 5, 5, 1, 1,
			1, 1, 5155,
			0x0, null, baseFont, new Layout(),
			new Indicator(0, 1), new short[] { 2, 116, 103, 102, 5, 4 },
			new Object[] { null, Style.NONE, "/arrowDown.png",
					"/arrowUp.png", "equal", new Integer(2) });

	public static final Style activeTabStyle = new Style(0, 0, 0, 0, 4, 4, 5,
			2, 2, 2, 0, 0xffffff, new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL),
			new Background(0x809d1b19, 8, 8),
			null, null, null);
	public static final Style browserStyle = new Style(0, 0, 0, 0, 1, 1, 1, 1,
			1, 1, 0, 0x0, null, baseFont, null, null, new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style focusedStyle = new Style(0, 0, 0, 0, 1, 1, 1, 1,
			1, 1, 2051,
			0xffffff, new SolidPaint(0xffffff, false), baseFont,
			new Border(0xe1000000, 8, 8, 0xffffff, 1), null, null, null);

	public static final Style choiceListAlertStyle = new Style(20, 20, 20, 20,
			2, 2, 2, 2, 2, 2, 51, 0x0, null, baseFont, new Border(
					0xe1000000, 8, 8, 0xffffff, 1), null, new short[] {
					116, 103, 102 }, new Object[] {
					Style.NONE, "/arrowDown.png", "/arrowUp.png" });
	public static final Style multipleChoiceListAlertStyle = new Style(15, 15,
			15, 15, 3, 3, 3, 3, 3, 3, 51,
			0xffffff, new SolidPaint(0xffffff, false), baseFont,
			new Border(0xe1000000, 8, 8, 0xffffff, 1), null, new short[] {
					116, 103, 102 }, new Object[] {
					Style.NONE, "/arrowDown.png", "/arrowUp.png" });

	public static final Style itemWithLineOnTopStyle = new Style(1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 2051,
			0xffffff, new SolidPaint(0xffffff, false), baseFont, null,
			new Frame(0xffffff, 2), new short[] { 106 },
			new Object[] { new Integer(1) });
	public static final Style itemWithLineOnBottomStyle = new Style(1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 2051,
			0xffffff, new SolidPaint(0xffffff, false), baseFont, null,
			new Outline(0xffffff, 2), new short[] { 106 },
			new Object[] { new Integer(1) });

	public static final Style screenLabelStyle = new Style(0, 0, 0, 0, 1, 1, 1,
			1, 1, 1, 1, 0xffffff,
			new SolidPaint(0xffffff, false), baseFont,
			null, null, null, null);

	public static final Style choiceListAlertCommandFocusedStyle = new Style(0,
			0, 0, 0, 2, 2, 2, 2, 2, 2, 2051,
			0xc8000000, new SolidPaint(0xc8000000, false), baseFont,
			new Decoration(new SolidPaint(0xffffff, false)), null, null, null);
	public static final Style multipleChoiceListAlertCommandFocusedStyle = new Style(
			0, 0, 0, 0, 3, 3, 3, 3, 3, 3, 2049, 0xc8000000,
			new SolidPaint(0xc8000000, false), baseFont,
			new Decoration(new SolidPaint(0xffffff, false)), null, null, null);

	public static final Style browserLinkFocusedStyle = new Style(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0xff, new SolidPaint(0xff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			new Underline(0xc8000000),
			new Indicator(0xff0000, 1), new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style browserTextBoldItalicFocusedStyle = new Style(0,
			0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0xff0000,
			new SolidPaint(0xff0000, false), Font
					.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC,
							Font.SIZE_MEDIUM), null, null, new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style browserTextFocusedStyle = new Style(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 0, 0xff0000, new SolidPaint(0xff0000,
					false), Font.getDefaultFont(), null,
			null, new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style browserTextItalicFocusedStyle = new Style(0, 0,
			0, 0, 1, 1, 1, 1, 1, 1, 0, 0xff0000, new SolidPaint(0xff0000,
					false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC,
					Font.SIZE_MEDIUM), null,
			null, new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style browserTextBoldFocusedStyle = new Style(0, 0, 0,
			0, 1, 1, 1, 1, 1, 1, 0, 0xff0000, new SolidPaint(0xff0000,
					false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_MEDIUM), null,
			null, new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style browserInputFocusedStyle = new Style(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 2049,
			0xff0000, new SolidPaint(0xff0000, false), Font
					.getDefaultFont(), null, new Marker(0x142850, 2, 10, 10),
			new short[] { 209 },
			new Object[] { Style.PARENT });
	public static final Style menuFocusedStyle = new Style(0, 0, 0, 0, 9, 9, 2,
			2, 2, 2, 2049,
			0xffffff, new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			new Border(0xe1000000, 8, 8, 0xffffff, 1), null, new short[] {
					146 },
			new Object[] { "/arrowRight.png" });

	/**
	 * The focused style referenced here is declared above, so it is already built; a style
	 * referenced by name before its declaration would not compile.
	 */
	public static final Style browserTextBoldStyle = new Style(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0x0, new SolidPaint(0x0, false), Font
					.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), null,
			null, new short[] { 209,
					1 }, new Object[] { Style.PARENT,
					browserTextBoldFocusedStyle });
	public static final Style browserTextBoldItalicStyle = new Style(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 0, 0x0, new SolidPaint(0x0, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC,
					Font.SIZE_MEDIUM), null, null,
			new short[] { 209, 1 },
			new Object[] { Style.PARENT, browserTextBoldItalicFocusedStyle });
	public static final Style browserTextItalicStyle = new Style(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0x0, new SolidPaint(0x0, false), Font
					.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM), null,
			null, new short[] { 209,
					1 }, new Object[] { Style.PARENT,
					browserTextItalicFocusedStyle });

	public static final Style browserLinkStyle = new Style(0, 0, 0, 0, 1, 1, 1,
			1, 1, 1, 0, 0xffffff, new SolidPaint(0xffffff, false), Font
					.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			new Underline(0x829a9a9a), null,
			new short[] { 209, 1 },
			new Object[] { Style.PARENT, browserLinkFocusedStyle });
	public static final Style browserTextStyle = new Style(0, 0, 0, 0, 1, 1, 1,
			1, 1, 1, 0, 0xffffff, new SolidPaint(0xffffff, false), Font
					.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), null,
			null, new short[] { 209,
					1 }, new Object[] { Style.PARENT,
					browserTextFocusedStyle });
	/**
	 * Pairs key 1 with menuFocusedStyle, which must be declared above for the same reason.
	 */
	public static final Style menuStyle = new Style(0, 0, 0, 0, 2, 2, 2, 2, 2,
			2, 0, 0xffffff, new SolidPaint(0xffffff, false), Font.getFont(
					Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE),
			new Border(0x809d1b19, 8, 8, 0xffffff, 1), null, new short[] {
					58, 1, 16, 103, 102 }, new Object[] {
					new Integer(100),
					menuFocusedStyle, new SolidPaint(0x809d1b19, false),
					"/arrowDown.png", "/arrowUp.png" });

	public static final Style browserInputStyle = new Style(0, 0, 0, 0, 2, 2,
			2, 2, 2, 2, 2049, 0xffffff,
			new SolidPaint(0xffffff, false),
			Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			null, new Marker(0x1e5556, 1, 10, 10), new short[] {
					209, 1 }, new Object[] {
					Style.PARENT, browserInputFocusedStyle });

	/**
	 * Declared after the focused variant it references, for the same initialization-order reason.
	 */
	public static final Style choiceListAlertCommandStyle = new Style(2, 2, 2,
			2, 2, 2, 2, 2, 2, 2, 2051,
			0xffffff, new SolidPaint(0xffffff, false), baseFont, null,
			null, new short[] { 1 },
			new Object[] { choiceListAlertCommandFocusedStyle });
	public static final Style multipleChoiceListAlertCommandStyle = new Style(
			0, 0, 0, 0, 3, 3, 3, 3, 3, 3, 2049, 0xffffff,
			new SolidPaint(0xffffff, false), baseFont, null, null, new short[] {
					9, 10, 1 },
			new Object[] { "/checked.png", "none",
					multipleChoiceListAlertCommandFocusedStyle });

	/**
	 * Starts as defaultStyle; it is public and not final, so it can be reassigned from outside
	 * this class.
	 */
	public static Style currentStyle = defaultStyle;

	/**
	 * 40 is only an initial capacity; Hashtable grows as styles and findStyle's cached selector
	 * keys are added.
	 */
	static final Hashtable styleTable = new Hashtable(40);
	static {
		// Each style is registered under a lowercase name equal to the id assigned to it further
		// down.
		styleTable.put("alertcontent", alertContentStyle);
		styleTable.put("title", titleStyle);
		styleTable.put("rssdescriptionalert", rssDescriptionAlertStyle);
		styleTable.put("browseroption", browserOptionStyle);
		styleTable.put("rightcommand", rightCommandStyle);
		styleTable.put("inactivetab", inactiveTabStyle);
		styleTable.put("menuitem", menuItemStyle);
		styleTable.put("default", defaultStyle);
		styleTable.put("mainscreen", mainScreenStyle);
		styleTable.put("leftcommand", leftCommandStyle);
		styleTable.put("tabbar", tabBarStyle);
		styleTable.put("browseroptionitem", browserOptionItemStyle);
		styleTable.put("maincommand", mainCommandStyle);
		styleTable.put("alert", alertStyle);
		styleTable.put("activetab", activeTabStyle);
		styleTable.put("browser", browserStyle);
		styleTable.put("focused", focusedStyle);
		styleTable.put("choicelistalert", choiceListAlertStyle);
		styleTable.put("multiplechoicelistalert", multipleChoiceListAlertStyle);
		styleTable.put("itemwithlineontop", itemWithLineOnTopStyle);
		styleTable.put("itemwithlineonbottom", itemWithLineOnBottomStyle);
		styleTable.put("screenlabel", screenLabelStyle);
		styleTable.put("choicelistalertcommandfocused",
				choiceListAlertCommandFocusedStyle);
		styleTable.put("multiplechoicelistalertcommandfocused",
				multipleChoiceListAlertCommandFocusedStyle);
		styleTable.put("browserlinkfocused", browserLinkFocusedStyle);
		styleTable.put("browsertextbolditalicfocused",
				browserTextBoldItalicFocusedStyle);
		styleTable.put("browsertextfocused", browserTextFocusedStyle);
		styleTable.put("browsertextitalicfocused", browserTextItalicFocusedStyle);
		styleTable.put("browsertextboldfocused", browserTextBoldFocusedStyle);
		styleTable.put("browserinputfocused", browserInputFocusedStyle);
		styleTable.put("menufocused", menuFocusedStyle);
		styleTable.put("browsertextbold", browserTextBoldStyle);
		styleTable.put("browsertextbolditalic", browserTextBoldItalicStyle);
		styleTable.put("browsertextitalic", browserTextItalicStyle);
		styleTable.put("browserlink", browserLinkStyle);
		styleTable.put("browsertext", browserTextStyle);
		styleTable.put("menu", menuStyle);
		styleTable.put("browserinput", browserInputStyle);
		styleTable.put("choicelistalertcommand", choiceListAlertCommandStyle);
		styleTable.put("multiplechoicelistalertcommand",
				multipleChoiceListAlertCommandStyle);

		// Numeric keys "1" to "9" point to the same objects as the named focused styles, so
		// looking up "4" or "browserlinkfocused" yields one Style instance.
		styleTable.put("1", browserTextBoldFocusedStyle);
		styleTable.put("2", browserTextBoldItalicFocusedStyle);
		styleTable.put("3", browserTextItalicFocusedStyle);
		styleTable.put("4", browserLinkFocusedStyle);
		styleTable.put("5", browserTextFocusedStyle);
		styleTable.put("6", menuFocusedStyle);
		styleTable.put("7", browserInputFocusedStyle);

		styleTable.put("8", choiceListAlertCommandFocusedStyle);
		styleTable.put("9", multipleChoiceListAlertCommandFocusedStyle);

		// Hashtable.put on a key already present replaces the value, and each value here is the
		// same object as before, so the table ends up unchanged.
		styleTable.put("choicelistalert", choiceListAlertStyle);
		styleTable.put("choicelistalertcommand", choiceListAlertCommandStyle);
		styleTable.put("8", choiceListAlertCommandFocusedStyle);
		styleTable.put("multiplechoicelistalert",
				multipleChoiceListAlertStyle);
		styleTable.put("multiplechoicelistalertcommand",
				multipleChoiceListAlertCommandStyle);
		styleTable.put("9", multipleChoiceListAlertCommandFocusedStyle);

		styleTable.put("itemwithlineontop", itemWithLineOnTopStyle);
		styleTable.put("itemwithlineonbottom", itemWithLineOnBottomStyle);
		styleTable.put("screenlabel", screenLabelStyle);

		// Ids are assigned after the constructors run; each matches the style's named table key,
		// not a numeric alias.
		defaultStyle.id = "default";
		alertContentStyle.id = "alertcontent";
		titleStyle.id = "title";
		rssDescriptionAlertStyle.id = "rssdescriptionalert";
		browserOptionStyle.id = "browseroption";
		rightCommandStyle.id = "rightcommand";
		inactiveTabStyle.id = "inactivetab";
		menuItemStyle.id = "menuitem";
		mainScreenStyle.id = "mainscreen";
		leftCommandStyle.id = "leftcommand";
		tabBarStyle.id = "tabbar";
		browserOptionItemStyle.id = "browseroptionitem";
		mainCommandStyle.id = "maincommand";
		alertStyle.id = "alert";
		activeTabStyle.id = "activetab";
		browserStyle.id = "browser";
		focusedStyle.id = "focused";
		choiceListAlertStyle.id = "choicelistalert";
		multipleChoiceListAlertStyle.id = "multiplechoicelistalert";
		itemWithLineOnTopStyle.id = "itemwithlineontop";
		itemWithLineOnBottomStyle.id = "itemwithlineonbottom";
		screenLabelStyle.id = "screenlabel";
		choiceListAlertCommandFocusedStyle.id = "choicelistalertcommandfocused";
		multipleChoiceListAlertCommandFocusedStyle.id = "multiplechoicelistalertcommandfocused";
		browserLinkFocusedStyle.id = "browserlinkfocused";
		browserTextBoldItalicFocusedStyle.id = "browsertextbolditalicfocused";
		browserTextFocusedStyle.id = "browsertextfocused";
		browserTextItalicFocusedStyle.id = "browsertextitalicfocused";
		browserTextBoldFocusedStyle.id = "browsertextboldfocused";
		browserInputFocusedStyle.id = "browserinputfocused";
		menuFocusedStyle.id = "menufocused";
		browserTextBoldStyle.id = "browsertextbold";
		browserTextBoldItalicStyle.id = "browsertextbolditalic";
		browserTextItalicStyle.id = "browsertextitalic";
		browserLinkStyle.id = "browserlink";
		browserTextStyle.id = "browsertext";
		menuStyle.id = "menu";
		browserInputStyle.id = "browserinput";
		choiceListAlertCommandStyle.id = "choicelistalertcommand";
		multipleChoiceListAlertCommandStyle.id = "multiplechoicelistalertcommand";
	}

	/**
	 * The four shared references below are not assigned in this class and are null until some code
	 * sets them.
	 */
	public static Screen currentScreen;

	public static Display display;

	public static MIDlet midlet;

	public static Renderer renderer;
	/**
	 * Stock commands shared across screens: in MIDP a lower priority value is more important, so
	 * OK at 2 ranks ahead of Cancel at 3.
	 */
	public static final Command okCommand = new Command("OK", Command.OK, 2);
	public static final Command cancelCommand = new Command("Cancel",
			Command.CANCEL, 3);
}
