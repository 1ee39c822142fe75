// Stand-in for the AWS API Gateway client (not served on Maven Central): the argument is sent as the
// request body as it is (a String of JSON), not serialised again.
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PlainBody {
}
