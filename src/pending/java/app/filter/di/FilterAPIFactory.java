/*
 * Obtains the FilterAPI from FilterModule using an injected Retrofit instance, so the module
 * method decides how the API object is created.
 */
package app.filter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FilterAPIFactory implements Factory<FilterAPI> {
    public final Provider<Retrofit> retrofitProvider;

    public FilterAPIFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FilterAPI get() {
        return provideFilterAPI(retrofitProvider.get());
    }

    public static FilterAPIFactory create(Provider<Retrofit> retrofitProvider) {
        return new FilterAPIFactory(retrofitProvider);
    }

    /**
     * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
     * with this message instead of letting null reach the graph.
     */
    public static FilterAPI provideFilterAPI(Retrofit retrofit) {
        return Preconditions.checkNotNull(FilterModule.provideFilterAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
