package app.evtevan.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpInterceptor implements Interceptor {

  /**
   * System property naming a server that stands in for the music services, e.g.
   * http://127.0.0.1:8080: a request for https://host/path?query then goes to
   * that server as /host/path?query. Unset, requests go where they were sent.
   */
  public static final String BASE_PROPERTY = "evtevan.api.base";

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // A null chain fails fast through the null check.
    if (chain == null) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      throw null;
    } else {
      // The request is passed on unchanged unless the base property is set.
      Response response = chain.proceed(redirect(chain.request()));
      Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(originalRequest)");
      return response;
    }
  }

  private static Request redirect(Request request) {
    String base = System.getProperty(BASE_PROPERTY);
    if (base == null || base.isEmpty()) return request;
    HttpUrl url = request.url();
    String query = url.encodedQuery();
    String target = base.replaceAll("/+$", "") + "/" + url.host() + url.encodedPath()
        + (query != null ? "?" + query : "");
    return request.newBuilder().url(target).build();
  }
}
