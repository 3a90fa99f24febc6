/*
 * Builds the networking stack step by step. It makes an OkHttpClient with one application
 * interceptor and a Moshi with Kotlin reflection adapters. A Retrofit then joins those two with a
 * fixed base URL, scalar and Moshi converters and an RxJava 2 call adapter on the io scheduler.
 * The MusicApi proxy is created from that Retrofit. The provider classes pass each method's output
 * into the next in that order, and null arguments end in NullPointerException from the Kotlin
 * parameter checks.
 */
package app.di.module;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.evtevan.api.MusicApi;
import app.evtevan.api.HttpInterceptor;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule {
  
  public static final NetworkModule INSTANCE = new NetworkModule();
  
  /**
   * Creates the proxy for MusicApi; with validateEagerly set, every service method is validated up
   * front, so a malformed declaration fails here rather than on first call.
   */
  public final MusicApi provideApi(Retrofit retrofit) {
    if (retrofit != null) {
      // Retrofit.create returns a dynamic proxy whose method calls become HTTP requests against
      // the base URL.
      Object object = retrofit.create(MusicApi.class);
      Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(MusicApi::class.java)");
      return (MusicApi)object;
    } 
    // The parameter check throws for null, so the throw null below only closes the path for the
    // compiler.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    throw null;
  }
  
  public final OkHttpClient provideOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    HttpInterceptor interceptor = new HttpInterceptor();
    // Added to the builder's interceptors, so it applies to every request the client sends.
    builder.interceptors().add(interceptor);
    OkHttpClient client = builder.build();
    Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient.Builder()\n \u2026\n                .build()");
    return client;
  }
  
  public final Moshi provideMoshi() {
    Moshi.Builder builder = new Moshi.Builder();
    // Lets Moshi read and write Kotlin classes by reflection, keeping constructor defaults and
    // nullability.
    KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
    builder.add(adapterFactory);
    Moshi moshi = builder.build();
    Intrinsics.checkNotNullExpressionValue(moshi, "Moshi.Builder()\n        \u2026\n                .build()");
    return moshi;
  }
  
  public final Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    if (okHttpClient != null) {
      if (moshi != null) {
        // Builds the Retrofit instance with the given client, converters and call adapter
        Retrofit.Builder builder = new Retrofit.Builder();
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull("https://www.baseurl.example", "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL.
        HttpUrl baseUrl = HttpUrl.get("https://www.baseurl.example");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The last path segment is empty only when the path ends in a slash. A path of /api gives
        // [api] and fails, /api/ gives [api, ""] and passes, and a bare host gives [""].
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
          String message = "baseUrl must end in /: " + baseUrl;
          throw new IllegalArgumentException(message);
        }
        Objects.requireNonNull(okHttpClient, "client == null");
        Objects.requireNonNull(okHttpClient, "factory == null");
        ScalarsConverterFactory stringConverterFactory = ScalarsConverterFactory.create();
        Objects.requireNonNull(stringConverterFactory, "factory == null");
        // Scalars is added before Moshi, and Retrofit uses the first converter that accepts a
        // type, so String and primitive bodies are handled as plain text instead of JSON.
        converterFactories.add(stringConverterFactory);
        MoshiConverterFactory moshiConverterFactory = MoshiConverterFactory.create(moshi);
        Objects.requireNonNull(moshiConverterFactory, "factory == null");
        converterFactories.add(moshiConverterFactory);
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
          throw new NullPointerException("scheduler == null");
        }
        // Calls with RxJava return types such as Observable or Single are subscribed on the io
        // scheduler, so requests do not run on the caller's thread.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
        Objects.requireNonNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        builder.converterFactories().addAll(converterFactories);
        builder.callAdapterFactories().addAll(callAdapterFactories);
        Retrofit retrofit = builder.client(okHttpClient).baseUrl(baseUrl).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
        return retrofit;
      } 
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      throw null;
    } 
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    throw null;
  }
}
