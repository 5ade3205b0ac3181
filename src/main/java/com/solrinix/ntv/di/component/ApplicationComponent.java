/*
 * A plain Dagger component with no modules; it only hands back what its factory was given.
 */
package com.solrinix.ntv.di.component;

import app.data.DataManager;
import dagger.BindsInstance;
import dagger.Component;

/**
 * The older screens' application-wide part: the one data store (preferences, cached responses)
 * that every presenter shares.
 */
@Component
public interface ApplicationComponent {

    DataManager getDataStore();

    @Component.Factory
    interface Factory {
        ApplicationComponent create(@BindsInstance DataManager dataStore);
    }
}
