/*
 * Builds the app-wide object graph: the Builder gathers module objects, the constructor turns them
 * into cached providers, and each inject overload copies those shared instances into the fields of
 * an object the caller already owns. Every binding is wrapped in DoubleCheck, so one component
 * holds at most one Application, SessionManager, HttpManager and one of each gateway, each created
 * on the first get() that needs it. The HttpManager provider feeds all nine gateway factories, and
 * the Application provider feeds the SessionManager and HttpManager factories, so those must be
 * wired first.
 */
package com.pelrera.app.di;

import android.app.Application;

import com.pelrera.app.MainApplication;
import com.pelrera.app.base.BaseActivity;
import com.pelrera.app.base.BaseActivity_MembersInjector;
import com.pelrera.app.managers.SessionManager;
import com.pelrera.app.network.HttpManager;
import com.pelrera.app.network.HttpManager_MembersInjector;
import com.pelrera.app.receivers.DeprecationReceiver;
import com.pelrera.app.receivers.DeprecationReceiver_MembersInjector;
import com.pelrera.app.receivers.UnauthorizedReceiver;
import com.pelrera.app.receivers.UnauthorizedReceiver_MembersInjector;
import com.pelrera.app.ui.block.BlockGateway;
import com.pelrera.app.ui.block.BlockViewModel;
import com.pelrera.app.ui.block.BlockViewModel_MembersInjector;
import com.pelrera.app.ui.cards.practice.BaseCardViewModel;
import com.pelrera.app.ui.cards.practice.BaseCardViewModel_MembersInjector;
import com.pelrera.app.ui.checkpoint.CheckpointGateway;
import com.pelrera.app.ui.checkpoint.CheckpointViewModel;
import com.pelrera.app.ui.checkpoint.CheckpointViewModel_MembersInjector;
import com.pelrera.app.ui.dialogs.PremiumBaseDialogFragment;
import com.pelrera.app.ui.dialogs.PremiumBaseDialogFragment_MembersInjector;
import com.pelrera.app.ui.dialogs.rating.SuggestionsDialogFragment;
import com.pelrera.app.ui.dialogs.rating.SuggestionsDialogFragment_MembersInjector;
import com.pelrera.app.ui.dialogs.rating.SuggestionsViewModel;
import com.pelrera.app.ui.dialogs.rating.SuggestionsViewModel_MembersInjector;
import com.pelrera.app.ui.help.HelpViewModel;
import com.pelrera.app.ui.help.HelpViewModel_MembersInjector;
import com.pelrera.app.ui.lesson.LessonGateway;
import com.pelrera.app.ui.lesson.LessonViewModel;
import com.pelrera.app.ui.lesson.LessonViewModel_MembersInjector;
import com.pelrera.app.ui.login.LoginGateway;
import com.pelrera.app.ui.login.viewmodel.IntroViewModel;
import com.pelrera.app.ui.login.viewmodel.IntroViewModel_MembersInjector;
import com.pelrera.app.ui.login.viewmodel.LanguageSelectorViewModel;
import com.pelrera.app.ui.login.viewmodel.LanguageSelectorViewModel_MembersInjector;
import com.pelrera.app.ui.login.viewmodel.PasswordRecoveryViewModel;
import com.pelrera.app.ui.login.viewmodel.PasswordRecoveryViewModel_MembersInjector;
import com.pelrera.app.ui.login.viewmodel.SignInViewModel;
import com.pelrera.app.ui.login.viewmodel.SignInViewModel_MembersInjector;
import com.pelrera.app.ui.login.viewmodel.SignUpViewModel;
import com.pelrera.app.ui.login.viewmodel.SignUpViewModel_MembersInjector;
import com.pelrera.app.ui.misc.TranslationsGateway;
import com.pelrera.app.ui.practice.PracticeGateway;
import com.pelrera.app.ui.practice.PracticeViewModel;
import com.pelrera.app.ui.practice.PracticeViewModel_MembersInjector;
import com.pelrera.app.ui.settings.LanguageGateway;
import com.pelrera.app.ui.settings.SettingsGateway;
import com.pelrera.app.ui.settings.adapters.LanguagesAdapter;
import com.pelrera.app.ui.settings.adapters.LanguagesAdapter_MembersInjector;
import com.pelrera.app.ui.settings.viewmodel.LanguageManagerViewModel;
import com.pelrera.app.ui.settings.viewmodel.LanguageManagerViewModel_MembersInjector;
import com.pelrera.app.ui.wall.WallGateway;
import com.pelrera.app.ui.wall.WallViewModel;
import com.pelrera.app.ui.wall.WallViewModel_MembersInjector;
import com.pelrera.app.ui.wall.diploma.DiplomaViewModel;
import com.pelrera.app.ui.wall.diploma.DiplomaViewModel_MembersInjector;
import com.pelrera.app.views.TranslatableTextView;
import com.pelrera.app.views.TranslatableTextView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Filled once by initialize and never reassigned; each field in this group is a DoubleCheck
   * wrapper that returns the same object on every get() after the first.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Handed to nine inject helpers and to the login gateway factory, so all of them see one
   * SessionManager per component.
   */
  private Provider<SessionManager> providesSessionManagerProvider;

  /**
   * Every gateway provider below is built on this one, so the first gateway requested also creates
   * the HttpManager and later gateways reuse it.
   */
  private Provider<HttpManager> providesHttpManagerProvider;

  private Provider<SettingsGateway> providesSettingsGatewayProvider;

  /**
   * The only gateway with a second dependency: its factory takes both the HttpManager and
   * SessionManager providers.
   */
  private Provider<LoginGateway> providesLoginGatewayProvider;

  private Provider<WallGateway> providesWallGatewayProvider;

  private Provider<LessonGateway> providesLessonGatewayProvider;

  private Provider<BlockGateway> providesBlockGatewayProvider;

  private Provider<PracticeGateway> providesPracticeGatewayProvider;

  private Provider<CheckpointGateway> providesCheckpointGatewayProvider;

  private Provider<LanguageGateway> providesLanguageGatewayProvider;

  private Provider<TranslationsGateway> providesTranslationsGatewayProvider;

  /**
   * initialize must complete here, since the inject methods call get() on the provider fields
   * directly.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component; Builder.build decides which modules are required and
   * which are defaulted.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by reference into later factories, so a dependency
   * field must be assigned before the line that uses it. Moving, for example, the HttpManager line
   * below a gateway line would hand that gateway's factory a null provider.
   */
  private void initialize(final Builder builder) {
    // Comes first because both the SessionManager and HttpManager factories take this provider.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Its factory receives just the module and the Application provider.
    this.providesSessionManagerProvider =
        DoubleCheck.provider(
            SessionManagerModule_ProvidesSessionManagerFactory.create(
                builder.sessionManagerModule, providesApplicationProvider));
    // The factory is given the Application provider, not the SessionManager; in this class a
    // SessionManager reaches an HttpManager only through inject(HttpManager).
    this.providesHttpManagerProvider =
        DoubleCheck.provider(
            HttpManagerModule_ProvidesHttpManagerFactory.create(
                builder.httpManagerModule, providesApplicationProvider));
    this.providesSettingsGatewayProvider =
        DoubleCheck.provider(
            SettingsGatewayModule_ProvidesSettingsGatewayFactory.create(
                builder.settingsGatewayModule, providesHttpManagerProvider));
    this.providesLoginGatewayProvider =
        DoubleCheck.provider(
            LoginGatewayModule_ProvidesLoginGatewayFactory.create(
                builder.loginGatewayModule,
                providesHttpManagerProvider,
                providesSessionManagerProvider));
    this.providesWallGatewayProvider =
        DoubleCheck.provider(
            WallGatewayModule_ProvidesWallGatewayFactory.create(
                builder.wallGatewayModule, providesHttpManagerProvider));
    this.providesLessonGatewayProvider =
        DoubleCheck.provider(
            LessonGatewayModule_ProvidesLessonGatewayFactory.create(
                builder.lessonGatewayModule, providesHttpManagerProvider));
    // BlockGateway has two consumers, BlockViewModel and HelpViewModel, and both receive the
    // object cached here.
    this.providesBlockGatewayProvider =
        DoubleCheck.provider(
            BlockGatewayModule_ProvidesBlockGatewayFactory.create(
                builder.blockGatewayModule, providesHttpManagerProvider));
    this.providesPracticeGatewayProvider =
        DoubleCheck.provider(
            PracticeGatewayModule_ProvidesPracticeGatewayFactory.create(
                builder.practiceGatewayModule, providesHttpManagerProvider));
    this.providesCheckpointGatewayProvider =
        DoubleCheck.provider(
            CheckpointGatewayModule_ProvidesCheckpointGatewayFactory.create(
                builder.checkpointGatewayModule, providesHttpManagerProvider));
    this.providesLanguageGatewayProvider =
        DoubleCheck.provider(
            LanguageGatewayModule_ProvidesLanguageGatewayFactory.create(
                builder.languageGatewayModule, providesHttpManagerProvider));
    // None of the other providers take this one, so its position at the end is not constrained.
    this.providesTranslationsGatewayProvider =
        DoubleCheck.provider(
            TranslationsGatewayModule_ProvidesTranslationsGatewayFactory.create(
                builder.translationsGatewayModule, providesHttpManagerProvider));
  }

  /**
   * The body is empty, so calling this sets no fields on the application.
   */
  @Override
  public void inject(MainApplication application) {
  }

  /**
   * Each public inject overload only delegates to the matching private helper below and discards
   * its return value.
   */
  @Override
  public void inject(LanguagesAdapter languagesAdapter) {
    injectLanguagesAdapter(languagesAdapter);
  }

  @Override
  public void inject(HttpManager httpManager) {
    injectHttpManager(httpManager);
  }

  @Override
  public void inject(DeprecationReceiver deprecationReceiver) {
    injectDeprecationReceiver(deprecationReceiver);
  }

  @Override
  public void inject(UnauthorizedReceiver unauthorizedReceiver) {
    injectUnauthorizedReceiver(unauthorizedReceiver);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(SuggestionsViewModel suggestionsViewModel) {
    injectSuggestionsViewModel(suggestionsViewModel);
  }

  @Override
  public void inject(IntroViewModel introViewModel) {
    injectIntroViewModel(introViewModel);
  }

  @Override
  public void inject(SignInViewModel signInViewModel) {
    injectSignInViewModel(signInViewModel);
  }

  @Override
  public void inject(SignUpViewModel signUpViewModel) {
    injectSignUpViewModel(signUpViewModel);
  }

  @Override
  public void inject(PasswordRecoveryViewModel passwordRecoveryViewModel) {
    injectPasswordRecoveryViewModel(passwordRecoveryViewModel);
  }

  @Override
  public void inject(WallViewModel wallViewModel) {
    injectWallViewModel(wallViewModel);
  }

  @Override
  public void inject(LessonViewModel lessonViewModel) {
    injectLessonViewModel(lessonViewModel);
  }

  @Override
  public void inject(BlockViewModel blockViewModel) {
    injectBlockViewModel(blockViewModel);
  }

  @Override
  public void inject(PracticeViewModel practiceViewModel) {
    injectPracticeViewModel(practiceViewModel);
  }

  @Override
  public void inject(CheckpointViewModel checkpointViewModel) {
    injectCheckpointViewModel(checkpointViewModel);
  }

  @Override
  public void inject(LanguageManagerViewModel languageManagerViewModel) {
    injectLanguageManagerViewModel(languageManagerViewModel);
  }

  @Override
  public void inject(LanguageSelectorViewModel languageSelectorViewModel) {
    injectLanguageSelectorViewModel(languageSelectorViewModel);
  }

  @Override
  public void inject(DiplomaViewModel diplomaViewModel) {
    injectDiplomaViewModel(diplomaViewModel);
  }

  @Override
  public void inject(HelpViewModel helpViewModel) {
    injectHelpViewModel(helpViewModel);
  }

  @Override
  public void inject(PremiumBaseDialogFragment premiumBaseDialogFragment) {
    injectPremiumBaseDialogFragment(premiumBaseDialogFragment);
  }

  @Override
  public void inject(TranslatableTextView translatableTextView) {
    injectTranslatableTextView(translatableTextView);
  }

  @Override
  public void inject(SuggestionsDialogFragment suggestionsDialogFragment) {
    injectSuggestionsDialogFragment(suggestionsDialogFragment);
  }

  @Override
  public void inject(BaseCardViewModel baseCardViewModel) {
    injectBaseCardViewModel(baseCardViewModel);
  }

  /**
   * Each private helper fetches bindings from the cached providers and passes them to the target's
   * MembersInjector static setter; the first helper that needs a binding triggers its creation.
   */
  private LanguagesAdapter injectLanguagesAdapter(LanguagesAdapter instance) {
    LanguagesAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    return instance;
  }

  private HttpManager injectHttpManager(HttpManager instance) {
    // Sets the SessionManager on whichever HttpManager is passed in; the one cached in
    // providesHttpManagerProvider gets it this way only if that same object is handed to inject.
    HttpManager_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    return instance;
  }

  private DeprecationReceiver injectDeprecationReceiver(DeprecationReceiver instance) {
    // Both receivers get the same SessionManager that activities and view models receive.
    DeprecationReceiver_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    return instance;
  }

  private UnauthorizedReceiver injectUnauthorizedReceiver(UnauthorizedReceiver instance) {
    UnauthorizedReceiver_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Calls the static setter directly with the cached SessionManager instead of building a
    // BaseActivity_MembersInjector object.
    BaseActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    return instance;
  }

  private SuggestionsViewModel injectSuggestionsViewModel(SuggestionsViewModel instance) {
    // SettingsGateway is requested only by this helper, so it is not created unless a
    // SuggestionsViewModel is injected.
    SuggestionsViewModel_MembersInjector.injectSettingsGateway(instance, providesSettingsGatewayProvider.get());
    return instance;
  }

  private IntroViewModel injectIntroViewModel(IntroViewModel instance) {
    // IntroViewModel, SignInViewModel, SignUpViewModel, PasswordRecoveryViewModel, WallViewModel
    // and PremiumBaseDialogFragment all receive this same LoginGateway instance.
    IntroViewModel_MembersInjector.injectLoginGateway(instance, providesLoginGatewayProvider.get());
    return instance;
  }

  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    SignInViewModel_MembersInjector.injectLoginGateway(instance, providesLoginGatewayProvider.get());
    return instance;
  }

  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    SignUpViewModel_MembersInjector.injectLoginGateway(instance, providesLoginGatewayProvider.get());
    return instance;
  }

  private PasswordRecoveryViewModel injectPasswordRecoveryViewModel(PasswordRecoveryViewModel instance) {
    PasswordRecoveryViewModel_MembersInjector.injectLoginGateway(instance, providesLoginGatewayProvider.get());
    return instance;
  }

  private WallViewModel injectWallViewModel(WallViewModel instance) {
    // The wall gateway is fetched before the login gateway; on a fresh component this first call
    // creates the HttpManager, which the login gateway then reuses along with the SessionManager.
    WallViewModel_MembersInjector.injectWallGateway(instance, providesWallGatewayProvider.get());
    WallViewModel_MembersInjector.injectLoginGateway(instance, providesLoginGatewayProvider.get());
    return instance;
  }

  private LessonViewModel injectLessonViewModel(LessonViewModel instance) {
    // LessonGateway and CheckpointGateway each have a single consumer in this class, so neither is
    // created until its view model is injected.
    LessonViewModel_MembersInjector.injectLessonGateway(instance, providesLessonGatewayProvider.get());
    return instance;
  }

  private BlockViewModel injectBlockViewModel(BlockViewModel instance) {
    // Example: if this runs before any other injection, get() runs the block factory, which asks
    // the HttpManager provider for its instance, and the resulting BlockGateway is cached; a later
    // inject(HelpViewModel) receives that same BlockGateway.
    BlockViewModel_MembersInjector.injectBlockGateway(instance, providesBlockGatewayProvider.get());
    return instance;
  }

  private PracticeViewModel injectPracticeViewModel(PracticeViewModel instance) {
    // PracticeGateway is shared with BaseCardViewModel through the same cached provider.
    PracticeViewModel_MembersInjector.injectPracticeGateway(instance, providesPracticeGatewayProvider.get());
    return instance;
  }

  private CheckpointViewModel injectCheckpointViewModel(CheckpointViewModel instance) {
    CheckpointViewModel_MembersInjector.injectCheckpointGateway(instance, providesCheckpointGatewayProvider.get());
    return instance;
  }

  private LanguageManagerViewModel injectLanguageManagerViewModel(LanguageManagerViewModel instance) {
    // The session manager is set before the language gateway; both come from cached providers, so
    // the order changes only which object is created first on a fresh component.
    LanguageManagerViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    LanguageManagerViewModel_MembersInjector.injectLanguageGateway(instance, providesLanguageGatewayProvider.get());
    return instance;
  }

  private LanguageSelectorViewModel injectLanguageSelectorViewModel(LanguageSelectorViewModel instance) {
    LanguageSelectorViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    LanguageSelectorViewModel_MembersInjector.injectLanguageGateway(instance, providesLanguageGatewayProvider.get());
    return instance;
  }

  private DiplomaViewModel injectDiplomaViewModel(DiplomaViewModel instance) {
    // DiplomaViewModel, LanguageManagerViewModel and LanguageSelectorViewModel share one
    // LanguageGateway.
    DiplomaViewModel_MembersInjector.injectLanguageGateway(instance, providesLanguageGatewayProvider.get());
    return instance;
  }

  private HelpViewModel injectHelpViewModel(HelpViewModel instance) {
    HelpViewModel_MembersInjector.injectBlockGateway(instance, providesBlockGatewayProvider.get());
    return instance;
  }

  private PremiumBaseDialogFragment injectPremiumBaseDialogFragment(PremiumBaseDialogFragment instance) {
    PremiumBaseDialogFragment_MembersInjector.injectLoginGateway(instance, providesLoginGatewayProvider.get());
    return instance;
  }

  private TranslatableTextView injectTranslatableTextView(TranslatableTextView instance) {
    // TranslationsGateway is requested only here, so it is created on the first
    // TranslatableTextView injection.
    TranslatableTextView_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    TranslatableTextView_MembersInjector.injectTranslationsGateway(instance, providesTranslationsGatewayProvider.get());
    return instance;
  }

  private SuggestionsDialogFragment injectSuggestionsDialogFragment(SuggestionsDialogFragment instance) {
    SuggestionsDialogFragment_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
    return instance;
  }

  private BaseCardViewModel injectBaseCardViewModel(BaseCardViewModel instance) {
    BaseCardViewModel_MembersInjector.injectPracticeGateway(instance, providesPracticeGatewayProvider.get());
    return instance;
  }

  /**
   * Holds module objects until build(); the component keeps no reference to this builder, only the
   * providers built from its modules.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() will not proceed without it.
     */
    private AppModule appModule;

    /**
     * This and the remaining fields may stay null until build(), which fills each with a fresh
     * module.
     */
    private SessionManagerModule sessionManagerModule;

    private SettingsGatewayModule settingsGatewayModule;

    private HttpManagerModule httpManagerModule;

    private LoginGatewayModule loginGatewayModule;

    private WallGatewayModule wallGatewayModule;

    private LessonGatewayModule lessonGatewayModule;

    private BlockGatewayModule blockGatewayModule;

    private PracticeGatewayModule practiceGatewayModule;

    private CheckpointGatewayModule checkpointGatewayModule;

    private LanguageGatewayModule languageGatewayModule;

    private TranslationsGatewayModule translationsGatewayModule;

    private Builder() {
    }

    /**
     * Validates and fills in the modules, then constructs the component, whose constructor runs
     * initialize.
     */
    public AppComponent build() {
      // AppModule has no default, so leaving appModule(...) uncalled throws IllegalStateException
      // naming its class before any other module is defaulted.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Every other module left unset gets a new no-argument instance written back into this
      // builder, so a second build() reuses those module objects, yet each call returns a new
      // component with its own cached singletons, for example two separate SessionManagers.
      if (sessionManagerModule == null) {
        this.sessionManagerModule = new SessionManagerModule();
      }
      if (httpManagerModule == null) {
        this.httpManagerModule = new HttpManagerModule();
      }
      if (settingsGatewayModule == null) {
        this.settingsGatewayModule = new SettingsGatewayModule();
      }
      if (loginGatewayModule == null) {
        this.loginGatewayModule = new LoginGatewayModule();
      }
      if (wallGatewayModule == null) {
        this.wallGatewayModule = new WallGatewayModule();
      }
      if (lessonGatewayModule == null) {
        this.lessonGatewayModule = new LessonGatewayModule();
      }
      if (blockGatewayModule == null) {
        this.blockGatewayModule = new BlockGatewayModule();
      }
      if (practiceGatewayModule == null) {
        this.practiceGatewayModule = new PracticeGatewayModule();
      }
      if (checkpointGatewayModule == null) {
        this.checkpointGatewayModule = new CheckpointGatewayModule();
      }
      if (languageGatewayModule == null) {
        this.languageGatewayModule = new LanguageGatewayModule();
      }
      if (translationsGatewayModule == null) {
        this.translationsGatewayModule = new TranslationsGatewayModule();
      }
      // No bound object such as a SessionManager or gateway exists yet; each is built on the first
      // get() that reaches it.
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, which throws NullPointerException,
     * instead of at build(); calling it again replaces the earlier module, and it returns this
     * builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder sessionManagerModule(SessionManagerModule sessionManagerModule) {
      this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModule);
      return this;
    }

    public Builder settingsGatewayModule(SettingsGatewayModule settingsGatewayModule) {
      this.settingsGatewayModule = Preconditions.checkNotNull(settingsGatewayModule);
      return this;
    }

    public Builder httpManagerModule(HttpManagerModule httpManagerModule) {
      this.httpManagerModule = Preconditions.checkNotNull(httpManagerModule);
      return this;
    }

    /**
     * Setter order does not matter; build() and initialize fix the order in which providers are
     * wired.
     */
    public Builder languageGatewayModule(LanguageGatewayModule languageGatewayModule) {
      this.languageGatewayModule = Preconditions.checkNotNull(languageGatewayModule);
      return this;
    }

    public Builder wallGatewayModule(WallGatewayModule wallGatewayModule) {
      this.wallGatewayModule = Preconditions.checkNotNull(wallGatewayModule);
      return this;
    }

    public Builder lessonGatewayModule(LessonGatewayModule lessonGatewayModule) {
      this.lessonGatewayModule = Preconditions.checkNotNull(lessonGatewayModule);
      return this;
    }

    public Builder blockGatewayModule(BlockGatewayModule blockGatewayModule) {
      this.blockGatewayModule = Preconditions.checkNotNull(blockGatewayModule);
      return this;
    }

    public Builder practiceGatewayModule(PracticeGatewayModule practiceGatewayModule) {
      this.practiceGatewayModule = Preconditions.checkNotNull(practiceGatewayModule);
      return this;
    }

    public Builder checkpointGatewayModule(CheckpointGatewayModule checkpointGatewayModule) {
      this.checkpointGatewayModule = Preconditions.checkNotNull(checkpointGatewayModule);
      return this;
    }

    public Builder loginGatewayModule(LoginGatewayModule loginGatewayModule) {
      this.loginGatewayModule = Preconditions.checkNotNull(loginGatewayModule);
      return this;
    }

    public Builder translationsGatewayModule(TranslationsGatewayModule translationsGatewayModule) {
      this.translationsGatewayModule = Preconditions.checkNotNull(translationsGatewayModule);
      return this;
    }
  }
}
