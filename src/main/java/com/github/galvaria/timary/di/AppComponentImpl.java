/*
 * Builds the app's dependency graph and hands it to the application and to each injected activity,
 * androidx fragment and messaging service. The constructor creates long-lived app-wide providers,
 * most wrapped in DoubleCheck so one instance exists per component. inject(DaggerApplication)
 * installs dispatching injectors whose maps tie each class to a provider of a fresh subcomponent
 * builder, so every injection builds its own short-lived subcomponent. Each subcomponent creates
 * its own view-model factories and adapter providers from the shared providers, then writes fields
 * through setter and injector helpers. Activity, fragment and service injection all go through
 * injectors installed by inject(DaggerApplication), so that call has to come first.
 */
package com.github.galvaria.timary.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.github.galvaria.timary.base.BindingSetters;
import com.github.galvaria.timary.base.ComponentBindingSetters;
import com.github.galvaria.timary.base.ViewModelFactory;
import com.github.galvaria.timary.db.CapsuleStore;
import com.github.galvaria.timary.db.PreferenceStore;
import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.di2.AppSettingsFactory;
import com.github.galvaria.timary.util.TimaryParser;
import com.github.galvaria.timary.provider.PresenterFactory;
import com.github.galvaria.timary.provider.SchedulerProvider;
import com.github.galvaria.timary.data.ContextService;
import com.github.galvaria.timary.data.EntryRepository;
import com.github.galvaria.timary.data.PageRepository;
import com.github.galvaria.timary.service.MessagingServiceInjector;
import com.github.galvaria.timary.service.TimaryFirebaseMessagingService;
import com.github.galvaria.timary.ui.complete.CompleteActivity;
import com.github.galvaria.timary.ui.complete.CompleteFactory;
import com.github.galvaria.timary.ui.complete.viewmodel.CompleteViewModel;
import com.github.galvaria.timary.ui.main.MainActivity;
import com.github.galvaria.timary.ui.main.MainPresenterFactory;
import com.github.galvaria.timary.ui.main.interactor.MainStoreFactory;
import com.github.galvaria.timary.ui.main.interactor.MainStoreInjector;
import com.github.galvaria.timary.ui.main.interactor.SettingAdapter;
import com.github.galvaria.timary.ui.main.interactor.SettingFragment;
import com.github.galvaria.timary.ui.main.interactor.viewmodel.MainDetailViewModel;
import com.github.galvaria.timary.ui.main.presenter.ArchiveAdapter;
import com.github.galvaria.timary.ui.main.presenter.HomeFragment;
import com.github.galvaria.timary.ui.main.presenter.MainInteractorFactory;
import com.github.galvaria.timary.ui.main.presenter.MainPresenterInjector;
import com.github.galvaria.timary.ui.main.presenter.viewmodel.MainAdapterViewModel;
import com.github.galvaria.timary.ui.main.view.HomeAdapter;
import com.github.galvaria.timary.ui.main.view.MainViewFactory;
import com.github.galvaria.timary.ui.main.view.MainViewInjector;
import com.github.galvaria.timary.ui.main.view.StatsFragment;
import com.github.galvaria.timary.ui.main.view.viewmodel.MainFragmentViewModel;
import com.github.galvaria.timary.ui.main.viewmodel.MainViewModel;
import com.github.galvaria.timary.ui.read.ReadActivity;
import com.github.galvaria.timary.ui.read.ReadActivityInjector;
import com.github.galvaria.timary.ui.read.ReadPresenterFactory;
import com.github.galvaria.timary.ui.read.viewmodel.ReadViewModel;
import com.github.galvaria.timary.ui.splash.SplashActivity;
import com.github.galvaria.timary.ui.splash.SplashFactory;
import com.github.galvaria.timary.ui.splash.viewmodel.SplashViewModel;
import com.github.galvaria.timary.ui.write.content.ContentFactory;
import com.github.galvaria.timary.ui.write.content.WriteActivity;
import com.github.galvaria.timary.ui.write.content.WriteActivityInjector;
import com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel;
import com.github.galvaria.timary.ui.write.store.StoreActivity;
import com.github.galvaria.timary.ui.write.store.StoreActivityInjector;
import com.github.galvaria.timary.ui.write.store.StorePresenter;
import com.github.galvaria.timary.ui.write.store.StorePresenterFactory;
import com.github.galvaria.timary.ui.write.store.viewmodel.StoreViewModel;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

