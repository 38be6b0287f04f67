/*
 * Provides a new ArchiveAdapter for each injection, built on the singleton TimaryParser from
 * AppModule.
 */
package com.github.galvaria.timary.di

import com.github.galvaria.timary.util.TimaryParser
import com.github.galvaria.timary.ui.main.presenter.ArchiveAdapter
import dagger.Module
import dagger.Provides

@Module
class MainInteractorModule {

    @Provides
    fun provideArchiveAdapter(timaryParser: TimaryParser): ArchiveAdapter {
        return ArchiveAdapter(timaryParser)
    }
}
