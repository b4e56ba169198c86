package app.debugsupport;

import f4.j_2;
import f4.k_2;

import tj.c0_2;
import tj.d0_2;
import tj.w_2;

import vj.l_2;
import vj.v_2;
import vj.x_2;

public class SupportMailer {
    public interface EmailApi {
        @l_2("/api_app/ea")
        @v_2
        tj.y_2<Object> sendEmail(@x_2("from") String email, @x_2("subject") String subject, @x_2("text") String text);
    }

    public static EmailApi api;


    public static EmailApi getApi() {
        // The Retrofit-style service is built once and cached in a static field; calls from two
        // threads at once may each build one, and the last one stored wins.
        if (api==null) {
            if (DebugInfo.retrofit!=null) {
                new StringBuilder().append("getAPI(1): ").append(DebugInfo.retrofit);
                api = DebugInfo.retrofit.t(SupportMailer.EmailApi.class);
            } else {
                api = new d0_2.y_2()
                        .x(DebugInfo.baseUrl)
                        .y(uj.z_2.u())
                        .u()
                        .t(EmailApi.class);
                new StringBuilder().append("getAPI(2): ").append(api);
                // This runs only on the fallback path, and emailAdmin calls getApi again; api is
                // already set, so that call returns it instead of recursing.
                emailAdmin("support@helpdesk.example", "DebugServerApi", "getAPI() 2");
            }
        }
        return api;
    }


    /**
     * Returns at once, before the request finishes; the task completes with the response body on
     * success, or fails with an Exception carrying only the throwable's message.
     */
    public static k_2<Object> emailAdmin(final String from, final String subject, final String text) {
        new StringBuilder().append("emailAdmin: ").append(subject);
        final j_2<Object> completion = new j_2<>();
        getApi().sendEmail(from, subject, text).G(new w_2<Object>() {
            @Override
            public void y(tj.y_2<Object> call, c0_2<Object> response) {
                completion.w(response.z());
            }

            @Override
            public void z(tj.y_2<Object> call, Throwable t) {
                completion.x(new Exception(t.getMessage()));
            }
        });
        return completion.z();
    }
}
