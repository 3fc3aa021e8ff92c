/*
 * Passes each request on unchanged and logs its method, URL and response code.
 */
package app.net.interceptor;

import com.talrinex.common.util.Ll;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：网络拦截器，请求原样发出，记录地址与响应码
 */
public class NetworkInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);
    // The line is logged only after proceed returns; if proceed throws, the IOException propagates
    // and nothing is logged.
    Ll.i("NetworkInterceptor", request.method() + " " + request.url() + " -> " + response.code());
    return response;
  }
}
