/*
 * Two singleton band markers; ChannelUtilization.ChannelTable compares its arguments against each
 * INSTANCE to choose 2.4 GHz or 5 GHz formulas.
 */
package my.view;

public abstract class Band {
    public static final class Band24GHz extends Band {

        public static final Band24GHz INSTANCE = new Band24GHz();
    }

    public static final class Band5GHz extends Band {

        public static final Band5GHz INSTANCE = new Band5GHz();
    }
}
