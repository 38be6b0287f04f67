/*
 * Provides a fresh HomeAdapter for each injection using TimaryParser. It includes
 * MainInteractorModule, so that module's ArchiveAdapter binding joins the graph.
 */
package com.github.galvaria.timary.di

import com.github.galvaria.timary.util.TimaryParser
import com.github.galvaria.timary.ui.main.view.HomeAdapter
import dagger.Module
import dagger.Provides

@Module(includes = [MainInteractorModule::class])
class MainViewModelModule {

    @Provides
    fun provideHomeAdapter(timaryParser: TimaryParser): HomeAdapter {
        return HomeAdapter(timaryParser)
    }
}
