/*
 * Overrides three hooks of ul.k_2 to collect and record override information. f0 passes each
 * descriptor that ul.l_2.r hands back to the reporter, then adds the fake override to the shared
 * set. x0 gives a member its overridden descriptors, and y0 only rejects null arguments. Every
 * null check goes through z0, which always throws.
 */
package cl;

import app.functions.Function1;

import em.s_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

public final class a_2 extends ul.k_2 {
    /**
     * Receives, through its g method, each descriptor reached from a fake override.
     */
    public final s_2 a;
    public final Set b;
    public final boolean c;

    @Override
    public final void x0(tk.b_2 member, Collection<? extends tk.b_2> overridden) {
        if (member == null) {
            z0(3);
            // z0 always throws, so this throw is never reached; it only marks the path as ending.
            throw null;
        }
        // When c is set, only fake overrides receive their overridden descriptors
        if (c && member.g() != tk.b_2.a_2.FAKE_OVERRIDE) {
            return;
        }
        member.w0(overridden);
    }

    public a_2(s_2 reporter, LinkedHashSet descriptors, boolean fakeOverridesOnly) {
        super();
        a = reporter;
        b = descriptors;
        c = fakeOverridesOnly;
    }

    // Throws for a null argument; the index selects the parameter and method names
    public static void z0(int index) {
        Object[] args = new Object[3];
        // Index 0 falls through every check to fakeOverride with addFakeOverride. Index 3 gives
        // member with setOverriddenDescriptors, and 1 or 2 give fromSuper or fromCurrent with
        // conflict.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        args[0] = "fakeOverride";
                    } else {
                        args[0] = "overridden";
                    }
                } else {
                    args[0] = "member";
                }
            } else {
                args[0] = "fromCurrent";
            }
        } else {
            args[0] = "fromSuper";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
        if (index != 1 && index != 2) {
            if (index != 3 && index != 4) {
                args[2] = "addFakeOverride";
            } else {
                args[2] = "setOverriddenDescriptors";
            }
        } else {
            args[2] = "conflict";
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final void f0(tk.b_2 fakeOverride) {
        if (fakeOverride == null) {
            z0(0);
            throw null;
        }
        // For every descriptor ul.l_2.r passes to it, the callback forwards that descriptor to the
        // reporter.
        ul.l_2.r(fakeOverride, new Function1() {
            @Override
            public final Object invoke(Object o) {
                tk.b_2 descriptor = (tk.b_2) o;
                if (descriptor == null) {
                    String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "descriptor",
                            "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1",
                            "invoke");
                    throw new IllegalArgumentException(message);
                }
                a_2.this.a.g(descriptor);
                return Unit.INSTANCE;
            }
        });
        // b is the set given to the constructor, so the caller sees each added fake override in
        // its own set.
        b.add(fakeOverride);
    }

    /**
     * Only validates its arguments; beyond that, a conflict between the two descriptors is
     * ignored.
     */
    @Override
    public final void y0(tk.b_2 fromSuper, tk.b_2 fromCurrent) {
        if (fromSuper == null) {
            z0(1);
            throw null;
        }
        if (fromCurrent == null) {
            z0(2);
            throw null;
        }
    }
}
