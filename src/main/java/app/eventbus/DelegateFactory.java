/*
 * A provider whose real provider can be supplied later, with handlers waiting for it.
 * createDelegate starts with an empty placeholder and a no-op handler. whenAvailable runs a
 * handler at once if a real provider is already set; otherwise it chains the handler onto the
 * pending one under the lock. setDelegate installs the provider, then runs the chained handlers in
 * registration order after releasing the lock.
 */
package app.eventbus;

import app.inject.Deferred;
import app.inject.Provider;

class DelegateFactory implements Provider, Deferred {

  private static final Deferred.Handler NO_OP_CONSUMER =
      provider -> DelegateFactory.noOp(provider);

  private static final Provider EMPTY_PROVIDER = () ->  { return DelegateFactory.nullValue(); };

  /**
   * Volatile, so the unlocked read at the start of whenAvailable sees a provider set by another
   * thread.
   */
  private volatile Provider delegate;
  private Deferred.Handler delegateConsumer;

  private static void noOp(Provider provider) {
  }

  private static Object nullValue() {
    return null;
  }

  private static void dispatchToBoth(Deferred.Handler first, Deferred.Handler second, Provider value) {
    first.handle(value);
    second.handle(value);
  }

  static DelegateFactory fromProvider(Provider provider) {
    return new DelegateFactory(null, provider);
  }

  static DelegateFactory createDelegate() {
    return new DelegateFactory(NO_OP_CONSUMER, EMPTY_PROVIDER);
  }

  @Override
  public void whenAvailable(Deferred.Handler consumer) {
    Provider delegate = this.delegate;
    // Compared by identity with the placeholder. Any other value means a provider is present,
    // either from setDelegate or from fromProvider.
    if (delegate != EMPTY_PROVIDER) {
      consumer.handle(delegate);
    } else {
      Provider tempDelegate =
          null;
      synchronized (this) {
        // Read again under the lock because setDelegate may have run since the unlocked read. If
        // it has, the handler is called after the lock is released.
        tempDelegate = this.delegate;
        if (tempDelegate == EMPTY_PROVIDER) {
          Deferred.Handler tempDelegateConsumer = this.delegateConsumer;
          // Wraps the earlier chain, so handlers run in the order they were registered, earliest
          // first, all with the same provider.
          this.delegateConsumer = provider -> dispatchToBoth(tempDelegateConsumer, consumer,
              provider);
          tempDelegate = null;
        }
      }
      if (tempDelegate != null) {
        consumer.handle(tempDelegate);
      }
    }
  }

  @Override
  public Object get() {
    return delegate.get();
  }

  void setDelegate(Provider provider) {
    // Only a factory still holding the placeholder accepts a provider. A second call, or a call on
    // a fromProvider factory, throws.
    if (this.delegate != EMPTY_PROVIDER) {
      throw new IllegalStateException("provide() can be called only once.");
    }
    Deferred.Handler delegateConsumer;
    synchronized (this) {
      delegateConsumer = this.delegateConsumer;
      this.delegateConsumer = null;
      this.delegate = provider;
    }
    // The chained handlers run after the lock is released, with the provider just stored.
    delegateConsumer.handle(provider);
  }

  private DelegateFactory(Deferred.Handler delegateConsumer, Provider delegate) {
    this.delegateConsumer = delegateConsumer;
    this.delegate = delegate;
  }
}
