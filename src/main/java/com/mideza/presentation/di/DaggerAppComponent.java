/*
 * Builds and holds the application's object graph and injects the App, its activities and one
 * nested screen. The builder supplies the Application and the modules. initialize then wires
 * providers once, in dependency order: context and HTTP client first, then Retrofit, the API
 * service and repositories, and finally the view models and the shared ViewModelFactory. App
 * receives a dispatching injector that maps SplashActivity and MapsActivity to providers of
 * subcomponent builders, and each of those providers returns a new builder. Subcomponents are
 * inner classes that read the outer providers directly, so cached objects such as repositories,
 * context and the view model factory are shared by every screen.
 */
package com.mideza.presentation.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.mideza.data.mapper.AnnouncementMapper_Factory;
import com.mideza.data.mapper.BusGpsMapper_Factory;
import com.mideza.data.mapper.BusPolylineMapper_Factory;
import com.mideza.data.mapper.BusStationMapper_Factory;
import com.mideza.data.mapper.MapperProvider_Factory;
import com.mideza.data.repository.AnnouncementRepositoryImpl;
import com.mideza.data.repository.AnnouncementRepositoryImpl_Factory;
import com.mideza.data.repository.BusGpsRepositoryImpl;
import com.mideza.data.repository.BusGpsRepositoryImpl_Factory;
import com.mideza.data.repository.BusPolylineRepositoryImpl;
import com.mideza.data.repository.BusPolylineRepositoryImpl_Factory;
import com.mideza.data.repository.BusStationRepositoryImpl;
import com.mideza.data.repository.BusStationRepositoryImpl_Factory;
import com.mideza.domain.usecase.announce.ServiceFactory;
import com.mideza.domain.usecase.bus.BusGpsUseCase;
import com.mideza.domain.usecase.bus.BusPolylineUseCase;
import com.mideza.domain.usecase.bus.CombinedBusUseCase;
import com.mideza.presentation.App;
import com.mideza.presentation.AppInjection;
import com.mideza.presentation.di.module.ApiServiceFactory;
import com.mideza.presentation.di.module.AppModule;
import com.mideza.presentation.di.module.CompositeDisposableFactory;
import com.mideza.presentation.di.module.ContextFactory;
import com.mideza.presentation.di.module.GsonFactory;
import com.mideza.presentation.di.module.MapsActivityModule.MapsActivitySubcomponent;
import com.mideza.presentation.di.module.NetworkModule;
import com.mideza.presentation.di.module.OkHttpClientFactory;
import com.mideza.presentation.di.module.RetrofitFactory;
import com.mideza.presentation.di.module.SplashActivityModule.SplashActivitySubcomponent;
import com.mideza.presentation.di.repository.BusGpsItemMapper;
import com.mideza.presentation.di.repository.BusLineItemMapper;
import com.mideza.presentation.di.repository.BusPolylineItemMapper;
import com.mideza.presentation.di.repository.DataSourceFactory;
import com.mideza.presentation.di.repository.ThEnStringItemMapper;
import com.mideza.presentation.di.repository.RepositoryFactory;
import com.mideza.presentation.ui.announce.AnnounceActivity;
import com.mideza.presentation.ui.announce.AnnounceActivityMembersInjector;
import com.mideza.presentation.ui.announce.AnnounceViewModel;
import com.mideza.presentation.ui.announce.AnnounceViewModelFactory;
import com.mideza.presentation.ui.base.BaseActivityMembersInjector;
import com.mideza.presentation.ui.maps.MapsActivity;
import com.mideza.presentation.ui.maps.MapsActivityMembersInjector;
import com.mideza.presentation.ui.maps.MapsPresenter;
import com.mideza.presentation.ui.maps.MapsViewModel;
import com.mideza.presentation.ui.maps.MapsViewModelFactory;
import com.mideza.presentation.ui.maps.module.LocationModule;
import com.mideza.presentation.ui.maps.module.MapsFragmentModule.AnnounceFragmentSubcomponent;
import com.mideza.presentation.ui.maps.module.MapsModule;
import com.mideza.presentation.ui.maps.module.MapsModuleFactory;
import com.mideza.presentation.ui.splash.SplashActivity;
import com.mideza.presentation.ui.splash.SplashActivityMembersInjector;
import com.mideza.presentation.di.context.ConnectivityMonitor;
import com.mideza.presentation.di.context.ConnectivityMonitorFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Copied from the builder so that the Maps subcomponent can pass it to
   * CompositeDisposableFactory each time it builds a presenter.
   */
  private AppModule applicationModule;

  /**
   * Returns a new builder on every get(), so each SplashActivity injection seeds and builds its
   * own subcomponent.
   */
  private Provider<
          SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  /**
   * Uses the same per-call builder pattern for MapsActivity, so each built subcomponent keeps its
   * own activity and MapsModule.
   */
  private Provider<
          MapsActivitySubcomponent.Builder>
      mapsActivitySubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;
  /**
   * Wrapped in DoubleCheck, so the first get() creates the Context and later calls return that
   * same object.
   */
  private Provider<Context> contextProvider;
  /**
   * Cached, so every SplashActivity receives one shared monitor.
   */
  private Provider<ConnectivityMonitor> connectivityMonitorProvider;
  /**
   * Not wrapped in DoubleCheck. Its only consumer here is RetrofitFactory, whose result is cached.
   */
  private OkHttpClientFactory okHttpClientFactory;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Not wrapped in DoubleCheck. It is the API source passed to all four repository factories
   * below.
   */
  private ApiServiceFactory busApiFactory;

  private Provider<BusGpsRepositoryImpl> busGpsRepositoryProvider;
  private Provider<BusPolylineRepositoryImpl> busPolylineRepositoryProvider;
  private Provider<BusStationRepositoryImpl> busStationRepositoryProvider;
  private Provider<AnnouncementRepositoryImpl> announcementRepositoryProvider;
  private ServiceFactory getAnnounceUseCaseFactory;

  private RepositoryFactory announcementItemMapperFactory;
  private CompositeDisposableFactory compositeDisposableFactory;
  private AnnounceViewModelFactory announceViewModelFactory;

  /**
   * Maps each ViewModel class to the provider that builds it. ViewModelFactory receives this map
   * when viewModelFactoryProvider is first read.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelMapProvider;

  /**
   * Cached, so MapsActivity and AnnounceActivity injections receive the same ViewModelFactory
   * instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Reached only through AppComponentBuilder.build, which makes sure application is non-null and
   * both modules exist before wiring starts.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Callers set the Application and then call build(). If the Application is left out, build
   * throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Holds exactly two entries. The raw casts are needed because Provider is invariant in its type
   * parameter, so a provider of a subcomponent Builder cannot be passed as a provider of
   * AndroidInjector.Factory without them.
   */
  private Map<Class<? extends Activity>,
          Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>,
             Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MapsActivity.class, (Provider) mapsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new injector over a new map on each call. Only injectApplication calls it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a later create() call,
   * since factories keep the reference they receive. Moving, say, retrofitProvider below
   * busApiFactory would hand ApiServiceFactory a null.
   */
  private void initialize(final AppComponentBuilder builder) {
    // Anonymous providers without DoubleCheck, because each lookup must yield an unused builder
    // and a builder is seeded with exactly one activity.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mapsActivitySubcomponentBuilderProvider =
        new Provider<MapsActivitySubcomponent.Builder>() {
          @Override
          public MapsActivitySubcomponent.Builder get() {
            return new MapsActivitySubcomponentBuilder();
          }
        };
    // Wraps the Application that was already passed in. It cannot be null, because build checked
    // it.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The Context comes from AppModule, given the Application, and is cached for the component's
    // lifetime.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule, applicationProvider));
    this.connectivityMonitorProvider =
        DoubleCheck.provider(ConnectivityMonitorFactory.create(contextProvider));
    this.okHttpClientFactory = OkHttpClientFactory.create(builder.networkModule);
    // Kept as a local because RetrofitFactory is its only consumer, so no field is needed.
    GsonFactory gsonFactory =
        GsonFactory.create(builder.applicationModule);
    // DoubleCheck makes RetrofitFactory run once, and every later read returns that same Retrofit.
    this.retrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, okHttpClientFactory, gsonFactory));

    this.busApiFactory = ApiServiceFactory.create(builder.networkModule, retrofitProvider);
    // Each repository provider is cached, so every use case built in the Maps subcomponent shares
    // one instance per repository type. Each repository gets its own fresh mapper factory.
    this.busGpsRepositoryProvider = DoubleCheck.provider(
        BusGpsRepositoryImpl_Factory.create(busApiFactory, BusGpsMapper_Factory.create()));

    this.busPolylineRepositoryProvider = DoubleCheck.provider(
            BusPolylineRepositoryImpl_Factory.create(busApiFactory, BusPolylineMapper_Factory.create()));

    // The station mapper gets its own MapperProvider factory, and the announcement mapper below
    // gets a separate one.
    this.busStationRepositoryProvider = DoubleCheck.provider(
            BusStationRepositoryImpl_Factory.create(busApiFactory, BusStationMapper_Factory.create(MapperProvider_Factory.create())));

    // Must be assigned before any MapsActivity injection, because getMapsPresenter reads it from
    // the outer instance.
    this.applicationModule = builder.applicationModule;

    this.announcementRepositoryProvider = DoubleCheck.provider(
            AnnouncementRepositoryImpl_Factory.create(busApiFactory, AnnouncementMapper_Factory.create(MapperProvider_Factory.create())));
    // The raw cast lets the implementation-typed provider pass where ServiceFactory expects a
    // differently typed provider.
    this.getAnnounceUseCaseFactory = ServiceFactory.createFactory((Provider) announcementRepositoryProvider);

    this.announcementItemMapperFactory = RepositoryFactory.create(DataSourceFactory.create());

    // Unlike the Maps presenter, which calls the static provide method directly, the
    // AnnounceViewModel path gets its CompositeDisposable through this factory.
    this.compositeDisposableFactory = CompositeDisposableFactory.create(builder.applicationModule);
    this.announceViewModelFactory =
        AnnounceViewModelFactory.create(getAnnounceUseCaseFactory, announcementItemMapperFactory, compositeDisposableFactory);

    // Holds two entries. For example, a request for AnnounceViewModel.class reaches
    // announceViewModelFactory, whose inputs are the use-case, mapper and disposable factories
    // built above.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(MapsViewModel.class, (Provider) MapsViewModelFactory.create())
            .put(AnnounceViewModel.class, (Provider) announceViewModelFactory)
            .build();
    // Must come last. The map it wraps depends on every provider assigned above.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
  }

  /**
   * Only App is injected here. Activities are injected through the dispatching injector that App
   * receives, not through methods of this component.
   */
  @Override
  public void inject(App application) {
    injectApplication(application);
  }

  /**
   * Sets the App's activity injector and returns the same instance.
   */
  private App injectApplication(App instance) {
    AppInjection.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * One instance per MapsActivity injection. It holds that activity and its MapsModule and reaches
   * the outer component's cached providers directly.
   */
  private final class MapsActivitySubcomponentImpl
      implements MapsActivitySubcomponent {
    private MapsModule mapsModuleInstance;

    private MapsActivity mapsActivity;

    /**
     * Returns a fresh builder on each get(), so each AnnounceActivity injection through this
     * activity's injector builds its own subcomponent.
     */
    private Provider<AnnounceFragmentSubcomponent.Builder>
        announceFragmentSubcomponentBuilderProvider;

    private MapsActivitySubcomponentImpl(MapsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A single-entry map keyed by AnnounceActivity.class. singletonMap is immutable, so no other
     * key can be added.
     */
    private Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              singletonMap(
              AnnounceActivity.class,
              (Provider) announceFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment>
    getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Platform Fragment injector with an empty map, so nothing is registered for
     * android.app.Fragment classes.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
    getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends android.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * Builds a new use case on each call, wrapping the cached GPS repository.
     */
    private BusGpsUseCase getBusGpsUseCase() {
      return new BusGpsUseCase(busGpsRepositoryProvider.get());
    }

    private BusPolylineUseCase getBusPolylineUseCase() {
      return new BusPolylineUseCase(busPolylineRepositoryProvider.get());
    }

    /**
     * Gets the same polyline repository instance as getBusPolylineUseCase, because
     * busPolylineRepositoryProvider is cached.
     */
    private CombinedBusUseCase getCombinedBusUseCase() {
        return new CombinedBusUseCase(
            busStationRepositoryProvider.get(),
            busPolylineRepositoryProvider.get());
    }

    /**
     * Called twice per presenter, directly and through getBusLineItemMapper, so each presenter gets
     * two mapper instances built on the same application context.
     */
    private BusPolylineItemMapper getBusPolylineItemMapper() {
        return new BusPolylineItemMapper(contextProvider.get());
    }

    private BusLineItemMapper getBusLineItemMapper() {
      return new BusLineItemMapper(new ThEnStringItemMapper(), getBusPolylineItemMapper());
    }

    /**
     * Builds a new presenter for each MapsActivity injection. Use cases and item mappers are new
     * objects, while the repositories and context are the outer cached ones. The
     * CompositeDisposable comes directly from AppModule through the static provide method.
     */
    private MapsPresenter getMapsPresenter() {
        return new MapsPresenter(
            getBusGpsUseCase(),
            getBusPolylineUseCase(),
            getCombinedBusUseCase(),
            new BusGpsItemMapper(),
            getBusPolylineItemMapper(),
            getBusLineItemMapper(),
            CompositeDisposableFactory.provide_compositeDisposableNonNull(
                applicationModule));
    }

    /**
     * Needs mapsActivity, so it works only after initialize has copied the seeded activity from
     * the builder.
     */
    private com.google.android.gms.location.FusedLocationProviderClient locationClientProvider() {
      return LocationModule.provideFusedLocationClient(mapsModuleInstance, mapsActivity);
    }

    /**
     * Copies the module and activity from the builder. build has already made sure both are
     * non-null.
     */
    private void initialize(final MapsActivitySubcomponentBuilder builder) {
      this.announceFragmentSubcomponentBuilderProvider =
          new Provider<AnnounceFragmentSubcomponent.Builder>() {
            @Override
            public AnnounceFragmentSubcomponent.Builder get() {
              return new AnnounceFragmentSubcomponentBuilder();
            }
          };
      this.mapsModuleInstance = builder.mapsModuleInstance;
      this.mapsActivity = builder.mapsActivity;
    }

    @Override
    public void inject(MapsActivity arg0) {
      injectMapsActivity(arg0);
    }

    /**
     * Sets the fragment injectors first, then the presenter, location client and location request,
     * and finally the shared ViewModelFactory. The injectors and presenter are built fresh on each
     * call, while the ViewModelFactory is the outer cached one.
     */
    private MapsActivity injectMapsActivity(MapsActivity instance) {
      BaseActivityMembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityMembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      MapsActivityMembersInjector.injectPresenter(instance, getMapsPresenter());
      MapsActivityMembersInjector.injectFusedLocationClient(instance, locationClientProvider());
      MapsActivityMembersInjector.injectLocationRequest(
          instance, MapsModuleFactory.provideLocationRequest(mapsModuleInstance));
      MapsActivityMembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Seeded with an AnnounceActivity, then built. build throws IllegalStateException if
     * seedInstance was never called.
     */
    private final class AnnounceFragmentSubcomponentBuilder
        extends AnnounceFragmentSubcomponent.Builder {
      private AnnounceActivity announceActivity;

      @Override
      public AnnounceFragmentSubcomponent build() {
        if (announceActivity == null) {
          throw new IllegalStateException(
              AnnounceActivity.class.getCanonicalName() + " must be set");
        }
        return new MapsAnnounceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AnnounceActivity instance) {
        // checkNotNull throws NullPointerException on a null activity, so build's
        // IllegalStateException fires only when seeding was skipped.
        this.announceActivity = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state. The builder's activity is only checked, never kept.
     */
    private final class MapsAnnounceFragmentSubcomponentImpl implements AnnounceFragmentSubcomponent {
      private MapsAnnounceFragmentSubcomponentImpl(AnnounceFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AnnounceActivity activity) {
        injectAnnounceActivity(activity);
      }

      private AnnounceActivity injectAnnounceActivity(AnnounceActivity instance) {
        // Gets the same cached ViewModelFactory instance that MapsActivity receives.
        AnnounceActivityMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

  }

  private final class MapsActivitySubcomponentBuilder
      extends MapsActivitySubcomponent.Builder {
    private MapsModule mapsModuleInstance;

    private MapsActivity mapsActivity;

    @Override
    public MapsActivitySubcomponent build() {
      // A missing module is replaced by a default instance, but a missing activity is an error.
      if (mapsModuleInstance == null) {
        this.mapsModuleInstance = new MapsModule();
      }
      if (mapsActivity == null) {
        throw new IllegalStateException(MapsActivity.class.getCanonicalName() + " must be set");
      }
      return new MapsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapsActivity instance) {
      this.mapsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Requires a seeded SplashActivity. Seeding with null fails at once with NullPointerException.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivitySubcomponent.Builder {
    private SplashActivity splashActivity;

    @Override
    public SplashActivitySubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.splashActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. Its only job is to hand the cached ConnectivityMonitor to each SplashActivity.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectNetworkUtil(instance, connectivityMonitorProvider.get());
      return instance;
    }
  }

  /**
   * Collects the Application and the optional modules. build creates a default AppModule and
   * NetworkModule when they are unset.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private AppModule applicationModule;

    private NetworkModule networkModule;

    private Application application;

    /**
     * Delegates to application() and returns the builder so that calls can chain.
     */
    @Override
    public AppComponent.Builder setApplication(Application application) {
      application(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Defaults are filled in first. Only the Application has no default, so only a missing
      // Application can make build fail.
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder application(Application application) {
      // Rejects null at once, so build never receives a null Application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

}
