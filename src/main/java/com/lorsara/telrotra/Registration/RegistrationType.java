/*
 * Closed set of four registration kinds, each a stateless subclass with one shared INSTANCE; the
 * view model factory compares against these instances to choose which model to build.
 */
package com.lorsara.telrotra.Registration;

public abstract class RegistrationType {

    public static final class BasicType extends RegistrationType {
        public static final BasicType INSTANCE = new BasicType();
    }

    public static final class FallbackType extends RegistrationType {
        public static final FallbackType INSTANCE = new FallbackType();
    }

    public static final class PrimaryType extends RegistrationType {
        public static final PrimaryType INSTANCE = new PrimaryType();
    }

    public static final class SecondaryType extends RegistrationType {
        public static final SecondaryType INSTANCE = new SecondaryType();
    }
}
