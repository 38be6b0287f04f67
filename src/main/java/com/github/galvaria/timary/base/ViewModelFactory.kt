/*
 * Backs ViewModelProvider with an injected map from view model class to provider.
 */
package com.github.galvaria.timary.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds the view model registered under the class a screen asks for.
 */
class ViewModelFactory(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class, so any class not in the map, subclasses included, throws.
        val creator = creators[modelClass]
                ?: throw IllegalArgumentException("unknown model class $modelClass")
        // The cast holds as long as each provider builds the class it is keyed by.
        return creator.get() as T
    }
}
