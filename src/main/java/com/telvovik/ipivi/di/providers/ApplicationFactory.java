/*
 * Supplies the Application binding through AppModule.provideApplication, which returns the app
 * object the module was built with, so each get() yields that same object.
 */
package com.telvovik.ipivi.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static Application provideApplication(AppModule module) {
    // This null check guards the binding, although the module's constructor already rejects a null
    // app.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
