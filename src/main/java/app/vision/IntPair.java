/*
 * Immutable integer pair; equality accepts any IntPair subclass and compares only x and y.
 */
package app.vision;

public class IntPair
{
    public final int x;
    public final int y;

    public IntPair(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString()
    {
        // Prints x, then "(", then y and ")": (3, 4) gives "3(4)".
        StringBuilder builderSb = new StringBuilder().append(this.x).append("(");
        return builderSb.append(this.y).append(')').toString();
    }

    @Override
    public final boolean equals(Object other)
    {
        if(other instanceof IntPair) {
            IntPair otherPair = (IntPair) other;
            return this.x == otherPair.x && this.y == otherPair.y;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // XOR makes swapped pairs collide: (3, 4) and (4, 3) both hash to 7, and any (n, n) hashes
        // to 0.
        return this.x ^ this.y;
    }
}
