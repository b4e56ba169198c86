/*
 * Sends support emails as form-encoded POST requests and exposes each result as a Bolts Task.
 * getApi creates the Retrofit service once and caches it in the static api. It prefers
 * DebugInfo.retrofit and otherwise builds a client from DebugInfo.baseUrl with a Gson converter.
 * emailAdmin always goes through getApi, so the first mail triggers that setup.
 */
package app.debugsupport;

import bolts.Task;
import bolts.TaskCompletionSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SupportMailer {
    public interface EmailApi {
        @POST("/api_app/ea")
        @FormUrlEncoded
        Call<Object> sendEmail(@Field("from") String email, @Field("subject") String subject, @Field("text") String text);
    }

    public static EmailApi api;


    public static EmailApi getApi() {
        if (api==null) {
            if (DebugInfo.retrofit!=null) {
                new StringBuilder().append("getAPI(1): ").append(DebugInfo.retrofit);
                api = DebugInfo.retrofit.create(SupportMailer.EmailApi.class);
            } else {
                // Reached only when DebugInfo.retrofit is null; DebugInfo.baseUrl must then be
                // set, as Retrofit rejects a null base URL.
                api = new Retrofit.Builder()
                        .baseUrl(DebugInfo.baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(EmailApi.class);
                new StringBuilder().append("getAPI(2): ").append(api);
                // api is assigned just before this call, so the nested getApi inside emailAdmin
                // returns the cached service instead of building it again.
                emailAdmin("support@helpdesk.example", "DebugServerApi", "getAPI() 2");
            }
        }
        return api;
    }


    public static Task<Object> emailAdmin(final String from, final String subject, final String text) {
        new StringBuilder().append("emailAdmin: ").append(subject);
        final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
        getApi().sendEmail(from, subject, text).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit calls this for any HTTP response, so a non-2xx status still completes
                // the task, with a null body.
                completion.setResult(response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network or conversion failures fail the task; only the message of t is carried
                // over.
                completion.setError(new Exception(t.getMessage()));
            }
        });
        return completion.getTask();
    }
}
