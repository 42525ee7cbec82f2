/*
 * Builds OkHttp interceptors that add shared request fields, read from AppClient.userData and the
 * device, before each call goes out. LogInterceptor returns a logger that writes to Logcat under
 * TAG. tokenInterceptor puts the user, app, device and URL query fields into one JSON object,
 * encrypts it with FH_CipherUtilWithPHP and replaces the request with a POST whose form holds only
 * APIDATA. tokenInterceptor_NoAes copies the form body fields and the shared fields into the query
 * string, adds noAes=1, and keeps the original method and body.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.os.Build;
import android.util.Log;

import cn.torretia.newmymvpkotlin.base.AppClient;

import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {
    public static String  TAG="TMgInterceptorUtil";
    public static HttpLoggingInterceptor LogInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message-> {
            Log.d(TAG, "LogInterceptor() called :" + message);
        });
        // BASIC logs the request line and the response status, size and time, but no headers or
        // bodies.
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }
    public static Interceptor tokenInterceptor() {
        return chain -> {
            // Both values are read again on every request, so a changed login takes effect on the
            // next call; userData must be set before any request passes through.
            String user_id= AppClient.userData.getUserid();
            String token=AppClient.userData.getToken();
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            Set<String> params = httpUrl.queryParameterNames();
            //新建一个formbody.builder 添加父类的公共参数，仅支持POST
            String body = "";
            JSONObject jsonObject = new JSONObject();
            try {
                // A stored value of the string "null" is sent as "0" for both user_id and token.
                jsonObject.put("user_id", user_id.equals("null") ? "0" : user_id);
                jsonObject.put("token", token.equals("null") ? "0" : token);
                jsonObject.put("package_name", "com.cmrtech.filesos");
                jsonObject.put("version", "4.7.483");
                jsonObject.put("channel", "xiaomi");
                jsonObject.put("brand", android.os.Build.BRAND);
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("os_version", Build.VERSION.RELEASE);

                String language = "zh";
                String country = Locale.getDefault().getCountry();
                // In practice only the region code decides: CN gives "zh" and any other region,
                // e.g. US, gives "en", so the starting "zh" is always overwritten.
                if (country.equals("zh") || country.equals("CN")) {
                    language = "zh";
                } else {
                    language = "en";
                }
                jsonObject.put("lang", language);
                //遍历添加其他参数
                for (String s : params) {
                    // Query fields are put after the shared ones, so a query key such as version
                    // replaces the shared value; for a key repeated in the URL only its first
                    // value is kept.
                    jsonObject.put(s, httpUrl.queryParameter(s));
                }

                //传入getBytes，API里面的需要解密
                body = new FH_CipherUtilWithPHP().encrypt(jsonObject.toString().getBytes());
            } catch (JSONException e) {
                // On a JSONException body stays empty and the request is still sent, with an empty
                // APIDATA.
                e.printStackTrace();
            }
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            String APIDATA="APIDATA";
            formBodyBuilder.add(APIDATA, body);
            //重新构造请求，以 FormBody 提交
            Request.Builder builder = new Request.Builder().url(request.url());
            // Only the URL is carried over: the original method, headers and body are dropped and
            // the request always goes as POST, with the query string left in the URL as well as
            // inside the encrypted payload.
            builder.post(formBodyBuilder.build());

            return chain.proceed(builder.build());
        };
    }

    public static Interceptor tokenInterceptor_NoAes() {
        return chain -> {
            String user_id= AppClient.userData.getUserid();
            String token=AppClient.userData.getToken();
            Request request = chain.request();

            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            // Requests through this interceptor must carry a FormBody; a request with no body
            // fails at size(), and any other body type fails the cast.
            FormBody paramBody = (FormBody) request.body();
            for (int i = 0; i < paramBody.size(); i++) {
                httpBuilder.addQueryParameter(paramBody.name(i), paramBody.value(i));
            }
            // Shared fields are appended after the form fields, so a name present in both appears
            // twice; here user_id and token are sent as read, with no "null" mapping.
            httpBuilder.addQueryParameter("user_id", user_id);
            httpBuilder.addQueryParameter("token", token);
            httpBuilder.addQueryParameter("package_name", "com.cmrtech.filesos");
            httpBuilder.addQueryParameter("version", "4.7.483");
            httpBuilder.addQueryParameter("channel", "xiaomi");
            //参数表示不使用加密
            httpBuilder.addQueryParameter("noAes", "1");
            HttpUrl urls = httpBuilder.build();

            // Method and body are kept, so the form fields travel both in the body and in the URL.
            return chain.proceed(request.newBuilder()
                    .method(request.method(), request.body())
                    .url(urls)
                    .build());
        };
    }

    private Request addParam(Request original) {
        HttpUrl httpUrl=original.url();
        HttpUrl.Builder builder=httpUrl.newBuilder();
        return original.newBuilder()
                .method(original.method(),original.body()).url(builder.build()).build();
    }

}
