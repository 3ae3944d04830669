/*
 * Decides whether a failed init fetch is retried. Non-HTTP failures always are; HTTP failures are
 * retried only for a status worth trying again.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.Result;

import io.ktor.http.HttpStatusCode;

/**
 * Classifies which init fetch failures should be retried.
 */
public abstract class HttpRetryPolicy {
    public static final boolean isRetryableStatus(int statusCode) {
        final HttpStatusCode.Companion converter = HttpStatusCode.Companion;
        // Only 4xx statuses other than 429 and 408 are final. For example, 404 gives false, while
        // 429, 503 and 302 give true.
        return statusCode == converter.getTooManyRequests().getValue() || statusCode == converter.getRequestTimeout().getValue() || statusCode < 400 || statusCode >= 500;
    }

    public static final boolean isRetryableResult(Result.Failure result) {
        if (result.getError() instanceof InitFailure.HttpFailure) {
            return isRetryableStatus(((InitFailure.HttpFailure) result.getError()).getStatusCode());
        }
        // Failures with no HTTP status, such as I/O errors, count as retryable.
        return true;
    }
}
