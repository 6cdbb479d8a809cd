/*
 * Declares the Koin modules that build the app's object graph: view models, repositories, a Room
 * database, printer, discovery and upload helpers, and Retrofit services. Koin resolves each get()
 * by type across every module in allModules, so a definition in one module can feed a constructor
 * in another. Singles are created once, on first request, and then shared. For example, the one
 * OkHttpClient backs every Retrofit service, and the DAO is drawn from the database singleton.
 */
package com.evbelor.familyprint.release.di

import androidx.room.Room
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.model.local.FileModuleDatabase
import com.evbelor.familyprint.release.model.repository.DownloadRepository
import com.evbelor.familyprint.release.model.repository.FileRepository
import com.evbelor.familyprint.release.model.repository.PrinterRepository
import com.evbelor.familyprint.release.model.repository.UserRepository
import com.evbelor.familyprint.release.ui.file.dispatch.DispatchFileModel
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewViewModel
import com.evbelor.familyprint.release.ui.preview.schedule.PrintScheduleViewModel
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.UploadManager
import atlas.api.AtlasService
import atlas.api.CloudApi
import atlas.api.UploadTokenApi
import com.dralatro.rbmanager.net.ServerSetting
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.provider.PrintProvider
import com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.utils.FTDiscovery
import atlas.api.DownloadService2
import atlas.api.RetrofitProvider
import app.cloud.DeviceCloudApi
import app.cloud.UploadContext
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * viewModel definitions give each Android ViewModel owner its own instance, with constructor
 * arguments resolved by type when the model is first created.
 */
val viewModelModule = module {

    // Each get() needs a matching definition somewhere in allModules, or creating this model fails
    // when it is first requested.
    viewModel {
        DispatchFileModel(
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        PrintPreviewViewModel(get(), get())
    }
    viewModel {
        PrintScheduleViewModel(get())
    }
    viewModel { PrinterNetInfoViewModel() }

}

/**
 * These singles are built lazily and shared by every consumer that asks for the same type.
 */
val repositoryModule = module {
    single {
        PrinterRepository(
            get(),
            get(),
        )
    }
    single { DownloadRepository(get()) }
    single { UserRepository(get()) }
    single {
        UploadContext(get(), get())
    }
    single { DeviceCloudApi(get()) }
    single {
        FileRepository(
            get()
        ,
            get()
        )
    }
}

val databaseModule = module {
    // factory asks the database singleton for its DAO on each request, while the database itself
    // stays a single instance.
    factory { get<FileModuleDatabase>().cloudHistoryDao() }
    single {
        // A bare file name, so Room places the file in the app's database directory.
        val path = "FileModule.db"
        // Room runs the 1→2 and 2→3 migrations in sequence. Any version change with no migration
        // path makes Room drop and recreate the tables, losing the stored data.
        Room.databaseBuilder(
            HprtSdk.app,
            FileModuleDatabase::class.java,
            path
        ).addMigrations(FileModuleDatabase.Migrations1To2(), FileModuleDatabase.Migrations2To3())
            .fallbackToDestructiveMigration()
            .build()
    }
}

val otherModule = module {
    // Bound to the interface type only, so consumers must ask for IPrintProvider.
    single<IPrintProvider> { PrintProvider() }
    single { FTHelper.INSTANCE }
    single { FTDiscovery(HprtSdk.app) }
    single {
        // Uploads go over HTTPS, with at most three tasks running at once. A server named by the
        // server setting takes the uploads in place of the zone the storage would look up.
        val server = ServerSetting.server()
        // A server with host h and port 9000 gives a fixed zone of "h:9000", and its isHttps flag
        // picks the scheme. With no server, the default zone lookup and HTTPS apply.
        UploadManager(com.qiniu.android.storage.Configuration.Builder()
            .apply { if (server != null) zone(FixedZone(arrayOf("${server.host}:${server.port}"))) }
            .useHttps(server?.isHttps ?: true).build(), 3)
    }
}

val retrofitModule = module {
    single {
        // ServerSetting adjusts the builder before the URL manager hooks it. The timeouts set
        // below then override any that ServerSetting set.
        RetrofitUrlManager.getInstance().with(ServerSetting.apply(OkHttpClient.Builder()))
            .apply {
                connectTimeout(AppConstant.CONNECT_TIME_OUT, TimeUnit.SECONDS)
                writeTimeout(AppConstant.WRITE_TIME_OUT, TimeUnit.SECONDS)
                readTimeout(AppConstant.READ_TIME_OUT, TimeUnit.SECONDS)
                // Release builds bypass any system proxy
                if (!HprtSdk.isDebug) {
                    proxy(Proxy.NO_PROXY)
                }
            }
            .build()
    }

    // All the services share the single OkHttpClient above, with its timeouts and proxy setting.
    // HistoryRepository is the Room DAO of databaseModule, not a Retrofit service.
    single { RetrofitProvider.createService(AtlasService::class.java, get()) }

    single { RetrofitProvider.createService(UploadTokenApi::class.java, get()) }

    single { RetrofitProvider.createService(DownloadService2::class.java, get()) }

    single { RetrofitProvider.createService(CloudApi::class.java, get()) }
}


/**
 * The order of modules here does not decide where a get() is satisfied, since resolution goes by
 * type over the whole list.
 */
val allModules: List<Module> =
    viewModelModule + repositoryModule + databaseModule + retrofitModule + otherModule
