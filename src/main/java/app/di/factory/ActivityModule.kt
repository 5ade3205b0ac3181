package app.di.factory

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.rx.SchedulerProvider
import categorybase.BaseCategoryPresenter
import categorybase.BaseCategoryView
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import io.reactivex.disposables.CompositeDisposable
import program.ProgramListPresenter
import program.ProgramListPresenterImpl
import program.ProgramListView

/**
 * What one older screen's component (UiComponent) provides beyond the application-wide parts:
 * its Activity, Rx helpers, and the presenter bound to each screen's presenter contract.
 */
@DisableInstallInCheck // a plain Dagger module of the older screens, not installed in Hilt
@Module
class ActivityModule(private val activity: AppCompatActivity) {

    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun provideSchedulerProvider() = SchedulerProvider()

    @Provides
    fun provideDisposables() = CompositeDisposable()

    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)

    @Provides
    fun provideBaseCategoryView(presenter: BaseCategoryPresenter<Any>): BaseCategoryView<Any> = presenter

    @Provides
    fun provideProgramListPresenter(presenter: ProgramListPresenterImpl<ProgramListView>): ProgramListPresenter<ProgramListView> = presenter
}
