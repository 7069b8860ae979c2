package app.inject;

/**
 * A provider that may become available later; handlers given to whenAvailable get it once it is.
 */
public interface Deferred {

  interface Handler {
    void handle(Provider provider);
  }

  /**
   * The handler receives the provider; call get() on it for the instance.
   */
  void whenAvailable(Handler handler);
}
