/*
 * Builds Retrofit service proxies for three HTTP APIs, each with a lenient Gson converter and a
 * StratHttpClient client made from the application context and preference handler. The three
 * methods differ only in base URL, service interface and which helpers reach getClient. The
 * recommender service passes the KeyCloak and Humbucker helpers, while both ovation services pass
 * nulls. No state is shared, and every call builds a fresh Gson, HTTP client and Retrofit
 * instance, so a caller wanting a single instance must keep the result itself.
 */
package com.talrinia.recommenderovation.di

import android.app.Application

import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.networking.api7.StratHttpClient
import com.talrinia.networking.humbucker.HumbuckerHelper
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.recommenderovation.ovations.api.OvationAPIService
import com.talrinia.recommenderovation.ovations.api.OvationLeadsAPIService
import com.talrinia.recommenderovation.recommender.api.RecommenderAPIService
import com.talrinia.recommenderovation.util.ConfigurationOR
import com.google.gson.GsonBuilder

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

class EmpgORModule {

    fun getOvationAPIService(application: Application,
                             preferenceHandler: PreferenceHandler): OvationAPIService {
        // Lenient parsing lets the converter accept JSON that strict Gson would reject, such as
        // unquoted names or single-quoted strings.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // Retrofit's baseUrl throws if the URL has a path that does not end in a slash, and the
        // interface's relative endpoint paths are resolved against it.
        return Retrofit.Builder().baseUrl(ConfigurationOR.BASE_URL_OVATION)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(StratHttpClient(preferenceHandler, application.applicationContext)
                        .getClient(null, null, null))
                .build().create(OvationAPIService::class.java)
    }

    fun getOvationLeadsAPIService(application: Application,
                                  preferenceHandler: PreferenceHandler): OvationLeadsAPIService {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        return Retrofit.Builder().baseUrl(ConfigurationOR.BASE_URL_OVATION_LEADS)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(StratHttpClient(preferenceHandler, application.applicationContext)
                        .getClient(null, null, null))
                .build().create(OvationLeadsAPIService::class.java)
    }

    fun getRecommenderAPIService(application: Application, preferenceHandler: PreferenceHandler,
                                 keyCloakHelper: KeyCloakHelper, humbuckerHelper: HumbuckerHelper)
    : RecommenderAPIService {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // Unlike the ovation services, this client gets the KeyCloak and Humbucker helpers as
        // getClient's second and third arguments; the first argument stays null in all three
        // methods.
        return Retrofit.Builder().baseUrl(ConfigurationOR.BASE_URL_RECOMMENDER)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(StratHttpClient(preferenceHandler, application.applicationContext)
                        .getClient(null, keyCloakHelper, humbuckerHelper))
                .build().create(RecommenderAPIService::class.java)
    }
}
