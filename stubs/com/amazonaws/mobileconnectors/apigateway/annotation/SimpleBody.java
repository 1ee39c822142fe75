// Stand-in for the AWS API Gateway client (not served on Maven Central): the argument is sent as one
// member of a JSON object body, {"<name>": value}.
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface SimpleBody {
    String name();
}
