/*
 * Models three channel widths as separate singleton subclasses, each with an INSTANCE created in a
 * static initializer, so callers pass these shared instances to pick a width.
 */
package my.view;

/**
 * 信道带宽。
 */
public abstract class Bandwidth {

    public static final class Width20 extends Bandwidth {

        public static final Bandwidth.Width20 INSTANCE;

        static {
            INSTANCE = new Width20();
        }
    }

    public static final class Width40 extends Bandwidth {

        public static final Bandwidth.Width40 INSTANCE;

        static {
            INSTANCE = new Width40();
        }
    }

    public static final class Width80 extends Bandwidth {

        public static final Bandwidth.Width80 INSTANCE;

        static {
            INSTANCE = new Width80();
        }
    }

}
