/*
 * Gives a SuggestionsDialogFragment its session manager: the injector holds a provider, each
 * injectMembers call fetches a manager from it, and the static setter writes that manager into the
 * fragment's field.
 */
package com.pelrera.app.ui.dialogs.rating;

import com.pelrera.app.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized",
    "nullness:argument.type.incompatible",
    "nullness:return.type.incompatible",
})
public final class SuggestionsDialogFragment_MembersInjector implements MembersInjector<SuggestionsDialogFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SuggestionsDialogFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SuggestionsDialogFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SuggestionsDialogFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SuggestionsDialogFragment instance) {
    // Calling this twice on one fragment fetches a second value and replaces the first.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(SuggestionsDialogFragment instance,
      SessionManager sessionManager) {
    // No check is made on either argument; a null fragment throws NullPointerException.
    instance.sessionManager = sessionManager;
  }
}
