/*
 * Wraps a Monarchy database handle in a new FilterDataSource. get() takes the handle from the
 * provider and passes it to newInstance(), which constructs the data source, so every call returns
 * a separate object.
 */
package app.filter.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterDataSourceFactory implements Factory<FilterDataSource> {
    public final Provider<Monarchy> monarchyProvider;

    public FilterDataSourceFactory(Provider<Monarchy> monarchyProvider) {
        this.monarchyProvider = monarchyProvider;
    }

    @Override
    public FilterDataSource get() {
        return newInstance(monarchyProvider.get());
    }

    public static FilterDataSourceFactory create(Provider<Monarchy> monarchyProvider) {
        return new FilterDataSourceFactory(monarchyProvider);
    }

    public static FilterDataSource newInstance(Monarchy monarchy) {
        return new FilterDataSource(monarchy);
    }
}
