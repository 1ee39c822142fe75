// Stand-in for the AWS API Gateway client (not served on Maven Central): marks an interface method
// as one REST call, with its HTTP method and its path template ("{name}" filled from path parameters).
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Operation {
    String path();

    String method();
}
