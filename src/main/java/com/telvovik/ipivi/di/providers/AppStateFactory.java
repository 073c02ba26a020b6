/*
 * Supplies LoginSignal by calling AppModule.provideAppState on each get() and rejecting a null
 * result. Because the module builds a new signal each time, every unscoped request gets a new
 * LoginSignal.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.service2.LoginSignal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStateFactory implements Factory<LoginSignal> {
  private final AppModule module;

  public AppStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoginSignal get() {
    return provideAppState(module);
  }

  public static LoginSignal provideAppState(AppModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAppState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppStateFactory create(AppModule module) {
    return new AppStateFactory(module);
  }
}
