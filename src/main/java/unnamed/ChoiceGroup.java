package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class ChoiceGroup extends Item {
	/**
	 * Selected choice index for exclusive selection
	 */
	private int selectedIndex = -1;

	private boolean multiple;

	protected int choiceType;

	private boolean implicit;

	private Command selectCommand;

	/**
	 * Constructs a new choice group.
	 */
	public ChoiceGroup(String label, int choiceType, Choice[] elements,
			Style style, boolean createSelectCommand) {
		super(label, false, style, -1);

		// MULTIPLE allows several checked choices. IMPLICIT needs createSelectCommand, and without it
		// throws IllegalArgumentException like an unknown type.
		switch (choiceType) {
		case List.EXCLUSIVE:
			break;

		case List.MULTIPLE:
			multiple = true;
			break;

		case List.IMPLICIT:
			if (createSelectCommand) {
				implicit = true;
				changed = true;

			} else
				throw new IllegalArgumentException();
			break;

		default:
			throw new IllegalArgumentException();
		}
		this.choiceType = choiceType;

		if (elements != null)
			for (int i = 0; i < elements.length; i++)
				append(elements[i]);
	}

	
	protected static Choice[] createElements(String[] strings, Image[] images,
			int type, Style style) {

		// images may be null. Otherwise its length must match strings, so 3 strings with 2 images
		// throws.
		if (images != null && images.length != strings.length) {
			throw new IllegalArgumentException();
		}

		Choice[] result = new Choice[strings.length];
		for (int i = 0; i < result.length; i++) {
			Image image = null;
			if (images != null) {
				image = images[i];
			}

			result[i] = new Choice(strings[i], image, type, style);
		}

		return result;
	}

	/**
	 * Gets a choice at a given index.
	 */
	public Choice getItem(int index) {
		return (Choice) items.get(index);
	}

	/**
	 * Appends a new choice to this choicegroup.
	 */
	public int append(Choice choice) {
		return append(choice, null);
	}

	/**
	 * Appends a new choice to this choicegroup.
	 * 
	 * @param itemStyle
	 *            style to set on the choice, or null to leave its style
	 *            unchanged
	 */
	public int append(Choice choice, Style itemStyle) {
		attachNode(choice);
		if (itemStyle != null)
			choice.setStyle(itemStyle);

		int index = items.size() - 1;
		// Only EXCLUSIVE tracks a single selection here. Appending a selected choice unchecks the
		// earlier one, so the last selected append wins.
		if (choiceType == List.EXCLUSIVE && choice.selected) {
			if (selectedIndex != -1) {
				((Choice) itemAt(selectedIndex)).setChecked(false);
			}
			selectedIndex = index;
		}
		return index;
	}

	/**
	 * Marks an item as selected.
	 * 
	 * @param index
	 *            the index of item to be marked (must imply a valid item)
	 * @param selectState
	 *            true if item should be selected, false if not selected
	 */
	public void setSelected(int index, boolean selectState) {
		if (multiple) {
			setItemSelected((Choice) items.get(index), selectState);
		} else {
			// Without multiple selection a choice cannot be unselected. Returning here also skips
			// the pending relayout below.
			if (!selectState)
				return;

			if (selectedIndex != -1) {
				((Choice) items.get(selectedIndex)).setChecked(false);
			}

			Choice current = (Choice) items.get(index);
			current.setChecked(true);
			selectedIndex = index;

			if (attached) {
				if (needsLayout) {
					updateItem(index, current, 0);
				} else {
					changed = true;
					pendingIndex = index;
				}
			}
		}

		if (needsLayout) {
			needsLayout = false;
			relayout();
		}
	}

	protected String getUiTypeName() {
		return "choicegroup";
	}

	protected boolean handleKey(int keyCode, int gameAction) {
		if (items.size() == 0) {
			return super.handleKey(keyCode, gameAction);
		}

		boolean r = super.handleKey(keyCode, gameAction);

		if (!r) {
			Choice c = (Choice) focusedItem;

			// KEY_NUM5 can also report FIRE, so it is excluded here. The 5 key then reaches the
			// number branch and selects the fifth choice instead of activating the focused one.
			if (gameAction == Canvas.FIRE && keyCode != Canvas.KEY_NUM5 && c != null) {
				c.activate();

				return true;
			} else if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
				// number keys select the choice at the matching position
				int idx = keyCode - Canvas.KEY_NUM1;
				if (idx < items.size() && getItem(idx).selectable != 0) {
					setSelected(idx, true);

					if (implicit) {
						Screen s = getScreen();
						if (s != null)
							s
									.addCommand(selectCommand != null ? selectCommand
											: Commands.defaultCommand);
					} else {
						notifyChanged();
					}

					refresh();

					return true;
				}
			}
		}

		return r;
	}

	protected void setItemSelected(Choice c, boolean selectState) {
		c.setChecked(selectState);
	}

	protected boolean handleSelectKey(int keyCode, int gameAction) {
		if (gameAction == Canvas.FIRE && keyCode != Canvas.KEY_NUM5) {
			Choice c = (Choice) focusedItem;

			if (c != null) {
				if (multiple) {
					setItemSelected(c, !c.selected);
				} else {
					setSelected(focusIndex, true);
				}

				// IMPLICIT reports no change. It offers the select command after dismissal instead.
				if (choiceType != List.IMPLICIT) {
					notifyChanged();
				}

				if (c.dismissable) {
					c.dismiss();

					if (implicit) {
						Screen s = getScreen();
						if (s != null)
							s
									.addCommand(selectCommand != null ? selectCommand
											: Commands.defaultCommand);
					}
				}
			}
			// FIRE is consumed even when no choice has focus.
			return true;
		} else {
			return super.handleSelectKey(keyCode, gameAction);
		}
	}

	
	public void setStyle(Style style, boolean unfocusedMode) {
		super.setStyle(style, unfocusedMode);
	}
}
