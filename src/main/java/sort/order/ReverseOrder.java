/*
 * Stateless singleton comparator for descending order; reversed hands back the NaturalOrder
 * singleton, so the two flip into each other.
 */
package sort.order;

import dk.k_2;

import java.util.Comparator;

public final class ReverseOrder implements Comparator<Comparable<? super Object>> {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public int compare(Comparable<? super Object> a, Comparable<? super Object> b) {
        k_2.f(a, "a");
        k_2.f(b, "b");
        // Swapping the operands inverts the order: compare(1, 2) evaluates 2.compareTo(1), which
        // is positive, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }
}
