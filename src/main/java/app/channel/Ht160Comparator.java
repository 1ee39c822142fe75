package app.channel;

import java.util.Comparator;

import sm.k_2;
import sm.p_2;

import um.d0_2;

// Orders channel labels by the number before the first space.
public final class Ht160Comparator<T> implements Comparator {
    @Override
    public int compare(Object t1, Object t2) {
        String e1 = (String) t1;
        Integer firstNumber = k_2.H1((String) p_2.p2(e1, new String[]{" "}, 0, 6).get(0));
        int second = 0;
        // A label whose leading part H1 turns into null counts as 0. Such labels sort before
        // positive channel numbers.
        int first = firstNumber != null ? firstNumber.intValue() : 0;
        String e2 = (String) t2;
        Integer secondNumber = k_2.H1((String) p_2.p2(e2, new String[]{" "}, 0, 6).get(0));
        if (secondNumber != null) {
            second = secondNumber.intValue();
        }
        return d0_2.E(first, second);
    }
}
