package unnamed;

/**
 * Base type of a style's background slot.
 */
public class Cursor {
}
