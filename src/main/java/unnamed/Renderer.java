package unnamed;

/**
 * The type of StyleSheet.renderer.
 */
public interface Renderer {
}
