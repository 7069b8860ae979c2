/*
 * Collects item providers and, on the first get, calls each one to build a shared set of resolved
 * values. Providers added after that are resolved immediately into the same set. get returns an
 * unmodifiable view over that live set.
 */
package app.eventbus;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.inject.Provider;

class SetFactory implements Provider {

  private volatile Set resolvedItems = null;
  private volatile Set pendingItems = Collections
      .newSetFromMap(new ConcurrentHashMap<Provider, Boolean>());

  // A set of collection providers.
  SetFactory(Collection items) {
    pendingItems.addAll(items);
  }

  static SetFactory fromCollection(Collection providers) {
    Set providerSet = (Set) providers;
    return new SetFactory(providerSet);
  }

  private synchronized void resolveAll() {
    for (Provider itemProvider : (Set<Provider>) pendingItems) {
      // Results go into a set, so providers that return equal values contribute one item.
      resolvedItems.add(itemProvider.get());
    }
    pendingItems = null;
  }

  /**
   * Before the first get, the provider is queued. After it, the provider is called at once and its
   * value joins the resolved set.
   */
  synchronized void addProvider(Provider provider) {
    if (resolvedItems == null) {
      pendingItems.add(provider);
    } else {
      resolvedItems.add(provider.get());
    }
  }

  @Override
  public Set get() {
    if (pendingItems != null) {
      synchronized (this) {
        // Checked under the lock, so only one thread creates and fills the set. Later callers skip
        // straight to the view.
        if (resolvedItems == null) {
          resolvedItems = Collections
              .newSetFromMap(new ConcurrentHashMap<>());
          resolveAll();
        }
      }
    }

    // This is a view, not a copy, so items added later through addProvider also appear in views
    // already returned.
    return Collections.unmodifiableSet(resolvedItems);
  }
}
