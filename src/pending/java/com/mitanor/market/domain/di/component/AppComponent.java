/*
 * Dagger singleton component built from AppModule; it exposes the Context that the module
 * provides.
 */
package com.mitanor.market.domain.di.component;

import android.content.Context;

import com.mitanor.market.domain.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    Context getContext();
}
