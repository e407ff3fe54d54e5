/*
 * Unscoped Dagger factory for CommentPresenter. Every get() takes a value from each of the four
 * providers, in the order api service, account model, Gson, application, and passes them to a new
 * CommentPresenter, so nothing is cached between calls.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private final Provider<ApiService> firstProvider;

    private final Provider<AccountModel2> secondProvider;

    private final Provider<Gson> thirdProvider;

    private final Provider<Application> fourthProvider;

    public CommentPresenterFactory(Provider<ApiService> firstProvider, Provider<AccountModel2> secondProvider, Provider<Gson> thirdProvider, Provider<Application> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public CommentPresenter get() {
        return new CommentPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    /**
     * Static equivalent of the constructor. To share one presenter, wrap the result in a caching
     * provider such as DoubleCheck.
     */
    public static Factory<CommentPresenter> create(Provider<ApiService> firstProvider, Provider<AccountModel2> secondProvider, Provider<Gson> thirdProvider, Provider<Application> fourthProvider) {
        return new CommentPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }
}
