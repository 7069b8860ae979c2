package app.eventbus;

/**
 * Argument checks for the bus.
 */
final class Request {

  private Request() {
  }

  /**
   * Returns the reference, or throws NullPointerException when it is null.
   */
  static <T> T checkNotNull(T reference) {
    // Returning the reference lets callers check and assign in one expression.
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
