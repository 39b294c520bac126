// Stands in for play-services-base's Api.ApiOptions (sign-in and Play Games are not rebuilt): the
// options a client is built with.
package api;

public interface ClientOptions {
}
