// Stand-in for the Twitter kit's core and its REST client (sign-in service, not rebuilt): there
// is no Twitter service in this build, so verifying the account's credentials always fails with
// an IOException, delivered to the callback's onFailure.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public ApiClient getApiClient() {
        return new ApiClient();
    }

    public static class ApiClient {
        public AccountService getAccountService() {
            return new AccountService();
        }
    }

    public static class AccountService {
        public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
            return new NoServiceCall();
        }
    }

    private static class NoServiceCall implements Call<User> {

        private boolean executed;
        private boolean canceled;

        /**
         * Repeat execute or enqueue calls are not refused here, unlike Retrofit, which throws
         * IllegalStateException once a call has run.
         */
        private IOException failure() {
            executed = true;
            return new IOException("No Twitter service in this build");
        }

        @Override
        public Response<User> execute() throws IOException {
            throw failure();
        }

        @Override
        public void enqueue(retrofit2.Callback<User> callback) {
            // The failure reaches the callback synchronously, before enqueue returns, unlike
            // Retrofit, which calls back later.
            callback.onFailure(this, failure());
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new NoServiceCall();
        }

        @Override
        public Request request() {
            throw new UnsupportedOperationException("No Twitter service in this build");
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