// Application component: app-wide providers plus one subcomponent per injected activity, fragment and service.
public final class AppComponentImpl implements AppComponent {
    /**
     * Each builder provider from here to the fragment ones returns a new subcomponent builder on
     * every get(). The dispatching injectors therefore build one subcomponent per injected
     * instance. For example, injecting two MainActivity instances builds two
     * MainActivitySubcomponentImpl objects, each with its own view-model factories but the same
     * shared repositories.
     */
    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashBuilderProvider;
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainBuilderProvider;
    private Provider<WriteActivityModule.WriteActivitySubcomponent.Builder> writeBuilderProvider;
    private Provider<StoreActivityModule.StoreActivitySubcomponent.Builder> storeBuilderProvider;
    private Provider<ReadActivityModule.ReadActivitySubcomponent.Builder> readBuilderProvider;
    private Provider<CompleteActivityModule.CompleteActivitySubcomponent.Builder> completeBuilderProvider;
    private Provider<TimaryFirebaseMessagingServiceModule.TimaryFirebaseMessagingServiceSubcomponent.Builder> messagingBuilderProvider;
    /**
     * This provider serves StatsFragment. secondFragmentBuilderProvider serves HomeFragment and
     * mainChildFragmentBuilderProvider serves SettingFragment, matching the keys used in
     * fragmentBuilderMap.
     */
    private Provider<StatsFragmentModule.StatsFragmentSubcomponent.Builder> firstFragmentBuilderProvider;
    private Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder> secondFragmentBuilderProvider;
    private Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.Builder> mainChildFragmentBuilderProvider;
    /**
     * Holds the Application given to the builder. It is not wrapped in DoubleCheck because
     * InstanceFactory already returns that one object on every get().
     */
    private Provider<Application> applicationProvider;
    /**
     * Hands out the same Application object, typed as Context through a raw cast in initialize.
     */
    private Provider<Context> contextProvider;
    /**
     * Except appSettingsFactory, every provider field from here down is wrapped in DoubleCheck.
     * The first get() runs the underlying factory and keeps the result, and later calls return it.
     * For example, AppSettings requested by a splash view model and by a fragment's logger slot is
     * one object.
     */
    private Provider<Resources> resourcesProvider;
    private AppSettingsFactory appSettingsFactory;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<io.realm.RealmConfiguration> realmConfigurationProvider;
    /**
     * Built from realmConfigurationProvider, so it must be assigned after that field in
     * initialize.
     */
    private Provider<CapsuleStore> capsuleStoreProvider;
    private Provider<PageRepository> pageRepositoryProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Its factory takes contextProvider, preferenceStoreProvider and appSettingsProvider, so those
     * three fields must already be set when it is created.
     */
    private Provider<EntryRepository> entryRepositoryProvider;
    private Provider<ContextService> contextServiceProvider;
    /**
     * The scoped parser handed to WriteActivity, StoreActivity, ReadActivity and StatsFragment,
     * and passed to ReadPresenterFactory and to both fragment adapter factories.
     */
    private Provider<TimaryParser> timaryParserProvider;
    /**
     * Holds one SchedulerProvider for the whole component. Every activity and fragment injection
     * reads it through get().
     */
    private Provider<SchedulerProvider> schedulerProvider;

    /**
     * Private, so instances come only from AppComponentBuilder.build(), which has already filled
     * in default modules and checked that an application was given.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty builder on each call. The caller must set the application before
     * build(), or build() throws IllegalStateException.
     */
    public static AppComponent.Builder create() {
        return new AppComponentBuilder();
    }

