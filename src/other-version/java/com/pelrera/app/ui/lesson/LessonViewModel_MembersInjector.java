/*
 * Fills a LessonViewModel's lessonGateway field: the constructor keeps a provider, and each
 * injectMembers call takes a gateway from it and hands it to the static setter.
 */
package com.pelrera.app.ui.lesson;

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
public final class LessonViewModel_MembersInjector implements MembersInjector<LessonViewModel> {
  private final Provider<LessonGateway> lessonGatewayProvider;

  public LessonViewModel_MembersInjector(Provider<LessonGateway> lessonGatewayProvider) {
    this.lessonGatewayProvider = lessonGatewayProvider;
  }

  public static MembersInjector<LessonViewModel> create(
      Provider<LessonGateway> lessonGatewayProvider) {
    return new LessonViewModel_MembersInjector(lessonGatewayProvider);
  }

  @Override
  public void injectMembers(LessonViewModel instance) {
    // Must run on the view model before code that reads lessonGateway; a later call replaces the
    // value.
    injectLessonGateway(instance, lessonGatewayProvider.get());
  }

  public static void injectLessonGateway(LessonViewModel instance, LessonGateway lessonGateway) {
    // A null gateway is stored as given.
    instance.lessonGateway = lessonGateway;
  }
}
