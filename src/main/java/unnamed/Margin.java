package unnamed;

/**
 * Base type of a style's border slot.
 */
public class Margin {
}