    /**
     * Builds a new six-entry map on each call, one entry per injectable activity class. The raw
     * Provider casts are needed because Java does not treat Provider<SomeSubcomponent.Builder> as
     * a Provider<AndroidInjector.Factory<? extends Activity>>, even though the dispatching
     * injector uses these builders as exactly those factories.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityBuilderMap() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(6)
                .put(SplashActivity.class, (Provider) splashBuilderProvider)
                .put(MainActivity.class, (Provider) mainBuilderProvider)
                .put(WriteActivity.class, (Provider) writeBuilderProvider)
                .put(StoreActivity.class, (Provider) storeBuilderProvider)
                .put(ReadActivity.class, (Provider) readBuilderProvider)
                .put(CompleteActivity.class, (Provider) completeBuilderProvider)
                .build();
    }

    /**
     * The dispatching injector looks up an activity's class in this map, takes a builder from the
     * matching provider, seeds it with the activity, builds the subcomponent and calls its inject.
     * For example, a ReadActivity leads to ReadActivitySubcomponentBuilder and then
     * injectReadActivity. An activity class without an entry cannot be injected through this
     * injector.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityBuilderMap());
    }

    /**
     * Built on an empty map, so no broadcast receiver gets bindings. DaggerApplication still takes
     * an injector of this type, and injectDispatch supplies this one.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
    }

    /**
     * Also built on an empty map, for framework android.app fragments. Every activity subcomponent
     * passes this injector in as its framework fragment injector, so framework fragments receive
     * no bindings from this graph.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * Holds exactly one entry, the messaging service class mapped to its builder provider.
     * Collections.singletonMap returns an immutable single-entry map, so registering a second
     * service means building this map another way, as activityBuilderMap does.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceBuilderMap() {
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(TimaryFirebaseMessagingService.class, (Provider) messagingBuilderProvider);
    }

    /**
     * Used by the application for service injection. The only service subcomponent sets a single
     * preference store field.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceBuilderMap());
    }

    /**
     * Empty like the receiver injector, so content providers get no bindings from this graph.
     */
    private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
    }

    /**
     * Keys are androidx fragment classes, separate from the framework fragment map, which is
     * empty. The three entries point at the Stats, Home and Setting fragment builder providers,
     * with the same raw casts used for activities.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentBuilderMap() {
        return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(3)
                .put(StatsFragment.class, (Provider) firstFragmentBuilderProvider)
                .put(HomeFragment.class, (Provider) secondFragmentBuilderProvider)
                .put(SettingFragment.class, (Provider) mainChildFragmentBuilderProvider)
                .build();
    }

    /**
     * Every activity receives an injector built from this map as its support fragment injector,
     * and every fragment receives one as its child fragment injector. Because all of them are
     * built from the same three entries, a StatsFragment, HomeFragment or SettingFragment resolves
     * to the same subcomponent builder, whichever host supplies the injector.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentBuilderMap());
    }

    /**
     * Assignment order matters here. Each create() call captures the provider objects passed to it
     * at that moment, so a provider must be assigned before any later line hands it on. For
     * example, moving the storage provider above the preferences provider would give its factory a
     * null preferenceStoreProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // Anonymous providers return a new builder on each get(). The builder classes are inner
        // classes, so each new builder captures this component and its subcomponent reads the
        // scoped providers assigned further down. Those later fields are only read when a
        // subcomponent is built, after initialize has finished.
        this.splashBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.mainBuilderProvider = new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivityModule.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.writeBuilderProvider = new Provider<WriteActivityModule.WriteActivitySubcomponent.Builder>() {
            @Override
            public WriteActivityModule.WriteActivitySubcomponent.Builder get() {
                return new WriteActivitySubcomponentBuilder();
            }
        };
        this.storeBuilderProvider = new Provider<StoreActivityModule.StoreActivitySubcomponent.Builder>() {
            @Override
            public StoreActivityModule.StoreActivitySubcomponent.Builder get() {
                return new StoreActivitySubcomponentBuilder();
            }
        };
        this.readBuilderProvider = new Provider<ReadActivityModule.ReadActivitySubcomponent.Builder>() {
            @Override
            public ReadActivityModule.ReadActivitySubcomponent.Builder get() {
                return new ReadActivitySubcomponentBuilder();
            }
        };
        this.completeBuilderProvider = new Provider<CompleteActivityModule.CompleteActivitySubcomponent.Builder>() {
            @Override
            public CompleteActivityModule.CompleteActivitySubcomponent.Builder get() {
                return new CompleteActivitySubcomponentBuilder();
            }
        };
        this.messagingBuilderProvider = new Provider<TimaryFirebaseMessagingServiceModule.TimaryFirebaseMessagingServiceSubcomponent.Builder>() {
            @Override
            public TimaryFirebaseMessagingServiceModule.TimaryFirebaseMessagingServiceSubcomponent.Builder get() {
                return new TimaryFirebaseMessagingServiceSubcomponentBuilder();
            }
        };
        // The builder class names here differ from the fragments they serve:
        // FirstFragmentSubcomponentBuilder builds for StatsFragment, and the next two build for
        // HomeFragment and SettingFragment.
        this.firstFragmentBuilderProvider = new Provider<StatsFragmentModule.StatsFragmentSubcomponent.Builder>() {
            @Override
            public StatsFragmentModule.StatsFragmentSubcomponent.Builder get() {
                return new FirstFragmentSubcomponentBuilder();
            }
        };
        this.secondFragmentBuilderProvider = new Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
                return new SecondFragmentSubcomponentBuilder();
            }
        };
        this.mainChildFragmentBuilderProvider = new Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentModule.SettingsFragmentSubcomponent.Builder get() {
                return new MainChildFragmentSubcomponentBuilder();
            }
        };
        // Wraps the application already checked for null in bindApplication. get() returns that
        // same object every time.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The raw cast lets the Application provider stand in for Context. DoubleCheck adds
        // caching on top of a provider that already returns one object, so the context is the
        // Application itself.
        this.contextProvider = DoubleCheck.provider((Provider) applicationProvider);
        // Resources come from the config module, which receives contextProvider, and are cached
        // after the first get().
        this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(builder.configModule, contextProvider));
        // The raw factory is kept only so it can be wrapped on the next line. Consumers receive
        // appSettingsProvider, so every screen shares one AppSettings.
        this.appSettingsFactory = AppSettingsFactory.create(resourcesProvider);
        this.appSettingsProvider = DoubleCheck.provider(appSettingsFactory);
        // The Realm configuration needs no other binding. Its factory takes only the database
        // module, so it can be created before the stores that depend on it.
        this.realmConfigurationProvider = DoubleCheck.provider(RealmFactory.create(builder.databaseModule));
        // Receives the cached Realm configuration provider, so every CapsuleStore request gets the
        // one store built on that single configuration.
        this.capsuleStoreProvider = DoubleCheck.provider(RealmRepositoryFactory.create(builder.databaseModule, realmConfigurationProvider));
        // Must follow capsuleStoreProvider, which it receives here. Being scoped, it gives one
        // PageRepository to all view-model factories that take it, across every subcomponent.
        this.pageRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.serviceModule, capsuleStoreProvider));
        // Built from applicationProvider directly rather than contextProvider. Both return the
        // same Application object, so the choice does not change the result.
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.databaseModule, applicationProvider));
        // Reads sharedPreferencesProvider, so it must stay below the previous line. The messaging
        // service and MainStoreFactory both receive this same provider.
        this.preferenceStoreProvider = DoubleCheck.provider(PreferencesRepositoryFactory.create(builder.databaseModule, sharedPreferencesProvider));
        // Needs contextProvider, preferenceStoreProvider and appSettingsProvider, so it must stay below all
        // three assignments. It is scoped like its inputs, so one EntryRepository exists per
        // component.
        this.entryRepositoryProvider = DoubleCheck.provider(UseCaseFactory.create(builder.serviceModule, contextProvider, preferenceStoreProvider, appSettingsProvider));
        // Needs only contextProvider, so it can sit anywhere after that field.
        // StorePresenterFactory receives it in every subcomponent.
        this.contextServiceProvider = DoubleCheck.provider(ContextServiceFactory.create(builder.serviceModule, contextProvider));
        // Built by the config module from contextProvider and cached. WriteActivity,
        // StoreActivity, ReadActivity and StatsFragment all receive this same instance.
        this.timaryParserProvider = DoubleCheck.provider(ContextHelperFactory.create(builder.configModule, contextProvider));
        // PresenterFactory has no dependencies, so its shared singleton factory is wrapped. The
        // scoped result is the single SchedulerProvider handed to every activity and fragment.
        this.schedulerProvider = DoubleCheck.provider(PresenterFactory.getInstance());
    }

    /**
     * Entry point for the application object. It installs the injectors that every later activity,
     * fragment and service injection goes through, so it has to run before any of those.
     */
    @Override
    public void inject(DaggerApplication instance) {
        injectDispatch(instance);
    }

    /**
     * Installs one dispatching injector per Android type. Each injector method builds a new map
     * and injector during this call, but the providers inside them are the long-lived builder
     * fields, so every later injection still gets a fresh subcomponent.
     */
    private DaggerApplication injectDispatch(DaggerApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
        // Marks the application as injected once the five framework-type injectors are in place.
        // The support fragment injector follows through the support library's own members
        // injector.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // Spelled out in full because the imported DaggerApplication_MembersInjector belongs to
        // dagger.android, while the support fragment injector setter belongs to
        // dagger.android.support.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
        return instance;
    }

    /**
     * Collects three modules and the application. Any module left unset is created with its
     * no-argument constructor in build(), while the application has no default and must be
     * supplied.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * As read in initialize, configModule supplies Resources and the parser, databaseModule
         * the Realm, capsule store and preference bindings, and serviceModule the page repository,
         * entry repository and context service.
         */
        private AppModule configModule;
        private StorageModule databaseModule;
        private AppModule2 serviceModule;
        private Application application;

        /**
         * Implements the interface method by delegating, so both entry points apply the same null
         * check.
         */
        @Override
        public AppComponent.Builder application(Application application) {
            return bindApplication(application);
        }

        @Override
        public AppComponent build() {
            // Defaults are stored back into the builder, so calling build() again on the same
            // builder reuses the modules from the first call.
            if (configModule == null) {
                configModule = new AppModule();
            }
            if (databaseModule == null) {
                databaseModule = new StorageModule();
            }
            if (serviceModule == null) {
                serviceModule = new AppModule2();
            }
            // Checked after the module defaults are filled. A builder that never received an
            // application fails here with IllegalStateException naming the Application class.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Each build() returns a separate component with its own scoped instances. Two
            // components built this way would not share a PageRepository, AppSettings or
            // SchedulerProvider.
            return new AppComponentImpl(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, which throws
         * NullPointerException. The IllegalStateException in build() therefore only covers a
         * builder where this method was never called.
         */
        public AppComponentBuilder bindApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Builds the splash subcomponent. The dispatching injector passes the activity to seedInstance
     * before calling build(), and build() refuses to run without it.
     */
    private final class SplashActivitySubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.Builder {
        private SplashActivity splashActivity;

        @Override
        public SplashActivityModule.SplashActivitySubcomponent build() {
            if (splashActivity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            // A null activity is rejected here rather than later in build().
            this.splashActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Holds the six view-model factories that need app-wide providers. They are created once per
     * subcomponent, and since each injection builds a new subcomponent, each splash activity gets
     * its own factory objects while the providers behind them stay shared.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {
        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Builds a new nine-entry map on each call. Three entries use shared getInstance()
         * factories for the splash, content and complete view models. The other six come from this
         * subcomponent's fields, so initialize must have run first, which the constructor
         * guarantees.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Returns a new ViewModelFactory wrapping a new map on every call. injectSplashActivity
         * calls it once per injection.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SplashActivitySubcomponentBuilder builder) {
            // Each factory receives the component's provider objects rather than their values, so
            // any instance it later obtains is the shared scoped one. None of these six lines
            // reads another field of this class, so their order among themselves does not matter.
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
        }

        /**
         * Order: the fragment injectors first, then the view-model factory, scheduler provider and logger.
         * The last two come from scoped providers, so every activity receives the same instances.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // Both fragment injectors come from fresh calls on the outer component. The support
            // one resolves the three androidx fragments, and the framework one is built on an
            // empty map.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            BindingSetters.setFactory(instance, viewModelFactory());
            BindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            // The logger slot is filled from appSettingsProvider, the same AppSettings instance
            // that MainPresenterFactory and the other factories receive.
            BindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        /**
         * Called by the dispatching injector once build() returns. The helper's returned instance
         * is ignored here.
         */
        @Override
        public void inject(SplashActivity instance) {
            this.injectSplashActivity(instance);
        }
    }

    /**
     * Same contract as the splash builder: seedInstance must run before build(), and a null
     * activity is rejected as soon as it is passed in.
     */
    private final class MainActivitySubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {

        private MainActivity mainActivity;

        @Override
        public MainActivityModule.MainActivitySubcomponent build() {
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.mainActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Mirrors the splash subcomponent field for field. Its six view-model factories are separate
     * objects built from the same app-wide providers.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as the splash map. A view model added to one map has to be added to
         * every subcomponent's map, or the factory given to the other screens will lack that key.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * A new factory and map per call; injectMainActivity calls it once.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            // Same six constructions as the splash subcomponent. Each reads only outer-component
            // providers, so the order of these lines is free.
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
        }

        /**
         * Same injection steps as splash. MainActivity receives no parser or adapter.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            BindingSetters.setFactory(instance, viewModelFactory());
            BindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            BindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        /**
         * Entry point used by the dispatching injector once the subcomponent is built.
         */
        @Override
        public void inject(MainActivity instance) {
            this.injectMainActivity(instance);
        }
    }

    /**
     * Requires the seeded WriteActivity and, unlike the store builder, carries no module, so
     * build() has only the activity check.
     */
    private final class WriteActivitySubcomponentBuilder extends WriteActivityModule.WriteActivitySubcomponent.Builder {

        private WriteActivity writeActivity;

        @Override
        public WriteActivityModule.WriteActivitySubcomponent build() {
            if (this.writeActivity == null) {
                throw new IllegalStateException(WriteActivity.class.getCanonicalName() + " must be set");
            } else {
                return new WriteActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(WriteActivity instance) {
            // Stores the activity for the build() check; a null one fails immediately.
            this.writeActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same view-model factories as the other activities. The only addition is the parser set
     * during injection.
     */
    private final class WriteActivitySubcomponentImpl implements WriteActivityModule.WriteActivitySubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;

        private WriteActivitySubcomponentImpl(WriteActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as the other maps, built fresh on each call from this subcomponent's
         * fields and the three shared getInstance() factories.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectWriteActivity.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final WriteActivitySubcomponentBuilder builder) {
            // Same factory constructions as the other activity subcomponents, each taking
            // outer-component providers only.
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
        }

        /**
         * Runs the five steps every activity gets (two fragment injectors, view-model factory,
         * scheduler provider, logger), then sets the parser last.
         */
        private WriteActivity injectWriteActivity(WriteActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            BindingSetters.setFactory(instance, viewModelFactory());
            BindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            BindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            // The parser is the scoped TimaryParser, shared with every other screen that
            // receives one.
            WriteActivityInjector.injectTimaryParser(instance, AppComponentImpl.this.timaryParserProvider.get());
            return instance;
        }

        /**
         * Entry point for the dispatching injector.
         */
        @Override
        public void inject(WriteActivity instance) {
            this.injectWriteActivity(instance);
        }
    }

    /**
     * Carries a module as well as the activity. The module defaults to a new WriteScreenProvider
     * before the activity is checked, so a missing activity still fails with
     * IllegalStateException.
     */
    private final class StoreActivitySubcomponentBuilder extends StoreActivityModule.StoreActivitySubcomponent.Builder {

        /**
         * Passed to the di-package StorePresenterFactory in the subcomponent's initialize.
         */
        private WriteScreenProvider storeModule;

        private StoreActivity storeActivity;

        @Override
        public StoreActivityModule.StoreActivitySubcomponent build() {
            if (this.storeModule == null) {
                this.storeModule = new WriteScreenProvider();
            }
            if (this.storeActivity == null) {
                throw new IllegalStateException(StoreActivity.class.getCanonicalName() + " must be set");
            } else {
                return new StoreActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(StoreActivity instance) {
            // A null activity is rejected here with NullPointerException.
            this.storeActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Adds one binding to the common set: a StorePresenter provider scoped to this subcomponent,
     * so one StoreActivity injection gets one presenter.
     */
    private final class StoreActivitySubcomponentImpl implements StoreActivityModule.StoreActivitySubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;
        /**
         * Built from the store module only; no app-wide provider feeds it.
         */
        private Provider<StorePresenter> storeProvider;

        private StoreActivitySubcomponentImpl(StoreActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // Same nine entries as the other activity maps; the extra store binding is not a view
            // model and is not listed here.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectStoreActivity.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final StoreActivitySubcomponentBuilder builder) {
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            // This is the imported ui.write.store StorePresenterFactory, which builds the
            // StoreViewModel entry from the context service and page repository. The next line
            // uses the di-package class of the same simple name, which builds the StorePresenter
            // from the module.
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
            // DoubleCheck here is local to this subcomponent, so each StoreActivity gets its own
            // presenter, created on the first get() during injection.
            this.storeProvider = DoubleCheck.provider(com.github.galvaria.timary.di.StorePresenterFactory.create(builder.storeModule));
        }

        /**
         * Runs the five common steps first, then the store adapter and the parser.
         */
        private StoreActivity injectStoreActivity(StoreActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            BindingSetters.setFactory(instance, viewModelFactory());
            BindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            BindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            // The adapter comes from this subcomponent's scoped provider. The parser on the
            // next line comes from the app-wide one.
            StoreActivityInjector.injectStoreAdapter(instance, storeProvider.get());
            StoreActivityInjector.injectTimaryParser(instance, AppComponentImpl.this.timaryParserProvider.get());
            return instance;
        }

        /**
         * Entry point for the dispatching injector.
         */
        @Override
        public void inject(StoreActivity instance) {
            this.injectStoreActivity(instance);
        }
    }

    /**
     * Requires only the seeded ReadActivity; no module is involved.
     */
    private final class ReadActivitySubcomponentBuilder extends ReadActivityModule.ReadActivitySubcomponent.Builder {
        private ReadActivity readActivity;

        @Override
        public ReadActivityModule.ReadActivitySubcomponent build() {
            if (this.readActivity == null) {
                throw new IllegalStateException(ReadActivity.class.getCanonicalName() + " must be set");
            } else {
                return new ReadActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(ReadActivity instance) {
            // A null activity fails here rather than in build().
            this.readActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same graph as the other activities, plus a parser.
     */
    private final class ReadActivitySubcomponentImpl implements ReadActivityModule.ReadActivitySubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;

        private ReadActivitySubcomponentImpl(ReadActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as every other map; ReadViewModel comes from this subcomponent's
         * readViewModel field.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectReadActivity.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ReadActivitySubcomponentBuilder builder) {
            // ReadPresenterFactory receives the page repository and parser providers, the same
            // scoped ones the parser injection below reads from.
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
        }

        /**
         * Runs the five common steps, then the parser.
         */
        private ReadActivity injectReadActivity(ReadActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            BindingSetters.setFactory(instance, viewModelFactory());
            BindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            BindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            // ReadActivity receives the app-wide TimaryParser.
            ReadActivityInjector.injectTimaryParser(instance, AppComponentImpl.this.timaryParserProvider.get());
            return instance;
        }

        /**
         * Entry point for the dispatching injector.
         */
        @Override
        public void inject(ReadActivity instance) {
            this.injectReadActivity(instance);
        }
    }

    /**
     * Requires only the seeded CompleteActivity.
     */
    private final class CompleteActivitySubcomponentBuilder extends CompleteActivityModule.CompleteActivitySubcomponent.Builder {
        private CompleteActivity completeActivity;

        @Override
        public CompleteActivityModule.CompleteActivitySubcomponent build() {
            if (this.completeActivity == null) {
                throw new IllegalStateException(CompleteActivity.class.getCanonicalName() + " must be set");
            } else {
                return new CompleteActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(CompleteActivity instance) {
            this.completeActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * No extra bindings: CompleteActivity gets only the five common steps, and its own view model
     * comes from the shared CompleteFactory instance in the map.
     */
    private final class CompleteActivitySubcomponentImpl implements CompleteActivityModule.CompleteActivitySubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;

        @SuppressWarnings("unchecked")
        private CompleteActivitySubcomponentImpl(CompleteActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as every other map, rebuilt on each call.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectCompleteActivity.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CompleteActivitySubcomponentBuilder builder) {
            // Same six constructions as the other subcomponents, reading outer-component providers
            // only.
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
        }

        /**
         * The five common steps and nothing more; no parser or adapter is injected.
         */
        private CompleteActivity injectCompleteActivity(CompleteActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            BindingSetters.setFactory(instance, viewModelFactory());
            BindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            BindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        /**
         * Entry point for the dispatching injector.
         */
        @Override
        public void inject(CompleteActivity instance) {
            this.injectCompleteActivity(instance);
        }
    }

    /**
     * Builds the messaging service subcomponent once the service instance has been seeded.
     */
    private final class TimaryFirebaseMessagingServiceSubcomponentBuilder extends TimaryFirebaseMessagingServiceModule.TimaryFirebaseMessagingServiceSubcomponent.Builder {

        private TimaryFirebaseMessagingService messagingService;

        @Override
        public TimaryFirebaseMessagingServiceModule.TimaryFirebaseMessagingServiceSubcomponent build() {
            if (this.messagingService == null) {
                throw new IllegalStateException(TimaryFirebaseMessagingService.class.getCanonicalName() + " must be set");
            } else {
                return new TimaryFirebaseMessagingServiceSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(TimaryFirebaseMessagingService instance) {
            // A null service is rejected here with NullPointerException.
            this.messagingService = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Has no view-model map or factories, and its constructor ignores the builder. Injection sets
     * a single field.
     */
    private final class TimaryFirebaseMessagingServiceSubcomponentImpl implements TimaryFirebaseMessagingServiceModule.TimaryFirebaseMessagingServiceSubcomponent {
        private TimaryFirebaseMessagingServiceSubcomponentImpl(TimaryFirebaseMessagingServiceSubcomponentBuilder builder) {}

        /**
         * The preference store is the app-wide scoped one, so the service and the view models
         * built by MainStoreFactory share one PreferenceStore.
         */
        private TimaryFirebaseMessagingService injectTimaryFirebaseMessagingService(TimaryFirebaseMessagingService instance) {
            MessagingServiceInjector.injectPreferenceStore(instance, AppComponentImpl.this.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Entry point for the service dispatching injector.
         */
        @Override
        public void inject(TimaryFirebaseMessagingService instance) {
            this.injectTimaryFirebaseMessagingService(instance);
        }
    }

    /**
     * Builds the StatsFragment subcomponent. A MainViewModelModule is created when none was set,
     * and then the fragment must be present.
     */
    private final class FirstFragmentSubcomponentBuilder extends StatsFragmentModule.StatsFragmentSubcomponent.Builder {
        private MainViewModelModule firstFragmentModule;
        private StatsFragment firstFragment;

        @Override
        public StatsFragmentModule.StatsFragmentSubcomponent build() {
            if (this.firstFragmentModule == null) {
                this.firstFragmentModule = new MainViewModelModule();
            }
            if (this.firstFragment == null) {
                throw new IllegalStateException(StatsFragment.class.getCanonicalName() + " must be set");
            } else {
                return new FirstFragmentSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(StatsFragment instance) {
            // A null fragment fails here with NullPointerException.
            this.firstFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Fragment subcomponents repeat the nine view-model entries of the activities and each add one
     * scoped adapter.
     */
    private final class FirstFragmentSubcomponentImpl implements StatsFragmentModule.StatsFragmentSubcomponent {
        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;
        /**
         * Scoped to this subcomponent, so each StatsFragment injection gets its own HomeAdapter.
         */
        private Provider<HomeAdapter> homeAdapterProvider;

        private FirstFragmentSubcomponentImpl(FirstFragmentSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as the activity maps, so a fragment's factory can create any of the
         * nine view models.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectFirstFragment.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FirstFragmentSubcomponentBuilder builder) {
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
            // The adapter factory takes the module and the app-wide parser provider. With a local
            // DoubleCheck, two StatsFragment instances get two adapters that share one parser.
            this.homeAdapterProvider = DoubleCheck.provider(StatsPresenterFactory.create(builder.firstFragmentModule, AppComponentImpl.this.timaryParserProvider));
        }

        /**
         * Fragments use ComponentBindingSetters rather than the activities' BindingSetters and
         * receive only a child fragment injector, built from the same three-entry support map.
         */
        private StatsFragment injectFirstFragment(StatsFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            ComponentBindingSetters.setFactory(instance, viewModelFactory());
            ComponentBindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            ComponentBindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            MainViewInjector.injectTimaryParser(instance, AppComponentImpl.this.timaryParserProvider.get());
            // The adapter comes from this subcomponent's scoped provider. The parser on the
            // line above is app-wide.
            MainViewInjector.injectHomeAdapter(instance, homeAdapterProvider.get());
            return instance;
        }

        /**
         * Entry point for the support fragment dispatching injector.
         */
        @Override
        public void inject(StatsFragment instance) {
            this.injectFirstFragment(instance);
        }
    }

    /**
     * Builds the HomeFragment subcomponent, creating a MainInteractorModule when none was set
     * before checking the fragment.
     */
    private final class SecondFragmentSubcomponentBuilder extends HomeFragmentModule.HomeFragmentSubcomponent.Builder {
        private MainInteractorModule secondFragmentModule;
        private HomeFragment secondFragment;

        @Override
        public HomeFragmentModule.HomeFragmentSubcomponent build() {
            if (this.secondFragmentModule == null) {
                this.secondFragmentModule = new MainInteractorModule();
            }
            if (this.secondFragment == null) {
                throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
            } else {
                return new SecondFragmentSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(HomeFragment instance) {
            // A null fragment fails here with NullPointerException.
            this.secondFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same nine view-model factories as the other subcomponents, plus a scoped ArchiveAdapter
     * provider.
     */
    private final class SecondFragmentSubcomponentImpl implements HomeFragmentModule.HomeFragmentSubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;

        /**
         * Scoped to this subcomponent, so each HomeFragment injection gets its own ArchiveAdapter.
         */
        private Provider<ArchiveAdapter> archiveAdapterProvider;

        private SecondFragmentSubcomponentImpl(SecondFragmentSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as the other maps, rebuilt on each call.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectSecondFragment.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SecondFragmentSubcomponentBuilder builder) {
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
            // HomePresenterFactory takes the module and the app-wide parser provider, so the
            // adapter holds the shared parser even though the fragment itself is not given one.
            this.archiveAdapterProvider = DoubleCheck.provider(HomePresenterFactory.create(builder.secondFragmentModule, AppComponentImpl.this.timaryParserProvider));
        }

        /**
         * Runs the four fragment steps (child injector, view-model factory, scheduler provider,
         * logger), then the adapter.
         */
        private HomeFragment injectSecondFragment(HomeFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            ComponentBindingSetters.setFactory(instance, viewModelFactory());
            ComponentBindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            ComponentBindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            // HomeFragment receives an adapter but no parser.
            MainPresenterInjector.injectAdapter(instance, archiveAdapterProvider.get());
            return instance;
        }

        /**
         * Entry point for the support fragment dispatching injector.
         */
        @Override
        public void inject(HomeFragment instance) {
            this.injectSecondFragment(instance);
        }
    }

    /**
     * Builds the SettingFragment subcomponent, creating a MainScreenProvider when none was set
     * before checking the fragment.
     */
    private final class MainChildFragmentSubcomponentBuilder extends SettingsFragmentModule.SettingsFragmentSubcomponent.Builder {
        private MainScreenProvider mainChildModule;
        private SettingFragment mainChildFragment;

        @Override
        public SettingsFragmentModule.SettingsFragmentSubcomponent build() {
            if (this.mainChildModule == null) {
                this.mainChildModule = new MainScreenProvider();
            }
            if (this.mainChildFragment == null) {
                throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
            } else {
                return new MainChildFragmentSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(SettingFragment instance) {
            // A null fragment fails here with NullPointerException.
            this.mainChildFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same nine view-model factories as the other subcomponents, plus a scoped SettingAdapter
     * provider.
     */
    private final class MainChildFragmentSubcomponentImpl implements SettingsFragmentModule.SettingsFragmentSubcomponent {

        private MainPresenterFactory mainViewModel;
        private MainViewFactory mainFragmentViewModel;
        private MainInteractorFactory mainAdapterViewModel;
        private MainStoreFactory mainDetailViewModel;
        private StorePresenterFactory storeViewModel;
        private ReadPresenterFactory readViewModel;
        /**
         * Scoped to this subcomponent, so each SettingFragment injection gets its own
         * SettingAdapter.
         */
        private Provider<SettingAdapter> settingAdapterProvider;

        private MainChildFragmentSubcomponentImpl(MainChildFragmentSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Same nine entries as the other maps, rebuilt on each call.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9)
                    .put(SplashViewModel.class, (Provider) SplashFactory.getInstance())
                    .put(MainViewModel.class, (Provider) mainViewModel)
                    .put(MainFragmentViewModel.class, (Provider) mainFragmentViewModel)
                    .put(MainAdapterViewModel.class, (Provider) mainAdapterViewModel)
                    .put(MainDetailViewModel.class, (Provider) mainDetailViewModel)
                    .put(ContentViewModel.class, (Provider) ContentFactory.getInstance())
                    .put(StoreViewModel.class, (Provider) storeViewModel)
                    .put(ReadViewModel.class, (Provider) readViewModel)
                    .put(CompleteViewModel.class, (Provider) CompleteFactory.getInstance())
                    .build();
        }

        /**
         * Called once per injection by injectMainChildFragment.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        private void initialize(final MainChildFragmentSubcomponentBuilder builder) {
            // Same six factory constructions as elsewhere; this initialize carries no
            // unchecked-warning suppression, because none of its calls need a raw cast.
            this.mainViewModel = MainPresenterFactory.create(AppComponentImpl.this.appSettingsProvider);
            this.mainFragmentViewModel = MainViewFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.resourcesProvider);
            this.mainAdapterViewModel = MainInteractorFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.appSettingsProvider);
            this.mainDetailViewModel = MainStoreFactory.create(AppComponentImpl.this.entryRepositoryProvider, AppComponentImpl.this.appSettingsProvider, AppComponentImpl.this.preferenceStoreProvider);
            this.storeViewModel = StorePresenterFactory.create(AppComponentImpl.this.contextServiceProvider, AppComponentImpl.this.pageRepositoryProvider);
            this.readViewModel = ReadPresenterFactory.create(AppComponentImpl.this.pageRepositoryProvider, AppComponentImpl.this.timaryParserProvider);
            // This is the di-package MainPresenterFactory, not the imported ui.main one used for
            // the first field of this method. The adapter depends only on the module.
            this.settingAdapterProvider = DoubleCheck.provider(com.github.galvaria.timary.di.MainPresenterFactory.create(builder.mainChildModule));
        }

        /**
         * Runs the four fragment steps, then the setting adapter; no parser is injected into this
         * fragment.
         */
        private SettingFragment injectMainChildFragment(SettingFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponentImpl.this.supportFragmentInjector());
            ComponentBindingSetters.setFactory(instance, viewModelFactory());
            ComponentBindingSetters.setSchedulerProvider(instance, AppComponentImpl.this.schedulerProvider.get());
            ComponentBindingSetters.setTimaryLogger(instance, AppComponentImpl.this.appSettingsProvider.get());
            MainStoreInjector.injectSettingAdapter(instance, settingAdapterProvider.get());
            return instance;
        }

        /**
         * Entry point for the support fragment dispatching injector.
         */
        @Override
        public void inject(SettingFragment instance) {
            this.injectMainChildFragment(instance);
        }
    }
}
