package app.inject;

/**
 * Supplies an instance on demand.
 */
public interface Provider {
  /**
   * Returns Object, so callers cast to the type they expect.
   */
  Object get();
}
