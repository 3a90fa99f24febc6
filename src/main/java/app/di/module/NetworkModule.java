package app.di.module;

import a.i.a.v;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.evtevan.api.GlobalApi;
import app.evtevan.api.HttpInterceptor;

import e.y.c.i;

import m.d.o_2;

import r.u_2;
import r.y;

import u.a0;
import u.e0;
import u.f0;
import u.j0;

public final class NetworkModule {
  
  public static final NetworkModule INSTANCE = new NetworkModule();
  
  /**
   * Creates the proxy for GlobalApi; when retrofit.f is set, every service method is validated up
   * front, so a malformed declaration fails here rather than on first call.
   */
  public final GlobalApi provideApi(f0 retrofit) {
    if (retrofit != null) {
      j0.a(GlobalApi.class);
      if (retrofit.f) {
        // Eagerly validate every non-default, non-static service method
        a0 platform = a0.a;
        for (Method method : GlobalApi.class.getDeclaredMethods()) {
          // Platform default methods and static methods are skipped because they are not service
          // calls.
          if (!platform.a(method) && !Modifier.isStatic(method.getModifiers())) {
            retrofit.a(method);
          }
        }
      }
      Object object = Proxy.newProxyInstance(GlobalApi.class.getClassLoader(), new Class[] { GlobalApi.class },
          new e0(retrofit, GlobalApi.class));
      i.a(object, "retrofit.create(GlobalApi::class.java)");
      return (GlobalApi)object;
    } 
    i.a("retrofit");
    throw null;
  }
  
  public final y provideOkHttpClient() {
    y.b_2 builder = new y.b_2();
    HttpInterceptor interceptor = new HttpInterceptor();
    // Added to builder list e, so this interceptor applies to every request the client sends.
    builder.e.add(interceptor);
    y client = new y(builder);
    i.a(client, "OkHttpClient.Builder()\n \u2026\n                .build()");
    return client;
  }
  
  public final v provideMoshi() {
    v.a_2 builder = new v.a_2();
    a.i.a.y.a.b_2 adapterFactory = new a.i.a.y.a.b_2();
    // The adapter factory is registered before build so it takes part in every lookup.
    builder.a.add(adapterFactory);
    v moshi = new v(builder);
    i.a(moshi, "Moshi.Builder()\n        \u2026\n                .build()");
    return moshi;
  }
  
  public final f0 provideRetrofit(y okHttpClient, v moshi) {
    if (okHttpClient != null) {
      if (moshi != null) {
        // Builds the Retrofit instance with the given client, converters and call adapter
        a0 platform = a0.a;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        // The base URL has to end in "/" or the check below throws; a URL with just the host
        // parses to a single empty path segment and passes.
        j0.a("https://www.baseurl.example", "baseUrl == null");
        u_2 baseUrl = u_2.c("https://www.baseurl.example");
        j0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
          String message = "baseUrl must end in /: " + baseUrl;
          throw new IllegalArgumentException(message);
        }
        j0.a(okHttpClient, "client == null");
        j0.a(okHttpClient, "factory == null");
        u.l0.b.k_2 stringConverterFactory = new u.l0.b.k_2();
        j0.a(stringConverterFactory, "factory == null");
        // The string converter is registered before Moshi, so it gets the first chance at each
        // type.
        converterFactories.add(stringConverterFactory);
        u.l0.a.a_2 moshiConverterFactory = new u.l0.a.a_2(moshi, false, false, false);
        j0.a(moshiConverterFactory, "factory == null");
        converterFactories.add(moshiConverterFactory);
        // The call adapter is given this scheduler, so calls are subscribed on it.
        o_2 scheduler = m.d.b0.b_2.b();
        if (scheduler == null) {
          throw new NullPointerException("scheduler == null");
        }
        u.k0.a.h callAdapterFactory = new u.k0.a.h(scheduler, false);
        j0.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Executor callbackExecutor = platform.a();
        List allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.addAll(platform.a(callbackExecutor));
        // The capacity covers the converters added here, the built-in converter and the platform's
        // converters, for example 2 + 1 + 0 = 3 when the platform adds none.
        int converterCount = converterFactories.size() + 1;
        int capacity = platform.c() + converterCount;
        List allConverterFactories = new ArrayList<>(capacity);
        // The built-in converter comes first, ahead of the user converters, followed by the
        // platform defaults.
        allConverterFactories.add(new u.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        // Both lists are made read-only before Retrofit takes them.
        List converters = Collections.unmodifiableList(allConverterFactories);
        List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
        f0 retrofit = new f0(okHttpClient, baseUrl, converters, callAdapters, callbackExecutor, false);
        i.a(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
        return retrofit;
      } 
      i.a("moshi");
      throw null;
    } 
    i.a("okHttpClient");
    throw null;
  }
}
