/*
 * Stand-in for the RongCloud IM kit's provider list (io.rong.imkit.widget.adapter.ProviderManager),
 * which the registry does not serve. An item goes to the first provider that takes it, else to
 * the default provider.
 */
package io.rong.imkit.widget.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new CopyOnWriteArrayList<>();
    private final IViewProvider<T> defaultProvider;

    public ProviderManager(IViewProvider<T> defaultProvider) {
        this.defaultProvider = defaultProvider;
    }

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts the provider in place of the one of the given class, or adds it if there is none. */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** The view type of the item: its provider's index, or the count for the default provider. */
    public int getItemViewType(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return providers.size();
    }

    public IViewProvider<T> getProvider(int viewType) {
        return viewType < providers.size() ? providers.get(viewType) : defaultProvider;
    }
}
