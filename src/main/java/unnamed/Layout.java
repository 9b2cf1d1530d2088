/*
 * An empty background-slot type that adds nothing to Cursor.
 */
package unnamed;

public class Layout extends Cursor {
}
