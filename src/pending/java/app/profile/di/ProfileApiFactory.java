package app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies a ProfileApi by passing a Retrofit from the held provider to
 * ProfileModule.provideProfileApi and refusing to return a null result.
 */
public final class ProfileApiFactory implements Factory<ProfileApi> {
  public final Provider<Retrofit> retrofit;

  public ProfileApiFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofit.get());
  }

  public static ProfileApiFactory create(Provider<Retrofit> retrofit) {
    return new ProfileApiFactory(retrofit);
  }

  /**
   * A null from the module becomes a NullPointerException with this message, so get never returns
   * null.
   */
  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ProfileModule.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
