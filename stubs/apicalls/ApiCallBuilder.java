// Stands in for play-services-base's TaskApiCall.Builder (sign-in and Play Games are not rebuilt).
package apicalls;

import java.util.function.Function;

import api.ApiClient;

public final class ApiCallBuilder {
    /** What the call computes from the client. */
    public Function<ApiClient, Object> call;
    /** The method number of the call in the service. */
    public int methodKey;

    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    public Function<ApiClient, Object> build() {
        return call;
    }
}
