package app.eventbus;

import app.inject.Provider;

/**
 * A provider that calls the wrapped provider at most once and caches what it returns.
 */
public class LazyInstance implements Provider {

  private static final Object UNINITIALIZED = new Object();

  /** Lazily initialized value. */
  private volatile Object value = UNINITIALIZED;

  /*
   * Provider that holds the value. This provider is set at construction time and when value is
   * computed, this provider is set to null.
   */
  private volatile Provider provider;

  /** Creates a new LazyInstance provider. */
  public LazyInstance(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Object result = value;
    // This is double-checked locking: after the first success the volatile read skips the lock. A
    // null result is cached like any other value.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // If the provider throws, value stays unset and the provider is kept, so the next get()
          // retries.
          value = result = provider.get();
          // After value has been computed, clear initializer and allow it to be freed.
          provider = null;
        }
      }
    }
    return result;
  }
}
