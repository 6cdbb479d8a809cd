/*
 * An ARouter provider that keeps the Context passed to init and lazily resolves a
 * HistoryRepository from Koin on first access.
 */
package com.evbelor.familyprint.release.provider

import android.content.Context
import app.db.HistoryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileProvider: IFileProvider, KoinComponent {

    lateinit var context: Context


    val fileService: HistoryRepository by inject()

    override fun init(context: Context) {
        this.context = context
    }
}
