/*
 * Stateless singleton comparator that orders Comparable values ascending by their own compareTo;
 * reversed hands back the ReverseOrder singleton without allocating.
 */
package sort.order;

import dk.k_2;

import java.util.Comparator;

public final class NaturalOrder implements Comparator<Comparable<? super Object>> {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Comparable<? super Object> a, Comparable<? super Object> b) {
        k_2.f(a, "a");
        k_2.f(b, "b");
        return a.compareTo(b);
    }

    @Override
    public Comparator reversed() {
        return ReverseOrder.INSTANCE;
    }
}
