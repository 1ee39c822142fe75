// Stand-in for the AWS API Gateway client (not served on Maven Central): the error a call raises
// when the server answers with a status outside 2xx. getStatusCode() is the HTTP status and
// getErrorMessage() the reply body as it came (the cloud sends {code, message, detailed_message}).
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonServiceException;

public class ApiClientException extends AmazonServiceException {

    public ApiClientException(String errorMessage) {
        super(errorMessage);
    }
}
