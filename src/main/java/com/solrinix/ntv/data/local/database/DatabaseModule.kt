/*
 * Hilt singleton bindings in which each repository wraps the DAO of its own database. Both are
 * built from the application context, so every injection point shares one repository per database.
 */
package com.solrinix.ntv.data.local.database

import android.content.Context
import com.solrinix.ntv.data.local.database.mypage.MyPageDatabase
import com.solrinix.ntv.data.local.database.mypage.MyPageRepo
import com.solrinix.ntv.data.local.database.mypage.OfflineMyPageRepository
import com.solrinix.ntv.data.local.database.survey.OfflineSurveyRepository
import com.solrinix.ntv.data.local.database.survey.SurveyDatabase
import com.solrinix.ntv.data.local.database.survey.SurveyRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The two Room databases behind their repositories: the followed categories and the survey answers.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * With singleton scope, the database and its DAO are fetched once, when a MyPageRepo is first
     * injected, and later injections reuse that repository.
     */
    @Provides
    @Singleton
    fun provideMyPageRepo(@ApplicationContext context: Context): MyPageRepo =
        OfflineMyPageRepository(MyPageDatabase.getDatabase(context).myPageItemDao())

    /**
     * Same pattern for the survey answers: getDatabase runs only when the first SurveyRepo is
     * needed.
     */
    @Provides
    @Singleton
    fun provideSurveyRepo(@ApplicationContext context: Context): SurveyRepo =
        OfflineSurveyRepository(SurveyDatabase.getDatabase(context).surveyItemDao())
}
